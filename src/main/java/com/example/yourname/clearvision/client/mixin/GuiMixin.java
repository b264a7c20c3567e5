/*
 * Cancels four HUD overlay draws at their start, each gated by the master enabled flag and its own
 * config option. The config is fetched on every call, so a toggle applies from the next draw.
 */
package com.example.yourname.clearvision.client.mixin;

import com.example.yourname.clearvision.config.ClearvisionConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Suppresses HUD overlays (spyglass, portal, nausea, texture overlays)
 * according to the config.
 */
@Mixin(Hud.class)
public abstract class GuiMixin {

  @Inject(method = "extractSpyglassOverlay", at = @At("HEAD"), cancellable = true)
  private void cv$noSpyglass(GuiGraphicsExtractor g, float partialTicks, CallbackInfo ci) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    // Both flags must be true to cancel; otherwise the spyglass overlay draws unchanged.
    if (!cfg.enabled || !cfg.clearSpyglass) return;
    ci.cancel();
  }

  @Inject(method = "extractPortalOverlay", at = @At("HEAD"), cancellable = true)
  private void cv$noPortal(GuiGraphicsExtractor g, float partialTicks, CallbackInfo ci) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    // Same gating as the spyglass hook, using the portal option.
    if (!cfg.enabled || !cfg.clearPortal) return;
    ci.cancel();
  }

  @Inject(method = "extractConfusionOverlay", at = @At("HEAD"), cancellable = true)
  private void cv$noConfusion(GuiGraphicsExtractor g, float strength, CallbackInfo ci) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    // Only blockNausea decides here; the strength argument is ignored, so the overlay is
    // suppressed at any strength.
    if (!cfg.enabled || !cfg.blockNausea) return;
    ci.cancel();
  }

  /**
   * Textures whose path contains "powder_snow" follow the powder snow option;
   * every other texture overlay (such as the pumpkin blur) follows the
   * pumpkin option.
   */
  @Inject(method = "extractTextureOverlay", at = @At("HEAD"), cancellable = true)
  private void cv$noTextureOverlay(GuiGraphicsExtractor g, Identifier texture, float a,
                                   CallbackInfo ci) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    if (!cfg.enabled) return;

    // A null texture falls into the else branch and follows the pumpkin option. For example, a
    // path containing powder_snow with clearPowderSnow false still draws, even when clearPumpkin
    // is true.
    if (texture != null && texture.getPath().contains("powder_snow")) {
      if (cfg.clearPowderSnow) ci.cancel();
    } else {
      if (cfg.clearPumpkin) ci.cancel();
    }
  }
}
