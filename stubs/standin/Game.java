// Stand-in game: does the host's part for the mod (Minecraft, Fabric Loader, Mixin) and no more.
// It calls the entrypoints that fabric.mod.json names, presses K, ticks the client, and renders
// one frame by calling the mixins' injectors; then it prints what they left.
package standin;

import com.example.yourname.clearvision.client.mixin.FogRendererMixin;
import com.example.yourname.clearvision.client.mixin.GuiMixin;
import com.example.yourname.clearvision.client.mixin.LightmapMixin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.Lightmap;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Game {

  public static void main(String[] args) throws Exception {
    String place = args.length > 0 ? args[0] : "air";
    if (!place.matches("air|water|lava|powder_snow|nether")) {
      System.out.println("usage: air|water|lava|powder_snow|nether [presses of K]");
      return;
    }
    JsonObject entrypoints = JsonParser.parseString(new String(Game.class.getResourceAsStream("/fabric.mod.json")
            .readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
    // Only plain class-name entrypoints with a public no-argument constructor are handled; Fabric
    // Loader also accepts entrypoint objects naming an adapter, and field or method references.
    for (JsonElement main : entrypoints.getAsJsonArray("main")) {
      ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
    }
    for (JsonElement client : entrypoints.getAsJsonArray("client")) {
      ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance())
              .onInitializeClient();
    }

    Camera camera = enter(place);
    // Each press is followed by exactly one end-of-tick call, whereas the game ticks on its own
    // timer whatever keys are pressed.
    for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 0; i > 0; i--) {
      KeyMapping.click(GLFW.GLFW_KEY_K);
      ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
    }
    System.out.print(frame(camera));
  }

  /** Puts the player in the place, with its level, and returns the camera on it. */
  public static Camera enter(String place) {
    FogType fluid = place.matches("water|lava|powder_snow") ? FogType.valueOf(place.toUpperCase()) : FogType.NONE;
    Minecraft mc = Minecraft.getInstance();
    mc.player = new LocalPlayer(fluid == FogType.WATER ? FluidTags.WATER : fluid == FogType.LAVA ? FluidTags.LAVA : null);
    mc.level = new ClientLevel(place.equals("nether") ? Level.NETHER : Level.OVERWORLD);
    return new Camera(mc.player, fluid);
  }

  /** Renders one frame, calling each injector at its injection point, and tells what they left. */
  public static String frame(Camera camera) throws ReflectiveOperationException {
    FogRenderer fogRenderer = new FogRenderer();
    FogData fog = new FogData();
    // Fog distances and colour are fixed here, whereas Minecraft computes them from render
    // distance, biome and camera.
    fog.environmentalEnd = 192.0f;
    fog.renderDistanceStart = 176.0f;
    fog.renderDistanceEnd = 192.0f;
    fog.skyEnd = 192.0f;
    fog.cloudEnd = 2048.0f;
    fog.color.set(0.62f, 0.75f, 1.0f, 1.0f);
    Mixins.call(new FogRendererMixin() {}, fogRenderer, "cv$setupFog", camera, 12, null, 1.0f,
            Minecraft.getInstance().level, new CallbackInfoReturnable<>("setupFog", false, fog));

    CallbackInfoReturnable<GpuBufferSlice> buffer = new CallbackInfoReturnable<>("getBuffer", true);
    Mixins.call(new FogRendererMixin() {}, fogRenderer, "cv$getBuffer", FogRenderer.FogMode.WORLD, buffer);

    LightmapRenderState light = new LightmapRenderState();
    Mixins.call(new LightmapMixin() {}, new Lightmap(), "cv$fullbright", light, new CallbackInfo("render", false));

    Identifier pumpkin = Identifier.fromNamespaceAndPath("minecraft", "textures/misc/pumpkinblur.png");
    Identifier snow = Identifier.fromNamespaceAndPath("minecraft", "textures/misc/powder_snow_outline.png");
    return String.format("fog: environmental %.1f-%.1f, render distance %.1f-%.1f, sky %.1f, cloud %.1f,"
            + " colour %.2f %.2f %.2f %.2f%nfog buffer: %s%n"
            + "lightmap: needsUpdate %s, night vision %.1f colour %.1f %.1f %.1f, darkness %.1f%n"
            + "overlays hidden:%s%s%s%s%s%n",
            fog.environmentalStart, fog.environmentalEnd, fog.renderDistanceStart, fog.renderDistanceEnd,
            fog.skyEnd, fog.cloudEnd, fog.color.x, fog.color.y, fog.color.z, fog.color.w,
            buffer.isCancelled() ? "empty buffer handed out" : "the renderer's own",
            light.needsUpdate, light.nightVisionEffectIntensity, light.nightVisionColor.x,
            light.nightVisionColor.y, light.nightVisionColor.z, light.darknessEffectScale,
            hidden("spyglass", "cv$noSpyglass", null), hidden("portal", "cv$noPortal", null),
            hidden("nausea", "cv$noConfusion", null), hidden("pumpkin", "cv$noTextureOverlay", pumpkin),
            hidden("powder_snow", "cv$noTextureOverlay", snow));
  }

  /** Calls a GuiMixin handler at the head of its extract method; names the overlay if it cancels it. */
  private static String hidden(String overlay, String handler, Identifier texture) throws ReflectiveOperationException {
    GuiGraphicsExtractor g = new GuiGraphicsExtractor();
    CallbackInfo ci = new CallbackInfo(handler, true);
    Mixins.call(new GuiMixin() {}, new Hud(), handler,
            texture == null ? new Object[] {g, 1.0f, ci} : new Object[] {g, texture, 1.0f, ci});
    return ci.isCancelled() ? " " + overlay : "";
  }
}
