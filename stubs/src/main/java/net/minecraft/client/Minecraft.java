// Stands in for the Minecraft client: a text-mode client that takes the player's input as lines from standard input, each followed by one client tick.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.FogType;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public Screen screen;
    private final Camera camera = new Camera();
    private final AbstractClientPlayer player = new AbstractClientPlayer();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    /**
     * Null until main creates the client; Minecraft sets it in its own constructor.
     */
    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Runs the main and client entrypoints, registers client commands, then handles each
     * standard-input line followed by one tick; the game takes input from its window instead.
     */
    public static void main(String[] args) throws IOException {
        instance = new Minecraft();
        FabricLoader loader = FabricLoader.getInstance();
        loader.entrypoints("main", ModInitializer.class).keySet().forEach(ModInitializer::onInitialize);
        loader.entrypoints("client", ClientModInitializer.class).keySet().forEach(ClientModInitializer::onInitializeClient);
        ClientCommandRegistrationCallback.EVENT.invoker().register(instance.dispatcher, null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                instance.input(line.trim());
            } catch (IllegalArgumentException e) {
                System.out.println("Unknown input: " + line);
            }
            instance.tick();
        }
    }

    /**
     * Only stores and prints the screen; Minecraft's version also calls removed() on the old
     * screen, initialises the new one, and opens the title screen when given null with no level.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println(screen == null ? "No screen open" : "== " + screen.getTitle().getString() + "\n" + screen.show());
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Only drains queued tasks and fires the end-tick event; the game's tick also advances the
     * level, screen and player.
     */
    private void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void input(String line) {
        String[] words = line.split(" ");
        String arg = words.length > 1 ? words[1] : "";
        if (screen != null) {
            if (line.equals("close")) screen.onClose();
            else if (!screen.input(line)) throw new IllegalArgumentException(line);
            return;
        }
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), () -> this);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            return;
        }
        switch (words[0]) {
            // GLFW gives letters and digits their upper-case ASCII codes.
            case "key" -> {
                for (int i = 1; i < words.length; i++) KeyMapping.click(words[i].toUpperCase().charAt(0));
            }
            case "mods" -> setScreen(new ModsScreen());
            case "dimension" -> level = arg.equals("none") ? null : new ClientLevel(new ResourceKey(arg));
            case "fluid" -> camera.fluid = FogType.valueOf(arg.toUpperCase());
            case "burning" -> player.onFire = arg.equals("on");
            case "hold" -> {
                player.mainHandItem = new ItemStack(new Item(arg));
                player.offhandItem = words.length > 2 ? new ItemStack(new Item(words[2])) : null;
            }
            case "effect" -> {
                if (arg.equals("none")) player.effects.clear();
                else player.effects.add(new MobEffect(arg));
            }
            case "frame" -> frame(arg.isEmpty() ? 12 : Integer.parseInt(arg));
            default -> throw new IllegalArgumentException(line);
        }
    }

    // One frame: each step the mod changes, called as the game calls it, and what it gave.
    private void frame(int viewDistance) {
        FogData fog = new FogRenderer().setupFog(camera, viewDistance, null, 0, level);
        System.out.println("fog " + fog.renderDistanceStart + ".." + fog.renderDistanceEnd + " environmental " + fog.environmentalStart + ".." + fog.environmentalEnd);
        // Both hands are drawn with one pose stack, as the game does.
        PoseStack hands = new PoseStack();
        ItemInHandRenderer renderer = new ItemInHandRenderer();
        renderer.renderArmWithItem(player, 0, 0, InteractionHand.MAIN_HAND, 0, player.mainHandItem, 0, hands, this::draw, 0xF000F0);
        if (player.offhandItem != null) renderer.renderArmWithItem(player, 0, 0, InteractionHand.OFF_HAND, 0, player.offhandItem, 0, hands, this::draw, 0xF000F0);
        if (player.onFire) ScreenEffectRenderer.renderFire(new PoseStack(), this::draw, null);
        if (camera.getFluidInCamera() == FogType.WATER) ScreenEffectRenderer.renderWater(this, new PoseStack(), this::draw);
        player.updateInvisibilityStatus();
        System.out.println("particles " + player.effectParticles + (player.invisible ? " invisible" : ""));
    }

    private void draw(String what, PoseStack pose) {
        System.out.println(what + " " + pose);
    }
}
