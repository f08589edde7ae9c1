/*
 * Builds the settings screen with the YACL builder API and hands it to Mod Menu. The screen has
 * three categories. The first holds five float sliders for held-item and overlay sizing. The
 * second holds tick boxes plus one fog-distance slider, and the third holds only tick boxes for
 * particle and effect culling. Each option's binding default matches the field initializer in
 * VallezoConfig, so resetting an option gives the same value a fresh config file would hold.
 * Saving runs VallezoConfig.save, which writes the whole shared instance to disk, not only the
 * options that changed.
 */
package net.vallezo.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Mod Menu entry point. The key binding and the /vallezo command also use createScreen directly.
 */
public class VallezoModMenu implements ModMenuApi {

    /**
     * Mod Menu calls the returned factory with its current screen as the argument, so closing the
     * settings screen goes back to the screen that opened it. Because the factory is a method
     * reference, a fresh screen is built on each opening.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return VallezoModMenu::createScreen;
    }

    /**
     * Builds a new screen on every call, and closing it returns to parent. Each option reads and
     * writes VallezoConfig.INSTANCE through lambdas that look up the field when they run. They
     * therefore act on whichever instance load() last installed, not the one present when the
     * screen was built.
     */
    public static Screen createScreen(Screen parent) {
        // The two height sliders run 0 to 1 and the two scale sliders 0.1 to 1.5, all in 0.05
        // steps. Each shows a truncated percentage, so 0.5 reads 50% and 1.5 reads 150%. The sword
        // Y offset runs -0.5 to 0.5 and prints two decimals, so -0.25 reads -0.25. The fog
        // multiplier runs 1 to 20 in 0.5 steps and prints the float followed by x, so the default
        // 5 reads 5.0x. The option defaults copy VallezoConfig's initializers by hand, so changing
        // a default means updating both places.
        return YetAnotherConfigLib.createBuilder()
            .title(Component.literal("Vallezo Config"))
            .category(ConfigCategory.createBuilder()
                .name(Component.literal("Combat Visibility"))
                .option(Option.<Float>createBuilder()
                    .name(Component.literal("Shield Height Offset"))
                    .description(OptionDescription.of(Component.literal("Lowers the first-person shield. Higher values make it sit lower.")))
                    .binding(0.5f, () -> VallezoConfig.INSTANCE.shieldHeight, val -> VallezoConfig.INSTANCE.shieldHeight = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.0f, 1.0f)
                        .step(0.05f)
                        .formatValue(value -> Component.literal((int)(value * 100) + "%"))
                    ).build()
                ).option(Option.<Float>createBuilder()
                    .name(Component.literal("Fire Overlay Height"))
                    .description(OptionDescription.of(Component.literal("Changes the screen space occupied by burning fire.")))
                    .binding(0.3f, () -> VallezoConfig.INSTANCE.fireHeight, val -> VallezoConfig.INSTANCE.fireHeight = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.0f, 1.0f)
                        .step(0.05f)
                        .formatValue(value -> Component.literal((int)(value * 100) + "%"))
                    ).build()
                ).option(Option.<Float>createBuilder()
                    .name(Component.literal("Totem Scale"))
                    .description(OptionDescription.of(Component.literal("Scale of the totem of undying in the hand.")))
                    .binding(0.7f, () -> VallezoConfig.INSTANCE.totemScale, val -> VallezoConfig.INSTANCE.totemScale = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.1f, 1.5f)
                        .step(0.05f)
                        .formatValue(value -> Component.literal((int)(value * 100) + "%"))
                    ).build()
                ).option(Option.<Float>createBuilder()
                    .name(Component.literal("Sword Scale"))
                    .description(OptionDescription.of(Component.literal("Scale of swords in the hand.")))
                    .binding(0.8f, () -> VallezoConfig.INSTANCE.swordScale, val -> VallezoConfig.INSTANCE.swordScale = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(0.1f, 1.5f)
                        .step(0.05f)
                        .formatValue(value -> Component.literal((int)(value * 100) + "%"))
                    ).build()
                ).option(Option.<Float>createBuilder()
                    .name(Component.literal("Sword Y Offset"))
                    .description(OptionDescription.of(Component.literal("Vertical offset for sword in hand.")))
                    .binding(0.0f, () -> VallezoConfig.INSTANCE.swordOffsetY, val -> VallezoConfig.INSTANCE.swordOffsetY = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(-0.5f, 0.5f)
                        .step(0.05f)
                        .formatValue(value -> Component.literal(String.format("%.2f", value)))
                    ).build()
                ).build()
            ).category(ConfigCategory.createBuilder()
                .name(Component.literal("Environment & Atmosphere"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Overworld Fog"))
                    .description(OptionDescription.of(Component.literal("Enables or disables fog in the Overworld.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.overworldFog, val -> VallezoConfig.INSTANCE.overworldFog = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Nether Fog"))
                    .description(OptionDescription.of(Component.literal("Enables or disables fog in the Nether.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.netherFog, val -> VallezoConfig.INSTANCE.netherFog = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("End Fog"))
                    .description(OptionDescription.of(Component.literal("Enables or disables fog in the End.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.endFog, val -> VallezoConfig.INSTANCE.endFog = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Float>createBuilder()
                    .name(Component.literal("Fog Distance Multiplier"))
                    .description(OptionDescription.of(Component.literal("Multiplies the fog start and end rendering distance. Higher values mean further fog.")))
                    .binding(5.0f, () -> VallezoConfig.INSTANCE.fogMultiplier, val -> VallezoConfig.INSTANCE.fogMultiplier = val)
                    .controller(opt -> FloatSliderControllerBuilder.create(opt)
                        .range(1.0f, 20.0f)
                        .step(0.5f)
                        .formatValue(value -> Component.literal(value + "x"))
                    ).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Clear Water"))
                    .description(OptionDescription.of(Component.literal("Removes the thick fog underwater for clear navigation.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.clearWater, val -> VallezoConfig.INSTANCE.clearWater = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Nausea Effect"))
                    .description(OptionDescription.of(Component.literal("Removes the camera wobble/tint distortion from portal travel/nausea.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disableNausea, val -> VallezoConfig.INSTANCE.disableNausea = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Spyglass Overlay"))
                    .description(OptionDescription.of(Component.literal("Removes the vignette overlay texture when aiming a spyglass.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disableSpyglassOverlay, val -> VallezoConfig.INSTANCE.disableSpyglassOverlay = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Pumpkin Overlay"))
                    .description(OptionDescription.of(Component.literal("Removes the dark carved pumpkin head shadow screen overlay when wearing a pumpkin.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disablePumpkinOverlay, val -> VallezoConfig.INSTANCE.disablePumpkinOverlay = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Freeze Overlay"))
                    .description(OptionDescription.of(Component.literal("Removes the powder snow frozen screen border overlay.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disableFreezeOverlay, val -> VallezoConfig.INSTANCE.disableFreezeOverlay = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Potion Swirl Particles"))
                    .description(OptionDescription.of(Component.literal("Hides general potion bubble status effect particles around players.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disablePotionSwirls, val -> VallezoConfig.INSTANCE.disablePotionSwirls = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Invisibility Particles"))
                    .description(OptionDescription.of(Component.literal("Hides invisibility status effect bubbles specifically.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.disableInvisibilityParticles, val -> VallezoConfig.INSTANCE.disableInvisibilityParticles = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).build()
            ).category(ConfigCategory.createBuilder()
                .name(Component.literal("Performance & Particles"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Cull Explosion Flash"))
                    .description(OptionDescription.of(Component.literal("Disables the massive red/white flashing explosion overlay.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.cullExplosionFlash, val -> VallezoConfig.INSTANCE.cullExplosionFlash = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Cull Campfire Smoke"))
                    .description(OptionDescription.of(Component.literal("Culls heavy campfire and block fire particles.")))
                    .binding(false, () -> VallezoConfig.INSTANCE.cullSmoke, val -> VallezoConfig.INSTANCE.cullSmoke = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Cull Rain Ripples"))
                    .description(OptionDescription.of(Component.literal("Prevents rain splash ripples from rendering on solid ground surfaces.")))
                    .binding(true, () -> VallezoConfig.INSTANCE.cullRainRipples, val -> VallezoConfig.INSTANCE.cullRainRipples = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Fast Leaves Mode"))
                    .description(OptionDescription.of(Component.literal("Forces leaf blocks to render opaque (fast graphics mode equivalent) for better FPS.")))
                    .binding(false, () -> VallezoConfig.INSTANCE.fastLeaves, val -> VallezoConfig.INSTANCE.fastLeaves = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Disable Block Breaking Particles"))
                    .description(OptionDescription.of(Component.literal("Stops all block fracture debris particles when breaking blocks.")))
                    .binding(false, () -> VallezoConfig.INSTANCE.disableBreakParticles, val -> VallezoConfig.INSTANCE.disableBreakParticles = val)
                    .controller(TickBoxControllerBuilder::create).build()
                ).build()
            ).save(VallezoConfig::save)
            .build()
            .generateScreen(parent);
    }
}
