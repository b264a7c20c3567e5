package com.example.yourname.clearvision.client.mixin;

import com.example.yourname.clearvision.config.ClearvisionConfig;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Removes fog by pushing the distances in the FogData returned by setupFog()
 * far out, and by handing out the empty fog buffer from getBuffer().
 */
@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {

  @Shadow @Final private GpuBuffer emptyBuffer;
  @Shadow @Final public static int FOG_UBO_SIZE;

  /**
   * Moves the fog distances of the returned FogData out of sight when
   * the matching config options apply.
   */
  @Inject(method = "setupFog", at = @At("RETURN"))
  private void cv$setupFog(Camera camera, int renderDistance, DeltaTracker delta,
                           float slowInWater, ClientLevel level,
                           CallbackInfoReturnable<FogData> cir) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    if (!cfg.enabled) return;

    // The returned FogData is changed in place, so the caller gets the adjusted values.
    FogData fogData = cir.getReturnValue();
    if (fogData == null) return;

    // Either the camera's fog type or the camera entity's eye fluid tag counts as being in the
    // fluid. The camera and its entity may be null.
    boolean inLava  = (camera != null && camera.getFluidInCamera() == FogType.LAVA)
            || (camera != null && camera.entity() != null
            && camera.entity().isEyeInFluid(FluidTags.LAVA));
    boolean inWater = (camera != null && camera.getFluidInCamera() == FogType.WATER)
            || (camera != null && camera.entity() != null
            && camera.entity().isEyeInFluid(FluidTags.WATER));
    boolean inSnow  = (camera != null && camera.getFluidInCamera() == FogType.POWDER_SNOW);
    boolean inNether = level != null && level.dimension() == Level.NETHER;

    boolean clear = cfg.disableFog
            || (inLava  && cfg.clearLava)
            || (inWater && cfg.clearWater)
            || (inSnow  && cfg.clearPowderSnow)
            || (inNether && (cfg.clearNether || cfg.disableFog));

    // 999999 is far beyond any render distance, so fog neither starts nor reaches full strength
    // within view.
    if (clear) {
      fogData.environmentalStart  = 999999.0f;
      fogData.environmentalEnd    = 999999.0f;
      fogData.renderDistanceStart = 999999.0f;
      fogData.renderDistanceEnd   = 999999.0f;
      fogData.skyEnd              = 999999.0f;
      fogData.cloudEnd            = 999999.0f;
    }

    // Also clear the fog color in lava
    if (inLava && cfg.clearLava && fogData.color != null) {
      // Alpha 0 makes the lava fog color fully transparent.
      fogData.color.set(0f, 0f, 0f, 0f);
    }
    // This branch is independent of the lava one above. It sets an opaque near-black color rather
    // than a transparent one.
    if (inNether && (cfg.clearNether || cfg.disableFog) && fogData.color != null) {
      // Near-black fog color in the Nether
      fogData.color.set(0.02f, 0.02f, 0.03f, 1.0f);
    }
  }

  /**
   * Returns a slice of the empty fog buffer when fog is disabled globally,
   * or when the player's eyes are in lava or water, or the player is in the
   * Nether, and the matching option is on.
   */
  @Inject(method = "getBuffer", at = @At("HEAD"), cancellable = true)
  private void cv$getBuffer(FogRenderer.FogMode fogMode,
                            CallbackInfoReturnable<GpuBufferSlice> cir) {
    ClearvisionConfig cfg = ClearvisionConfig.get();
    if (!cfg.enabled) return;
    // With no empty buffer to hand out, the normal buffer is returned.
    if (emptyBuffer == null) return;

    // Global: always return empty buffer when fog is disabled
    if (cfg.disableFog) {
      // Every branch returns the same slice: FOG_UBO_SIZE bytes from offset 0.
      cir.setReturnValue(emptyBuffer.slice(0, FOG_UBO_SIZE));
      return;
    }

    Minecraft mc = Minecraft.getInstance();
    // The checks below need the player. Without one, the normal fog buffer is kept.
    if (mc.player == null) return;

    // Checks run in order: lava, then water, then the Nether. The first one that applies returns.
    if (cfg.clearLava && mc.player.isEyeInFluid(FluidTags.LAVA)) {
      cir.setReturnValue(emptyBuffer.slice(0, FOG_UBO_SIZE));
      return;
    }
    if (cfg.clearWater && mc.player.isEyeInFluid(FluidTags.WATER)) {
      cir.setReturnValue(emptyBuffer.slice(0, FOG_UBO_SIZE));
      return;
    }
    if (cfg.clearNether && mc.level != null
            && mc.level.dimension() == Level.NETHER) {
      cir.setReturnValue(emptyBuffer.slice(0, FOG_UBO_SIZE));
    }
  }
}
