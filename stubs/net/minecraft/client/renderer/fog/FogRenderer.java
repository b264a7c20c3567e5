// Stand-in for Minecraft's fog renderer: its empty buffer and uniform size.
package net.minecraft.client.renderer.fog;

import com.mojang.blaze3d.buffers.GpuBuffer;

public class FogRenderer {

  public static final int FOG_UBO_SIZE = 48;

  private final GpuBuffer emptyBuffer = new GpuBuffer();

  public enum FogMode {
    WORLD
  }
}
