// Stands in for YACL's ControllerBuilder: how an option's value is shown, and read from typed text.
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

public interface ControllerBuilder<T> {
    Component format(T value);

    // Throws IllegalArgumentException for text that is no value of this controller.
    T parse(String text);
}
