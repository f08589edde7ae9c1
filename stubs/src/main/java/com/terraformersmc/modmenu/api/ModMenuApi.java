// Stands in for Mod Menu's ModMenuApi: the "modmenu" entry point.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
