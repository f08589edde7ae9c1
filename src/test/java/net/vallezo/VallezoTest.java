/*
 * Runs the built client jar in its own JVM, loaded also as its Java agent, in a fresh folder under
 * target/runs, and drives it with text lines on standard input. run stores that folder's config
 * path in configFile, so savedConfig reads the latest run's file and must follow a run. The
 * helpers count literal matches and cut out the last printed screen. Each test checks one area:
 * config loading and saving, opening and editing the config screen, or what frames print for fog,
 * held items, overlays and particles.
 */
package net.vallezo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VallezoTest {
    private Path configFile;

    // Starts the client as the README does, in a new game folder under target/, with the given config file (or none).
    private String run(String config, String... lines) throws IOException, InterruptedException {
        // A new temporary folder per run keeps each client's files apart from earlier runs, and
        // target/runs is created if absent.
        Path dir = Files.createTempDirectory(Files.createDirectories(Path.of("target/runs")), "run");
        // Set even when no config is given, so savedConfig can read the file the client writes
        // itself.
        configFile = Files.createDirectories(dir.resolve("config")).resolve("vallezo.json");
        if (config != null) Files.writeString(configFile, config);
        String jar = Path.of("target/vallezo-client.jar").toAbsolutePath().toString();
        // Uses the java launcher of the JVM running the tests, with one jar as both agent and main
        // program.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-javaagent:" + jar, "-jar", jar)
            .directory(dir.toFile()).redirectErrorStream(true).start();
        client.getOutputStream().write(String.join("\n", lines).getBytes());
        client.getOutputStream().close();
        // All output is read before waitFor, so a full pipe cannot stall the client while the test
        // waits.
        String out = new String(client.getInputStream().readAllBytes());
        assertEquals(0, client.waitFor(), out);
        return out;
    }

    private JsonObject savedConfig() throws IOException {
        return JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), part + " in " + text);
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the end still counts: "ab ab" split
        // on "ab" gives three pieces, so 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private static String lastScreen(String out) {
        // Starts at the last "== " header; without one, lastIndexOf gives -1 and substring throws.
        return out.substring(out.lastIndexOf("== "));
    }

    @Test
    void startLogsAndWritesDefaults() throws Exception {
        assertHas(run(null), "INFO vallezo - Vallezo main initialization complete.");
        JsonObject saved = savedConfig();
        assertEquals(23, saved.size());
        assertEquals(0.5f, saved.get("shieldHeight").getAsFloat());
    }

    @Test
    void loadKeepsDefaultsForMissingFieldsEmptyAndMalformedFiles() throws Exception {
        assertHas(run("{\"fogMultiplier\": 2.0}", "key O"), "Fog Distance Multiplier: 2.0x", "Shield Height Offset: 50%");
        assertHas(run("", "key O"), "Fog Distance Multiplier: 5.0x");
        // A truncated object is reported and the defaults are used, while the file is left as
        // written.
        assertHas(run("{\"fogMultiplier\": 2.0,", "key O"), "[Vallezo] Failed to load config, using defaults: ", "Fog Distance Multiplier: 5.0x");
        assertEquals("{\"fogMultiplier\": 2.0,", Files.readString(configFile));
    }

    @Test
    void keyOpensOneScreenPerPressOverTheShownOne() throws Exception {
        // Two presses stack two screens; the first close uncovers and reprints the first, making 3
        // headers, and the second close leaves no screen.
        String out = run(null, "key O O", "close", "close");
        assertEquals(3, count(out, "== Vallezo Config\n"), out);
        assertTrue(out.endsWith("No screen open\n"), out);
    }

    @Test
    void commandsOpenTheScreenAndRejectOthers() throws Exception {
        String out = run(null, "/vallezo", "close", "/vallezo config", "close", "/vallezo foo", "/other");
        assertEquals(2, count(out, "== Vallezo Config\n"), out);
        assertHas(out, "Unknown or incomplete command: /vallezo foo\nUnknown or incomplete command: /other\n");
    }

    @Test
    void modMenuOpensTheScreenOverItsList() throws Exception {
        String out = run(null, "mods", "config vallezo", "close");
        // (?s) lets .* cross lines; closing the config screen reprints the mod list, which must
        // end the output.
        assertTrue(out.matches("(?s).*== Mods\nvallezo\n== Vallezo Config\n.*== Mods\nvallezo\n"), out);
    }

    @Test
    void screenShowsAndSavesOptions() throws Exception {
        String out = run(null, "key O", "set Shield Height Offset=0.25", "set Overworld Fog=false", "save", "close", "key O");
        assertHas(out, "== Vallezo Config\nCombat Visibility\n  Shield Height Offset: 50%\n");
        String reopened = lastScreen(out);
        assertEquals(21, count(reopened, "\n  "), reopened);
        assertHas(reopened, "\nEnvironment & Atmosphere\n", "\nPerformance & Particles\n", "Shield Height Offset: 25%", "Overworld Fog: off");
        JsonObject saved = savedConfig();
        // Totem scale was not edited, so the file keeps its default 0.7.
        assertEquals("0.25 false 0.7", saved.get("shieldHeight") + " " + saved.get("overworldFog") + " " + saved.get("totemScale"));
    }

    @Test
    void screenKeepsSlidersToRangeAndStepResetsAndDropsUnsaved() throws Exception {
        // Totem Scale 9 ends at 150%, 2.3 lands on 2.5x, and the reset brings back 50%.
        String out = run(null, "key O", "set Totem Scale=9", "set Fog Distance Multiplier=2.3", "set Shield Height Offset=0.25",
            "reset Shield Height Offset", "set Clear Water=maybe", "set Nothing=1", "close", "key O");
        assertHas(out, "Not a value of Clear Water: maybe", "No option named Nothing");
        // Cut before the final "No screen open", the last screen is the edited one shown before
        // the close.
        String edited = lastScreen(out.substring(0, out.lastIndexOf("No screen open")));
        assertHas(edited, "Totem Scale: 150%", "Fog Distance Multiplier: 2.5x", "Shield Height Offset: 50%", "Clear Water: on");
        assertHas(lastScreen(out), "Totem Scale: 70%");
        assertEquals(0.7f, savedConfig().get("totemScale").getAsFloat());
    }

    @Test
    void fogIsPushedOutMultipliedOrClearedInWater() throws Exception {
        String out = run("{\"overworldFog\": false}", "dimension minecraft:overworld", "frame", "dimension minecraft:the_nether", "frame",
            "dimension mymod:moon", "frame", "fluid water", "frame", "dimension none", "fluid none", "frame",
            "key O", "set Fog Distance Multiplier=1", "save", "close", "dimension minecraft:the_nether", "frame");
        // 880..960 is 176..192 times the default 5.0x fog multiplier.
        assertHas(out, "fog 384.0..768.0 environmental 384.0..768.0\n", "fog 880.0..960.0 environmental -8.0..96.0\n");
        assertEquals(2, count(out, "fog 880.0..960.0 environmental 880.0..960.0\n"), out);
        assertEquals(2, count(out, "fog 176.0..192.0 environmental 176.0..192.0\n"), out);
    }

    @Test
    void heldItemsAreMovedAndScaled() throws Exception {
        // Totem and sword scales start at 0.5; once Totem Scale is saved as 1, the last totem
        // frame is drawn unchanged.
        String out = run("{\"totemScale\": 0.5, \"swordScale\": 0.5, \"swordOffsetY\": 0.1}", "hold shield stick", "frame", "hold totem_of_undying", "frame",
            "hold diamond_sword", "frame", "hold stick", "frame", "key O", "set Totem Scale=1", "save", "close", "hold totem_of_undying", "frame");
        assertHas(out, "item shield translate [0.0, -0.3, 0.0] scale [1.0, 1.0, 1.0]\n",
            "item totem_of_undying translate [0.0, -0.25, 0.0] scale [0.5, 0.5, 0.5]\n",
            "item diamond_sword translate [0.0, 0.0, 0.0] scale [0.5, 0.5, 0.5]\n",
            "item totem_of_undying translate [0.0, 0.0, 0.0] scale [1.0, 1.0, 1.0]\n");
        // The off-hand stick, drawn after the shield, and the held one are untouched.
        assertEquals(2, count(out, "item stick translate [0.0, 0.0, 0.0] scale [1.0, 1.0, 1.0]\n"), out);
    }

    @Test
    void fireIsLoweredAndUnderwaterOverlaySkippedWithClearWater() throws Exception {
        String out = run("{\"fireHeight\": 0.5}", "burning on", "fluid water", "frame",
            "key O", "set Clear Water=off", "set Fire Overlay Height=1", "save", "close", "frame");
        // Fire Overlay Height 0.5 halves the fire's y scale.
        assertHas(out, "fire translate [0.0, -0.15, 0.0] scale [1.0, 0.5, 1.0]\n");
        // Clear Water is on in the first frame, so the underwater overlay appears only after it is
        // turned off.
        assertEquals(1, count(out, "underwater "), out);
        assertTrue(out.endsWith("fire translate [0.0, 0.0, 0.0] scale [1.0, 1.0, 1.0]\nunderwater translate [0.0, 0.0, 0.0] scale [1.0, 1.0, 1.0]\nparticles []\n"), out);
    }

    @Test
    void potionParticlesAreSkippedForAllOrInvisibleEntities() throws Exception {
        String out = run(null, "effect invisibility", "frame", "effect none", "effect speed", "frame", "key O", "set Disable Potion Swirl Particles=off", "save", "close", "frame",
            "effect invisibility", "frame", "key O", "set Disable Invisibility Particles=off", "save", "close", "frame");
        // Invisibility alone shows nothing; speed shows only once potion swirls are enabled;
        // invisibility joins it only once invisibility particles are enabled too.
        assertEquals(List.of("particles [] invisible", "particles []", "particles [speed]", "particles [speed] invisible", "particles [speed, invisibility] invisible"),
            out.lines().filter(line -> line.startsWith("particles")).toList(), out);
    }
}
