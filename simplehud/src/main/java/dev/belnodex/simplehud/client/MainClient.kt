/*
 * Client startup that registers the config with AutoConfig, then the HUD renderer, then a
 * keybinding defaulting to H; a tick handler polls that binding and opens the HUD editor screen
 * when it is pressed.
 */
package dev.belnodex.simplehud.client

import com.mojang.blaze3d.platform.InputConstants
import dev.belnodex.simplehud.client.config.ModConfig
import dev.belnodex.simplehud.client.extra.HudEditorScreen
import dev.belnodex.simplehud.client.extra.HudRenderer
import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper
import net.minecraft.client.KeyMapping
import net.minecraft.resources.Identifier
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_H

class MainClient : ClientModInitializer {
    override fun onInitializeClient() {
        // Must run before any AutoConfig.getConfigHolder call for ModConfig, which fails for an
        // unregistered class.
        AutoConfig.register(ModConfig::class.java, { definition, configClass ->
            GsonConfigSerializer(definition, configClass)
        })

        HudRenderer().register()

        // The returned mapping is the one whose clicks are polled below, so this reference must be
        // kept.
        val hudEditorKey = KeyMappingHelper.registerKeyMapping(
            KeyMapping(
                "key.simplehud.hud_editor",
                InputConstants.Type.KEYBOARD,
                SDL_SCANCODE_H,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath("simplehud", "category"))
            )
        )

        ClientTickEvents.END_CLIENT_TICK.register { client ->
            while (hudEditorKey.consumeClick()) {
                client.gui.setScreen(HudEditorScreen())
            }
        }
    }

}
