// Stands in for YACL's tick box: on or off.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.network.chat.Component;

public class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Component format(Boolean value) {
        // Shown as text here; YACL's tick box draws a ticked box.
        return Component.literal(value ? "on" : "off");
    }

    @Override
    public Boolean parse(String text) {
        return switch (text) {
            case "on", "true" -> true;
            case "off", "false" -> false;
            default -> throw new IllegalArgumentException(text);
        };
    }
}
