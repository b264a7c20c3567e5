/*
 * Runs Game.main in lava with two presses of K, capturing everything it prints. It then checks
 * three things: the common initializer loaded, the first press disabled the mod and the second
 * enabled it again, and the enabled state ended up saved in the settings file.
 */
package com.example.yourname.clearvision.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.Game;

class ClearvisionClientTest {

  /** The start as the stand-in game runs it, from a settings file without `enabled`: K pressed twice. */
  @Test
  void startLoadsTheModAndEachPressOfKTogglesIt() throws Exception {
    Path file = Path.of("config", "clearvision_config.json");
    Files.createDirectories(file.getParent());
    // The file has no enabled key, yet the first press is expected to print Disabled, so a missing
    // key must count as enabled.
    Files.writeString(file, "{}");
    PrintStream stdout = System.out;
    PrintStream stderr = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    // Errors go into the same buffer as output, so any stack trace shows up in the assertion's
    // failure message.
    System.setErr(System.out);
    try {
      Game.main(new String[] {"lava", "2"});
    } finally {
      System.setOut(stdout);
      System.setErr(stderr);
    }
    String printed = out.toString();
    assertTrue(printed.contains("[ClearVision] Common initializer loaded"), printed);
    assertTrue(printed.contains("overlay: [ClearVision] Disabled\noverlay: [ClearVision] Enabled\nfog: environmental 999999.0"),
            printed);
    assertTrue(Files.readString(file).contains("\"enabled\": true"));
  }
}
