/*
 * Common entry point that defines the shared mod id and logger, and logs one line when
 * initialized.
 */
package com.example.yourname.clearvision;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Clearvision implements ModInitializer {

	public static final String MOD_ID = "clearvision";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[ClearVision] Common initializer loaded (v1.0.0).");
	}
}
