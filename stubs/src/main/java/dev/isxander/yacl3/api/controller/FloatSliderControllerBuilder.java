// Stands in for YACL's float slider: a value kept to its range and step, shown by its formatter.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;
    private Function<Float, Component> formatter;

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(Float min, Float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(Float step) {
        this.step = step;
        return this;
    }

    public FloatSliderControllerBuilder formatValue(Function<Float, Component> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public Component format(Float value) {
        return formatter.apply(value);
    }

    @Override
    public Float parse(String text) {
        // As on the slider: stopped at the ends of the range, on the nearest step from its minimum.
        // Counted in decimals, so 0.1 stays 0.1 and not the float nearest to a sum of steps.
        BigDecimal min = new BigDecimal(Float.toString(this.min));
        BigDecimal step = new BigDecimal(Float.toString(this.step));
        BigDecimal value = new BigDecimal(text).max(min).min(new BigDecimal(Float.toString(max)));
        return value.subtract(min).divide(step, 0, RoundingMode.HALF_UP).multiply(step).add(min).floatValue();
    }
}
