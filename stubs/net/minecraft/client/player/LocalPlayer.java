// Stand-in for Minecraft's local player: the fluid its eyes are in, or null; overlay messages go to standard output.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class LocalPlayer {

  private final Identifier eyeFluid;

  public LocalPlayer(Identifier eyeFluid) {
    this.eyeFluid = eyeFluid;
  }

  public boolean isEyeInFluid(Identifier fluid) {
    return fluid.equals(eyeFluid);
  }

  public void sendOverlayMessage(Component message) {
    System.out.println("overlay: " + message.getString().replaceAll("§.", ""));
  }
}
