/*
 * Draws up to three text lines on the HUD through a HudRenderCallback: frame rate, ping and
 * position. Each line is gated by a ModConfig toggle and built by filling the placeholders in its
 * template. The config object is fetched once, but its fields are read on every callback, so edits
 * show on the next draw. All lines go through drawScaledText with the shared color and scale.
 */
package dev.belnodex.simplehud.client.extra

import dev.belnodex.simplehud.client.config.ModConfig

import me.shedaniel.autoconfig.AutoConfig

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
class HudRenderer {
    /**
     * This lookup only works after ModConfig has been registered with AutoConfig.
     */
    private val config = AutoConfig.getConfigHolder(ModConfig::class.java).config

    fun register() {
        HudRenderCallback.EVENT.register(HudRenderCallback { context, _ ->
            val client = class_310.method_1551()
            val player = client.field_1724

            if (config.fpsEnabled) {
                val fps = client.method_47599()
                drawScaledText(context, config.fpsString.replace("{FPS}", fps.toString()), config.fpsX, config.fpsY, config.textColor, config.textScale)
            }

            if (config.pingEnabled) {
                // -1 when there is no player or no player list entry
                val ping = player?.let { it.field_3944?.method_2871(it.method_5667())?.method_2959() } ?: -1
                drawScaledText(context, config.pingString.replace("{PING}", ping.toString()), config.pingX, config.pingY, config.textColor, config.textScale)
            }

            if (config.locEnabled) {
                // With no player the chain yields null, and toString turns that into the text
                // "null". toInt truncates toward zero, so -3.7 becomes -3.
                val x = player?.method_19538()?.field_1352?.toInt().toString()
                val y = player?.method_19538()?.field_1351?.toInt().toString()
                val z = player?.method_19538()?.field_1350?.toInt().toString()
                val pos = config.locString.replace("{x}", x).replace("{y}", y).replace("{z}", z)
                drawScaledText(context, pos, config.locX, config.locY, config.textColor, config.textScale)
            }
        })
    }

    private fun drawScaledText(context: class_332, text: String, x: Int, y: Int, color: Int, scale: Float) {
        context.method_51448().method_22903()
        context.method_51448().method_22905(scale, scale, scale)

        val textRenderer = class_310.method_1551().field_1772
        // Coordinates are divided by scale to offset the scaling set above, so x = 5 at scale 2.0
        // becomes 2 after truncation.
        context.method_25303(textRenderer, text, (x / scale).toInt(), (y / scale).toInt(), color)

        context.method_51448().method_22909()
    }
}
