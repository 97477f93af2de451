// Stand-in for the Fabric loader and for the game (Minecraft 1.21) around the mod: the class that starts it.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.minecraft.StructurePlacement;
import net.minecraft.class_1923;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

/**
 * The loader's part: calls onInitialize() on each "main" entrypoint of fabric.mod.json. Given a world seed and a
 * radius in chunks, the game's part: decodes the mod's worldgen data and prints each start chunk in that square.
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        JsonObject mod = json(resource("fabric.mod.json"));
        // Only plain class names are read; Fabric also accepts an object form with an adapter and
        // a value, and class::member references.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        String modId = mod.get("id").getAsString();
        System.out.println("structure types: " + class_7151.REGISTRY.keySet() + "\nplacement types: " + class_6875.REGISTRY.keySet()
                + "\nconfig: " + Path.of("config", modId + ".properties").toAbsolutePath());
        if (args.length == 2) generate(modId, Long.parseLong(args[0]), Integer.parseInt(args[1])).forEach(System.out::println);
    }

    /** A line for each start chunk of each structure set within radius chunks of the origin. */
    public static List<String> generate(String modId, long seed, int radius) throws Exception {
        Map<class_2960, JsonObject> sets = readAll(modId, "structure_set");
        Map<class_2960, StructurePlacement> placements = new LinkedHashMap<>();
        sets.forEach((id, set) -> placements.put(id, class_6875.REGISTRY.get(type(set.getAsJsonObject("placement"))).codec().decode(set.getAsJsonObject("placement"))));
        Map<class_2960, class_3195> structures = new LinkedHashMap<>();
        readAll(modId, "structure").forEach((id, structure) -> structures.put(id, class_7151.REGISTRY.get(type(structure)).codec().decode(structure)));
        List<String> lines = new ArrayList<>();
        placements.forEach((id, placement) -> {
            List<String> weighted = new ArrayList<>();
            for (JsonElement entry : sets.get(id).getAsJsonArray("structures"))
                for (int weight = entry.getAsJsonObject().get("weight").getAsInt(); weight > 0; weight--) weighted.add(entry.getAsJsonObject().get("structure").getAsString());
            for (int x = -radius; x <= radius; x++)
                for (int z = -radius; z <= radius; z++) {
                    class_1923 chunk = new class_1923(x, z);
                    if (!placement.isStartChunk(seed, chunk, placements)) continue;
                    // One weighted pick is made per start chunk; when the picked structure cannot
                    // generate, the game tries the set's other structures in turn.
                    class_2960 picked = class_2960.of(weighted.get(new Random(seed + x * 341873128712L + z * 132897987541L).nextInt(weighted.size())));
                    lines.add(id + " chunk " + x + " " + z + ": " + picked + structures.get(picked).findGenerationPoint(new class_3195.class_7149(chunk, seed, new End()))
                            .map(pos -> " generates at " + pos.x + " " + pos.method_10264() + " " + pos.z).orElse(" does not generate"));
                }
        });
        return lines;
    }

    private static class_2960 type(JsonObject json) {
        return class_2960.of(json.get("type").getAsString());
    }

    private static Map<class_2960, JsonObject> readAll(String modId, String folder) throws Exception {
        Map<class_2960, JsonObject> jsons = new LinkedHashMap<>();
        // Files.list does not descend into subfolders, so JSON in subfolders is skipped; the game
        // loads those too, with the folder in the id.
        for (Path file : Files.list(resource("data/" + modId + "/worldgen/" + folder)).sorted().toList())
            jsons.put(class_2960.method_60655(modId, file.getFileName().toString().replace(".json", "")), json(file));
        return jsons;
    }

    private static Path resource(String name) throws Exception {
        return Path.of(Launch.class.getClassLoader().getResource(name).toURI());
    }

    private static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** The End: the main island within 1024 blocks of the origin, highlands beyond, a rolling surface, no fluid. */
    private static final class End implements class_3195.WorldView {
        public int height(class_2902.class_2903 type, int x, int z) {
            return 62 + (int) (6 * Math.sin(x / 96.0) + 6 * Math.cos(z / 80.0));
        }

        public String biome(int x, int z) {
            return (long) x * x + (long) z * z < 1024 * 1024 ? "minecraft:the_end" : "minecraft:end_highlands";
        }

        public boolean hasFluid(int x, int y, int z) {
            return false;
        }
    }
}
