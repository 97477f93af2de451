/*
 * Builds the mod's structure configuration. register fills a map from start-pool identifiers to
 * settings objects, then wraps the map's values in a Configuration held in a static field. One
 * entry is made with createStructureSetDefault, which takes extra numeric arguments, and the
 * others are made with createStructureDefault. get passes an identifier, the map and that stored
 * Configuration to a library lookup. register must run first: until it does, INSTANCE is null, and
 * every entry's getConfigurationManager returns that null.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructureConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AwsConfig {
    private static Configuration INSTANCE = null;
    private static final Map<String, AwsStructureConfiguration> STRUCTURES = new HashMap<>();

    public static void register() {
        // Clearing first means a repeated call leaves exactly these six entries and drops any
        // earlier objects.
        STRUCTURES.clear();
        // structure set or individual structure
        STRUCTURES.put(
                "awesomedungeonend:aws_all_end_structures/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureSetDefault("aws_all_end_structures", 20, 15, 49082056, AwsStructureConfiguration::new)
        );
        // Entries made with createStructureDefault get only a name, so no spacing, separation or
        // salt numbers are given here, unlike the structure-set entry above.
        STRUCTURES.put(
                "awesomedungeonend:end_castle_evoker/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureDefault("end_castle_evoker", AwsStructureConfiguration::new)
        );
        STRUCTURES.put(
                "awesomedungeonend:end_hardcastle/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureDefault("end_hardcastle", AwsStructureConfiguration::new)
        );
        STRUCTURES.put(
                "awesomedungeonend:end_palace/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureDefault("end_palace", AwsStructureConfiguration::new)
        );
        STRUCTURES.put(
                "awesomedungeonend:end_pill/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureDefault("end_pill", AwsStructureConfiguration::new)
        );
        STRUCTURES.put(
                "awesomedungeonend:end_pyramid/start_pool",
                (AwsStructureConfiguration) AwesomeStructureConfiguration
                        .createStructureDefault("end_pyramid", AwsStructureConfiguration::new)
        );

        // This is built after all puts so that it covers every entry. Entries reach it later
        // through getConfigurationManager.
        INSTANCE = new Configuration(Main.MOD_ID, AwesomeStructureConfiguration.mapValuesToArray(STRUCTURES));
    }

    @NotNull
    public static AwesomeStructureConfiguration get(final String uniqueStructureGroupIdentifier) {
        return AwesomeStructureConfiguration.getConfigurationOrNullPointer(INSTANCE, STRUCTURES, uniqueStructureGroupIdentifier);
    }

    /**
     * The casts in register hold because the constructor reference passed as the factory makes
     * this subclass.
     */
    private static class AwsStructureConfiguration extends AwesomeStructureConfiguration {

        private AwsStructureConfiguration(final Props enabled, final Props separation, final Props spacing, final Props salt) {
            super(enabled, separation, spacing, salt);
        }

        @Override
        public Configuration getConfigurationManager() {
            // Every entry returns the same shared object, so all six share one manager.
            return INSTANCE;
        }
    }
}
