// Stands in for YACL's OptionDescription, which the text screen does not show.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    public static OptionDescription of(Component... description) {
        return new OptionDescription();
    }
}
