// Stand-in for the game's renderer: the camera's state for a frame; the renderers don't read it.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
