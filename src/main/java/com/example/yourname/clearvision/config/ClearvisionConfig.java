/*
 * Holds the mod's boolean options in one lazily created static instance, serialized to and from
 * pretty-printed JSON with Gson. init sets the file path and loads the file. load falls back to
 * defaults, and writes them out, when the file is missing or unreadable. Callers that change
 * fields must call save() themselves.
 */
package com.example.yourname.clearvision.config;

import com.example.yourname.clearvision.Clearvision;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * JSON-backed settings, stored as clearvision_config.json in the config directory.
 */
public class ClearvisionConfig {

  public boolean enabled           = true;
  public boolean clearLava         = true;
  public boolean clearWater        = true;
  public boolean clearUnderground  = true;
  public boolean clearFire         = true;
  public boolean clearPumpkin      = true;
  public boolean clearSpyglass     = true;
  public boolean clearPowderSnow   = true;
  public boolean clearPortal       = true;
  public boolean blockNausea       = true;
  public boolean blockBlindness    = true;
  public boolean blockDarkness     = true;
  public boolean fullbright        = true;
  public boolean disableFog        = true;
  public boolean clearNether       = true;

  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  private static Path configPath;
  /**
   * Shared mutable instance; callers edit its public fields directly.
   */
  private static ClearvisionConfig instance;

  public static ClearvisionConfig get() {
    // Before init, this creates defaults that cannot be saved because configPath is still null.
    if (instance == null) load();
    return instance;
  }

  public static void init(Path configDir) {
    configPath = configDir.resolve("clearvision_config.json");
    load();
  }

  public static void load() {
    if (configPath == null || !Files.exists(configPath)) {
      instance = new ClearvisionConfig();
      save();
      return;
    }
    try (Reader r = Files.newBufferedReader(configPath)) {
      // Gson creates the object through the no-arg constructor, so fields absent from the JSON
      // keep their initializer values. An empty file yields null, which is handled next.
      instance = GSON.fromJson(r, ClearvisionConfig.class);
      if (instance == null) instance = new ClearvisionConfig();
    } catch (IOException | JsonSyntaxException e) {
      Clearvision.LOGGER.error("[ClearVision] Config read error — reverting to defaults.", e);
      instance = new ClearvisionConfig();
      // Overwrites the unreadable file with defaults, so a malformed edit is lost.
      save();
    }
  }

  public static void save() {
    if (configPath == null) return;
    try {
      // Creates the config directory if it is absent, so the first save can succeed.
      Files.createDirectories(configPath.getParent());
      try (Writer w = Files.newBufferedWriter(configPath)) {
        GSON.toJson(instance, w);
      }
    } catch (IOException e) {
      Clearvision.LOGGER.error("[ClearVision] Config write error.", e);
    }
  }

  public static void resetToDefaults() {
    instance = new ClearvisionConfig();
    save();
    Clearvision.LOGGER.info("[ClearVision] Config reset to defaults.");
  }
}
