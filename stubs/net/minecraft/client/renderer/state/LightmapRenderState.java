// Stand-in for Minecraft's lightmap render state.
package net.minecraft.client.renderer.state;

import org.joml.Vector3f;

public class LightmapRenderState {
  public boolean needsUpdate;
  public float nightVisionEffectIntensity;
  public Vector3f nightVisionColor = new Vector3f();
  public float darknessEffectScale = 1.0f;
}
