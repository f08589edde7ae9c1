// Stands in for Minecraft's Screen: a title, what it shows as text, and the lines typed while it is open.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public String show() {
        return "";
    }

    // False when the line means nothing to this screen.
    public boolean input(String line) {
        return false;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
