/*
 * Client entry point that loads the JSON config from the loader's config directory and registers a
 * keyboard binding, K by default, under its own category. A handler then runs at the end of every
 * client tick and drains pending presses of that binding. Each press inverts the master enabled
 * switch, writes the config to disk and, when a player exists, shows the new state as an overlay
 * message.
 */
package com.example.yourname.clearvision.client;

import com.example.yourname.clearvision.Clearvision;
import com.example.yourname.clearvision.config.ClearvisionConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ClearvisionClient implements ClientModInitializer {

    public static final KeyMapping.Category CLEARVISION_CATEGORY =
            KeyMapping.Category.register(
                    Identifier.fromNamespaceAndPath(Clearvision.MOD_ID, "general")
            );

    /**
     * Null until onInitializeClient assigns it; the tick handler that reads it is registered only
     * after that assignment.
     */
    public static KeyMapping TOGGLE_KEY;

    @Override
    public void onInitializeClient() {
        // Must precede any ClearvisionConfig.get(). Otherwise get() builds defaults with no path,
        // and save() writes nothing.
        ClearvisionConfig.init(FabricLoader.getInstance().getConfigDir());

        TOGGLE_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.clearvision.toggle",
                InputConstants.Type.KEYBOARD,
                GLFW.GLFW_KEY_K,
                CLEARVISION_CATEGORY
        ));

        Clearvision.LOGGER.info("[ClearVision] Client initialized. Toggle key registered (default: K).");

        // Each press of the toggle key flips the global switch and persists it
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A loop rather than an if, so two presses within one tick toggle twice and end in the
            // original state.
            while (TOGGLE_KEY.consumeClick()) {
                ClearvisionConfig cfg = ClearvisionConfig.get();
                cfg.enabled = !cfg.enabled;
                ClearvisionConfig.save();
                if (client.player != null) {
                    client.player.sendOverlayMessage(
                            Component.literal("§b[ClearVision] §f" +
                                    (cfg.enabled ? "§aEnabled" : "§cDisabled"))
                    );
                }
            }
        });
    }
}
