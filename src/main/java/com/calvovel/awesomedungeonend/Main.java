/*
 * Fabric entry point: it loads AwsConfig before the placement and structure types, whose lookups
 * read that configuration.
 */
package com.calvovel.awesomedungeonend;

import net.fabricmc.api.ModInitializer;

public class Main implements ModInitializer {
    public static final String MOD_ID = "awesomedungeonend";

    @Override
    public void onInitialize() {
        // Register Configurations
        AwsConfig.register();

        // Register Dungeon Stuff
        AwsPlacement.register();
        AwsStructure.register();
    }
}
