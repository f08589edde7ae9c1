/*
 * Holds the client settings as public fields of one shared instance, stored as pretty-printed JSON
 * in vallezo.json under the loader's config directory. load() replaces the shared instance from
 * the file, or writes the defaults when no file exists. save() writes whatever the shared instance
 * holds at that moment.
 */
package net.vallezo.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class VallezoConfig {
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "vallezo.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts out holding defaults, so readers see valid values even without a successful load.
     * load() swaps in a new object, so code should read through this field rather than keep a
     * reference to it.
     */
    public static VallezoConfig INSTANCE = new VallezoConfig();

    // Combat Visibility
    public float shieldHeight = 0.5f;
    public float fireHeight = 0.3f;
    public float totemScale = 0.7f;
    public float swordScale = 0.8f;
    /**
     * swordOffsetX and swordOffsetZ have no option on the settings screen, so they change only
     * when the JSON file is edited.
     */
    public float swordOffsetX = 0.0f;
    public float swordOffsetY = 0.0f;
    public float swordOffsetZ = 0.0f;

    // Atmosphere & Fog
    public boolean overworldFog = true;
    public boolean netherFog = true;
    public boolean endFog = true;
    public float fogMultiplier = 5.0f;
    public boolean disableNausea = true;
    public boolean disableSpyglassOverlay = true;
    public boolean disablePumpkinOverlay = true;
    public boolean disableFreezeOverlay = true;
    public boolean clearWater = true;
    public boolean disableInvisibilityParticles = true;
    public boolean disablePotionSwirls = true;

    // Performance & Particles
    public boolean cullExplosionFlash = true;
    public boolean cullSmoke = false;
    public boolean cullRainRipples = true;
    public boolean fastLeaves = false;
    public boolean disableBreakParticles = false;

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson builds the object through the no-argument constructor, so keys missing from
                // the file keep the initializer defaults above. An empty file makes fromJson
                // return null, which the next line replaces with defaults.
                INSTANCE = GSON.fromJson(reader, VallezoConfig.class);
                if (INSTANCE == null) INSTANCE = new VallezoConfig();
            } catch (IOException | JsonParseException e) {
                // On a read or parse failure INSTANCE stays as it was and the file is not
                // rewritten, so the unreadable file remains until save() next runs.
                System.err.println("[Vallezo] Failed to load config, using defaults: " + e.getMessage());
            }
        } else {
            save();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            System.err.println("[Vallezo] Failed to save config: " + e.getMessage());
        }
    }
}
