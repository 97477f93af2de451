/*
 * Runs the mod against the stub game: Main.onInitialize registers the structure and placement
 * types and writes config/awesomedungeonend.properties, AwsConfig reads that file, and
 * Launch.generate runs the shipped worldgen data. Helpers decode placement and structure JSON
 * through the registered codecs and probe the results chunk by chunk. The file is deleted after
 * every test, so no test sees another test's settings.
 */
package com.calvovel.awesomedungeonend;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.loader.Launch;
import net.minecraft.StructurePlacement;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest {
    static final Path CONFIG = Path.of("config", "awesomedungeonend.properties");

    /**
     * The file is written before AwsConfig.register() because Configuration writes defaults only
     * when the file is missing; a file that already exists is read as edited.
     */
    static void register(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        AwsConfig.register();
    }

    @AfterEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void startRegistersBothTypesAndWritesTheConfig() throws Exception {
        new Main().onInitialize();
        // assertSame passes only when the registered type's codec() hands back the mod's own CODEC
        // instance.
        assertSame(AwsStructure.AwesomeDungeonStructure.CODEC, class_7151.REGISTRY.get(class_2960.of("awesomedungeonend:awesome_end_structure")).codec());
        assertSame(AwsPlacement.AwesomeDungeonPlacement.CODEC, class_6875.REGISTRY.get(class_2960.of("awesomedungeonend:random_spread")).codec());
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void configurationReadsTheEditedFile() throws Exception {
        // Keys are <name>.<entry>, where name is the start pool path without its namespace or
        // /start_pool; separation is left out so its default is read.
        register("end_pill.enabled=false\naws_all_end_structures.spacing=40\n");
        assertFalse(AwsConfig.get("awesomedungeonend:end_pill/start_pool").isEnabled());
        assertEquals(40, AwsConfig.get("awesomedungeonend:aws_all_end_structures/start_pool").getSpacing());
        assertEquals(15, AwsConfig.get("awesomedungeonend:aws_all_end_structures/start_pool").getSeparation());
        // An unregistered start pool throws NullPointerException naming the key instead of
        // returning null.
        Exception unknown = assertThrows(NullPointerException.class, () -> AwsConfig.get("awesomedungeonend:none/start_pool"));
        assertTrue(unknown.getMessage().contains("awesomedungeonend:none/start_pool"));
    }

    @Test
    void shippedDataGeneratesAllFiveStructures() throws Exception {
        new Main().onInitialize();
        // Radius 100 scans 201 by 201 chunks. Lines read '<set> chunk x z: <structure> generates
        // at ...', so '<name> generates' matches only a structure that generated.
        List<String> lines = Launch.generate(Main.MOD_ID, 42, 100);
        for (String name : List.of("end_castle_evoker", "end_hardcastle", "end_palace", "end_pill", "end_pyramid"))
            assertTrue(lines.stream().anyMatch(line -> line.contains(name + " generates")), name);
    }

    /**
     * Gson's lenient parser accepts the unquoted keys and single quotes. extra goes before the
     * closing brace, so it must start with a comma. unique_identifier ties the placement to the
     * aws_all_end_structures entry.
     */
    static StructurePlacement placement(int spacing, int separation, int salt, boolean fromConfiguration, String extra) {
        return AwsPlacement.AwesomeDungeonPlacement.CODEC.decode(JsonParser.parseString("{spacing: " + spacing + ", separation: " + separation
                + ", salt: " + salt + ", spread_type: 'triangular', unique_identifier: 'awesomedungeonend:aws_all_end_structures/start_pool'"
                + ", use_value_from_configuration: " + fromConfiguration + extra + "}").getAsJsonObject());
    }

    /**
     * Collects start chunks from -30 to 30 on both axes at seed 1; sets is where exclusion zones
     * look up the other sets.
     */
    static Set<class_1923> starts(StructurePlacement placement, Map<class_2960, StructurePlacement> sets) {
        Set<class_1923> starts = new HashSet<>();
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++)
                if (placement.isStartChunk(1, new class_1923(x, z), sets)) starts.add(new class_1923(x, z));
        return starts;
    }

    @Test
    void placementTakesTheConfigurationOnlyWhenAsked() throws Exception {
        // With the file at 7/2/5 and the JSON at 20/15/9, a placement that takes the configuration
        // must match a plain 7/2/5 placement and differ from a plain 20/15/9 one.
        register("aws_all_end_structures.spacing=7\naws_all_end_structures.separation=2\naws_all_end_structures.salt=5\n");
        Set<class_1923> configured = starts(placement(20, 15, 9, true, ""), Map.of());
        assertEquals(starts(placement(7, 2, 5, false, ""), Map.of()), configured);
        assertNotEquals(starts(placement(20, 15, 9, false, ""), Map.of()), configured);
    }

    @Test
    void exclusionZoneRefusesStartsNearAnotherSet() {
        Map<class_2960, StructurePlacement> sets = Map.of(class_2960.of("test:other"), placement(7, 2, 5, false, ""));
        assertFalse(starts(placement(7, 2, 5, false, ""), sets).isEmpty());
        // The other set is identical, so each start here is also one of its starts. chunk_count 1
        // checks the 3 by 3 square including the chunk itself, which refuses every start.
        assertEquals(Set.of(), starts(placement(7, 2, 5, false, ", super_exclusion_zone: {other_sets: ['test:other'], chunk_count: 1}"), sets));
    }

    /**
     * Gives one surface height everywhere, the_end west of block x westOf and end_highlands from
     * there on, and fluid either everywhere or nowhere.
     */
    record World(int height, int westOf, boolean fluid) implements class_3195.WorldView {
        public int height(class_2902.class_2903 type, int x, int z) {
            return height;
        }

        public String biome(int x, int z) {
            return x < westOf ? "minecraft:the_end" : "minecraft:end_highlands";
        }

        public boolean hasFluid(int x, int y, int z) {
            return fluid;
        }
    }

    static Optional<class_2338> generate(String pool, int size, String heightmap, World world) {
        return AwsStructure.AwesomeDungeonStructure.CODEC.decode(JsonParser.parseString("{id: 'test', biomes: ['minecraft:end_highlands'], start_pool: 'awesomedungeonend:"
                + pool + "/start_pool', size: " + size + ", start_height: {absolute: 1}, max_distance_from_center: 80" + heightmap + "}").getAsJsonObject())
                .findGenerationPoint(new class_3195.class_7149(new class_1923(2, 3), 1, world));
    }

    @Test
    void structureGeneratesOnlyWhereItsRulesHold() throws Exception {
        register("end_pill.enabled=false\n");
        String surface = ", project_start_to_heightmap: 'WORLD_SURFACE_WG'";
        class_2338 start = generate("end_palace", 10, surface, new World(60, 0, false)).orElseThrow();
        // Chunk (2, 3) starts at block x 32, z 48; y is start height 1 plus the surface height 60.
        assertEquals("32 61 48", start.x + " " + start.method_10264() + " " + start.z);
        // A surface at 59, fluid, or the_end west of x 30 reaching into the checked area each
        // stops generation.
        assertEquals(Optional.empty(), generate("end_palace", 10, surface, new World(59, 0, false)));
        assertEquals(Optional.empty(), generate("end_palace", 10, surface, new World(60, 0, true)));
        assertEquals(Optional.empty(), generate("end_palace", 10, surface, new World(60, 30, false)));
        // end_pill is refused in the same world because the file disabled it.
        assertEquals(Optional.empty(), generate("end_pill", 10, surface, new World(60, 0, false)));
        // Leaving out project_start_to_heightmap throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> generate("end_palace", 10, "", new World(60, 0, false)));
        // Size 11 is refused while 10 was accepted.
        assertThrows(IllegalArgumentException.class, () -> generate("end_palace", 11, surface, new World(60, 0, false)));
    }
}
