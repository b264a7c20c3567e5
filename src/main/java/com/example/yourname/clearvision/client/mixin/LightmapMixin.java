package com.example.yourname.clearvision.client.mixin;

import com.example.yourname.clearvision.config.ClearvisionConfig;

import net.minecraft.client.renderer.Lightmap;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forces full brightness by setting fields on the LightmapRenderState
 * passed to Lightmap.render(LightmapRenderState).
 */
@Mixin(Lightmap.class)
public abstract class LightmapMixin {

  private static final Vector3f FULL_WHITE = new Vector3f(1.0f, 1.0f, 1.0f);

  /**
   * Inject at HEAD of render() so we set the state's fields before
   * the method body reads them.
   */
  @Inject(method = "render", at = @At("HEAD"))
  private void cv$fullbright(LightmapRenderState state, CallbackInfo ci) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    // Both the master switch and fullbright must be on. Otherwise the state is left untouched.
    if (!cfg.enabled || !cfg.fullbright) return;
    // A null state has no fields to set.
    if (state == null) return;

    // Mark state as needing re-upload to GPU
    state.needsUpdate = true;

    // Max brightness via night vision intensity field
    state.nightVisionEffectIntensity = 1.0f;
    state.nightVisionColor = FULL_WHITE;

    // Zero out the darkness effect
    state.darknessEffectScale = 0.0f;
  }
}
