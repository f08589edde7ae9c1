/*
 * Common entry point that defines the mod id, shares a logger named after it, and only logs a
 * message when initialization runs.
 */
package net.vallezo;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VallezoMod implements ModInitializer {
    public static final String MOD_ID = "vallezo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Vallezo main initialization complete.");
    }
}
