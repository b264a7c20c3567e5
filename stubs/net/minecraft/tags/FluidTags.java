// Stand-in for Minecraft's fluid tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class FluidTags {

  /**
   * Plain identifiers here; Minecraft's fluid tags are tag keys.
   */
  public static final Identifier WATER = Identifier.fromNamespaceAndPath("minecraft", "water");
  public static final Identifier LAVA = Identifier.fromNamespaceAndPath("minecraft", "lava");
}
