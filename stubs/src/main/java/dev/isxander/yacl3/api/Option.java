// Stands in for YACL's Option and its builder: a binding, the value pending on the screen, and the controller that shows it and reads it back.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class Option<T> {
    Component name;
    private T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(Component name) {
        this.name = name;
        return this;
    }

    /**
     * The description is dropped here, unlike YACL, which shows it for the option.
     */
    public Option<T> description(OptionDescription description) {
        return this;
    }

    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controllerFactory) {
        controller = controllerFactory.apply(this);
        return this;
    }

    public Option<T> build() {
        pendingValue = getter.get();
        return this;
    }

    String show() {
        return name.getString() + ": " + controller.format(pendingValue).getString();
    }

    void set(String text) {
        pendingValue = controller.parse(text);
    }

    void reset() {
        pendingValue = defaultValue;
    }

    void apply() {
        setter.accept(pendingValue);
    }
}
