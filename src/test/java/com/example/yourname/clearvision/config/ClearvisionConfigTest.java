/*
 * Checks how ClearvisionConfig handles clearvision_config.json in a fresh temporary folder per
 * test. A missing file gets the defaults written, and a saved value is read back by a later init.
 * Unparsable content is replaced with the defaults, and resetToDefaults writes them to disk.
 */
package com.example.yourname.clearvision.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClearvisionConfigTest {

  @TempDir Path dir;

  /**
   * Reads the raw text, so checks depend on the written form, with a space after each colon.
   */
  private String onDisk() throws IOException {
    return Files.readString(dir.resolve("clearvision_config.json"));
  }

  @Test
  void missingFileGetsDefaultsAndSavedValuesAreReadBack() throws IOException {
    ClearvisionConfig.init(dir);
    assertTrue(onDisk().contains("\"fullbright\": true"));

    ClearvisionConfig.get().fullbright = false;
    ClearvisionConfig.save();
    // A second init rereads the file, so finding false here shows that save wrote it.
    ClearvisionConfig.init(dir);
    assertFalse(ClearvisionConfig.get().fullbright);
  }

  @Test
  void brokenFileIsReplacedByDefaults() throws IOException {
    // Truncated JSON: init is expected to drop this false and write the defaults back over it.
    Files.writeString(dir.resolve("clearvision_config.json"), "{ \"fullbright\": false,");
    ClearvisionConfig.init(dir);
    assertTrue(ClearvisionConfig.get().fullbright);
    assertTrue(onDisk().contains("\"fullbright\": true"));
  }

  @Test
  void resetToDefaultsWritesTheDefaults() throws IOException {
    ClearvisionConfig.init(dir);
    ClearvisionConfig.get().clearNether = false;
    ClearvisionConfig.save();
    ClearvisionConfig.resetToDefaults();
    assertTrue(ClearvisionConfig.get().clearNether);
    assertTrue(onDisk().contains("\"clearNether\": true"));
  }
}
