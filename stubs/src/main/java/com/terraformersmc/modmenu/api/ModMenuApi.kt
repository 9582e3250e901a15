// Stand-in for Mod Menu's API: the stand-in game's `modmenu` command opens the screen that a mod's
// factory makes.
package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screens.Screen

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}

fun interface ConfigScreenFactory<S : Screen> {
    fun create(parent: Screen): S
}
