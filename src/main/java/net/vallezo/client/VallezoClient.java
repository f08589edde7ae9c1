/*
 * Client-side setup that loads the settings file, then gives players two ways to open the settings
 * screen. One is a rebindable key that is polled at the end of every client tick. The other is a
 * client command with an optional config subcommand. Both paths build the screen through
 * VallezoModMenu.createScreen, passing the current screen as the parent.
 */
package net.vallezo.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.vallezo.client.config.VallezoConfig;
import net.vallezo.client.config.VallezoModMenu;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class VallezoClient implements ClientModInitializer {
    /**
     * Kept static so the tick listener registered below can poll the same mapping that was
     * registered here.
     */
    private static KeyMapping configKeyBinding;

    @Override
    public void onInitializeClient() {
        // Load before anything reads VallezoConfig.INSTANCE, since the menu bindings and any
        // other reader go through that field.
        VallezoConfig.load();
        configKeyBinding = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.vallezo.open_config",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            KeyMapping.Category.MISC
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick yields true once per pending press, so the loop drains every press; two
            // presses in one tick open two screens, the second with the first as its parent.
            while (configKeyBinding.consumeClick()) {
                client.setScreen(VallezoModMenu.createScreen(client.screen));
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Both "/vallezo" and "/vallezo config" open the same screen.
            dispatcher.register(
                ClientCommands.literal("vallezo")
                    .then(ClientCommands.literal("config")
                        .executes(context -> {
                            var client = context.getSource().getClient();
                            // The screen change is queued through client.execute instead of being
                            // made inside the command callback, and client.screen is read only
                            // when that task runs.
                            client.execute(() -> client.setScreen(VallezoModMenu.createScreen(client.screen)));
                            // Brigadier counts the returned 1 as one successful execution.
                            return 1;
                        })
                    )
                    .executes(context -> {
                        var client = context.getSource().getClient();
                        client.execute(() -> client.setScreen(VallezoModMenu.createScreen(client.screen)));
                        return 1;
                    })
            );
        });
    }
}
