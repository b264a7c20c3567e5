// Stand-in for Minecraft's camera: the player it follows and the fluid it is in.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.material.FogType;

public record Camera(LocalPlayer entity, FogType fluid) {

  public FogType getFluidInCamera() {
    return fluid;
  }
}
