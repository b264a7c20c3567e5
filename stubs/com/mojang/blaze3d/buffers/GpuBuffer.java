// Stand-in for Minecraft's GPU buffer: no memory, only slices of it.
package com.mojang.blaze3d.buffers;

public class GpuBuffer {

  public GpuBufferSlice slice(int offset, int length) {
    return new GpuBufferSlice(this, offset, length);
  }
}
