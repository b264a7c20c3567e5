// Stand-in for Minecraft's level: its dimensions.
package net.minecraft.world.level;

import net.minecraft.resources.Identifier;

public final class Level {

  /**
   * Plain identifiers here; Minecraft's dimension constants are resource keys.
   */
  public static final Identifier OVERWORLD = Identifier.fromNamespaceAndPath("minecraft", "overworld");
  public static final Identifier NETHER = Identifier.fromNamespaceAndPath("minecraft", "the_nether");
}
