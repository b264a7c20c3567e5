// Stand-in for Minecraft's GPU buffer slice.
package com.mojang.renderpearl.api.buffers;

public record GpuBufferSlice(GpuBuffer buffer, int offset, int length) {
}
