/*
 * Builds and holds the settings for this mod's End structures. register fills a static map, keyed
 * by each structure's start-pool identifier, with default entries made by the library. It then
 * wraps all of them in one Configuration for Main.MOD_ID. get looks entries up in that shared map
 * through a library helper, so register has to run before get. The private subclass lets each
 * entry report the shared INSTANCE as its configuration manager.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructureConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AwsEndConfig
{
    @SuppressWarnings("FieldCanBeLocal")
    private static Configuration INSTANCE = null;
    /**
     * Only register fills this map, and it clears the map first; keys take the form
     * "awesomedungeonend:<name>/start_pool".
     */
    private static final Map<String, AwsStructureConfiguration> STRUCTURES = new HashMap<>();

    /**
     * You have to use this method to properly register configuration values for structures.
     * <p>
     * The previously registered values are cleared first, so calling this method more than once
     * does not duplicate them.
     */
    public static void register()
    {
        STRUCTURES.clear();

        // Only this entry uses the structure-set default with explicit numbers; the other entries
        // use plain structure defaults. The casts rely on the factory building each object through
        // the AwsStructureConfiguration::new reference passed to it.
        STRUCTURES.put("awesomedungeonend:aws_all_end_structures/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureSetDefault("aws_all_end_structures", 20, 15, 49082056, AwsStructureConfiguration::new));

        STRUCTURES.put("awesomedungeonend:end_castle_evoker/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureDefault("end_castle_evoker", AwsStructureConfiguration::new));

        STRUCTURES.put("awesomedungeonend:end_hardcastle/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureDefault("end_hardcastle", AwsStructureConfiguration::new));

        STRUCTURES.put("awesomedungeonend:end_palace/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureDefault("end_palace", AwsStructureConfiguration::new));

        STRUCTURES.put("awesomedungeonend:end_pill/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureDefault("end_pill", AwsStructureConfiguration::new));

        STRUCTURES.put("awesomedungeonend:end_pyramid/start_pool", (AwsStructureConfiguration) AwesomeStructureConfiguration.createStructureDefault("end_pyramid", AwsStructureConfiguration::new));

        // INSTANCE is assigned only after the map is complete, so it covers every entry; until
        // register runs it stays null.
        INSTANCE = new Configuration(Main.MOD_ID, AwsStructureConfiguration.mapValuesToArray(STRUCTURES));
    }

    @NotNull
    public static AwesomeStructureConfiguration get(String uniqueStructureGroupIdentifier)
    {
        return AwesomeStructureConfiguration.getConfigurationOrNullPointer(INSTANCE, STRUCTURES, uniqueStructureGroupIdentifier);
    }

    private static class AwsStructureConfiguration extends AwesomeStructureConfiguration
    {
        private AwsStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt)
        {
            super(enabled, separation, spacing, salt);
        }

        /**
         * @return - the Configuration instance that holds this type.
         */
        @Override
        public Configuration getConfigurationManager()
        {
            // Reads the static field on each call, so it returns whatever the latest register call
            // created, or null before the first one.
            return INSTANCE;
        }
    }
}
