/*
 * Renders one frame per place through the fog, lightmap and GUI mixins, and checks that the
 * printed frame contains the expected fragments. Each test starts from a default config in a new
 * temporary folder. Tests change fields of the object ClearvisionConfig.get returns and expect the
 * very next frame to follow them, so the mixins must read the config on each call.
 */
package com.example.yourname.clearvision.client.mixin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.yourname.clearvision.config.ClearvisionConfig;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The three mixins, as one frame of the stand-in game calls them. */
class MixinTest {

  /**
   * Fog pushed out of reach: every distance, including environmentalStart, reads 999999.0.
   */
  private static final String CLEAR = "999999.0-999999.0, render distance 999999.0-999999.0, sky 999999.0, cloud 999999.0";
  /**
   * These are Game.frame's fixed inputs left untouched; environmentalStart keeps its default of
   * 0.0.
   */
  private static final String ORDINARY = "0.0-192.0, render distance 176.0-192.0, sky 192.0, cloud 2048.0";
  private static final String SKY = ", colour 0.62 0.75 1.00 1.00\nfog buffer: ";
  private static final String EMPTY = "empty buffer handed out";
  private static final String OWN = "the renderer's own";

  @TempDir Path dir;
  private ClearvisionConfig cfg;

  @BeforeEach
  void setUp() {
    // Initializing on an empty folder writes and loads the defaults, so no test sees another's
    // changes.
    ClearvisionConfig.init(dir);
    cfg = ClearvisionConfig.get();
  }

  private static void assertFrame(String place, String expected) throws Exception {
    String frame = Game.frame(Game.enter(place));
    assertTrue(frame.contains(expected), place + ":\n" + frame);
  }

  @Test
  void fogOffClearsFogEverywhereAndNothingChangesWhileDisabled() throws Exception {
    assertFrame("air", CLEAR + SKY + EMPTY);
    cfg.enabled = false;
    // With enabled false, even lava keeps Game.frame's fog, buffer and lightmap, and no overlay is
    // hidden.
    assertFrame("lava", ORDINARY + SKY + OWN + "\nlightmap: needsUpdate false, night vision 0.0 colour 0.0 0.0 0.0,"
            + " darkness 1.0\noverlays hidden:\n");
  }

  @Test
  void eachPlaceClearsFogByItsOwnSwitch() throws Exception {
    // With disableFog off, only places with their own switch clear fog, so air keeps ordinary fog.
    cfg.disableFog = false;
    assertFrame("air", ORDINARY + SKY + OWN);
    // Lava also zeroes the fog colour and the nether sets a dark one, while powder snow clears fog
    // but keeps the renderer's own buffer.
    assertFrame("lava", CLEAR + ", colour 0.00 0.00 0.00 0.00\nfog buffer: " + EMPTY);
    assertFrame("water", CLEAR + SKY + EMPTY);
    assertFrame("powder_snow", CLEAR + SKY + OWN);
    assertFrame("nether", CLEAR + ", colour 0.02 0.02 0.03 1.00\nfog buffer: " + EMPTY);

    cfg.clearLava = false;
    assertFrame("lava", ORDINARY + SKY + OWN);
    assertFrame("water", CLEAR + SKY + EMPTY);
    cfg.clearWater = false;
    cfg.clearPowderSnow = false;
    cfg.clearNether = false;
    // With disableFog and every place switch off, no place clears fog.
    for (String place : new String[] {"water", "powder_snow", "nether"}) {
      assertFrame(place, ORDINARY + SKY + OWN);
    }
  }

  @Test
  void fullbrightLightsTheLightmap() throws Exception {
    // With the default fullbright on, night vision is full white, darkness is 0 and the lightmap
    // is marked for update.
    assertFrame("air", "lightmap: needsUpdate true, night vision 1.0 colour 1.0 1.0 1.0, darkness 0.0");
    cfg.fullbright = false;
    assertFrame("air", "lightmap: needsUpdate false");
  }

  @Test
  void eachOverlayIsHiddenByItsOwnSwitch() throws Exception {
    // clearPowderSnow also governs the powder snow overlay, so these three switches leave only
    // portal and pumpkin hidden, in Game.frame's fixed order.
    cfg.clearSpyglass = false;
    cfg.blockNausea = false;
    cfg.clearPowderSnow = false;
    assertFrame("air", "overlays hidden: portal pumpkin\n");
    ClearvisionConfig.resetToDefaults();
    // cfg is fetched again so that the changes below go to whatever object get returns after the
    // reset.
    cfg = ClearvisionConfig.get();
    cfg.clearPortal = false;
    cfg.clearPumpkin = false;
    assertFrame("air", "overlays hidden: spyglass nausea powder_snow\n");
  }
}
