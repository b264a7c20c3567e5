// Stand-in for Minecraft's lightmap.
package net.minecraft.client.renderer;

public class Lightmap {
}
