// Stand-in for Minecraft's key mapping: it counts the clicks of its key, and consumeClick takes one.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {

  public static final List<KeyMapping> ALL = new ArrayList<>();

  private final int key;
  private int clickCount;

  /**
   * Name, type and category are ignored here, unlike Minecraft, whose key mapping stores them.
   */
  public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
    this.key = key;
  }

  public static void click(int key) {
    for (KeyMapping mapping : ALL) {
      if (mapping.key == key) mapping.clickCount++;
    }
  }

  public boolean consumeClick() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }

  public record Category(Identifier id) {

    public static Category register(Identifier id) {
      return new Category(id);
    }
  }
}
