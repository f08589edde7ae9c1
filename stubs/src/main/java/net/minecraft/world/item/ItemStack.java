// Stands in for Minecraft's ItemStack: an item, checked against an item or a tag.
package net.minecraft.world.item;

import java.util.Set;

public record ItemStack(Item item) {
    public boolean is(Item other) {
        return item.equals(other);
    }

    public boolean is(Set<Item> tag) {
        return tag.contains(item);
    }
}
