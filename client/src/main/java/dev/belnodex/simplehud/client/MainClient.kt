/*
 * Registers ModConfig with AutoConfig, backed by a Gson serializer, when the client starts, then
 * creates the HUD renderer and hooks it in.
 */
package dev.belnodex.simplehud.client

import dev.belnodex.simplehud.client.config.ModConfig
import dev.belnodex.simplehud.client.extra.HudRenderer

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class MainClient : ClientModInitializer {
    override fun onInitializeClient() {
        AutoConfig.register(ModConfig::class.java) { definition, configClass ->
            GsonConfigSerializer(definition, configClass)
        }

        // This must follow the registration above, because HudRenderer looks up the config holder
        // while it is being constructed.
        HudRenderer().register()
    }
}
