// Stands in for Minecraft's TextureAtlasSprite, which the stand-in's renderers do not read.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
