package dev.belnodex.simplehud.client.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import me.shedaniel.autoconfig.AutoConfigClient
import net.minecraft.client.gui.screens.Screen

class ModMenuIntegration : ModMenuApi {
    /**
     * Mod Menu uses this factory to open ModConfig's settings from its mod list.
     */
    override fun getModConfigScreenFactory(): ConfigScreenFactory<Screen> {
        // Passing parent lets closing the config screen return there.
        return ConfigScreenFactory { parent: Screen ->
            // AutoConfigClient.getConfigScreen returns a supplier;
            // call .get() to obtain the actual Screen instance.
            AutoConfigClient.getConfigScreen(ModConfig::class.java, parent).get()
        }
    }
}
