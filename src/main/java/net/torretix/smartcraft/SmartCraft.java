/*
 * Mod entry point for the common side; on initialization it only writes a load message through a
 * shared logger named after MOD_ID.
 */
package net.torretix.smartcraft;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartCraft implements ModInitializer {

    public static final String MOD_ID = "smartcraft";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("SmartCraft loaded!");
    }
}
