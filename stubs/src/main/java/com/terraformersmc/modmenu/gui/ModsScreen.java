// Stands in for Mod Menu's list of mods: `config <mod id>` opens that mod's config screen.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    public ModsScreen() {
        super(Component.literal("Mods"));
    }

    @Override
    public String show() {
        // Lists only mods with a "modmenu" entry point, unlike Mod Menu, which lists every loaded
        // mod.
        return String.join("\n", FabricLoader.getInstance().entrypoints("modmenu", ModMenuApi.class).values());
    }

    @Override
    public boolean input(String line) {
        if (!line.startsWith("config ")) return false;
        FabricLoader.getInstance().entrypoints("modmenu", ModMenuApi.class).forEach((api, id) -> {
            if (id.equals(line.substring(7))) Minecraft.getInstance().setScreen(api.getModConfigScreenFactory().create(this));
        });
        return true;
    }
}
