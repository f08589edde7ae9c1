// Stands in for Fabric Loader: the fabric.mod.json files on the class path, their entry points, and the game folder's config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final List<JsonObject> mods = new ArrayList<>();
    private final Map<String, Object> entrypoints = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config").toAbsolutePath();
    }

    // Each entry point is created once, on first use; the map gives the id of the mod that declares it.
    public <T> Map<T, String> entrypoints(String key, Class<T> type) {
        Map<T, String> found = new LinkedHashMap<>();
        for (JsonObject mod : mods) {
            JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            if (classes != null) classes.forEach(name -> found.put(type.cast(entrypoints.computeIfAbsent(name.getAsString(), FabricLoader::create)), mod.get("id").getAsString()));
        }
        return found;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
