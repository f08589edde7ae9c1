// Stands in for YACL's YetAnotherConfigLib and its builder: the config's categories, and the screen where typed lines set, reset and save its options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    private Component title;
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(Component title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        categories.add(category);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    public Screen generateScreen(Screen parent) {
        return new Screen(title) {
            @Override
            public String show() {
                StringBuilder text = new StringBuilder();
                for (ConfigCategory category : categories) {
                    text.append(category.name.getString()).append('\n');
                    for (Option<?> option : category.options) text.append("  ").append(option.show()).append('\n');
                }
                return text.toString();
            }

            // Typed lines set, reset and save options here, unlike YACL, whose screen takes edits
            // through its widgets and buttons.
            @Override
            public boolean input(String line) {
                String[] words = line.split(" ", 2);
                if (line.equals("save")) {
                    categories.forEach(category -> category.options.forEach(Option::apply));
                    saveFunction.run();
                } else if (words.length == 2 && (words[0].equals("set") || words[0].equals("reset"))) {
                    String[] nameValue = words[1].split("=", 2);
                    Option<?> option = categories.stream().flatMap(category -> category.options.stream())
                        .filter(candidate -> candidate.name.getString().equals(nameValue[0])).findFirst().orElse(null);
                    if (option == null) {
                        System.out.println("No option named " + nameValue[0]);
                    } else if (words[0].equals("reset")) {
                        option.reset();
                    } else {
                        String value = nameValue.length == 2 ? nameValue[1] : "";
                        try {
                            option.set(value);
                        } catch (IllegalArgumentException e) {
                            System.out.println("Not a value of " + nameValue[0] + ": " + value);
                        }
                    }
                } else {
                    return false;
                }
                Minecraft.getInstance().setScreen(this);
                return true;
            }

            @Override
            public void onClose() {
                Minecraft.getInstance().setScreen(parent);
            }
        };
    }
}
