// Stand-in for Minecraft's client level: its dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.Identifier;

public record ClientLevel(Identifier dimension) {
}
