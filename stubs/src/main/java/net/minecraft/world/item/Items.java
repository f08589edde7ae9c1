// Stands in for Minecraft's Items: the items the mod names, and some swords.
package net.minecraft.world.item;

public class Items {
    public static final Item SHIELD = new Item("shield");
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying");
    public static final Item IRON_SWORD = new Item("iron_sword");
    public static final Item DIAMOND_SWORD = new Item("diamond_sword");
    public static final Item NETHERITE_SWORD = new Item("netherite_sword");
}
