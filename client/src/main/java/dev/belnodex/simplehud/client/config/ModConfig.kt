/*
 * Holds the user settings that HudRenderer reads on every HUD callback: toggles, color, scale,
 * text templates and screen positions for three lines.
 */
package dev.belnodex.simplehud.client.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Config(name = "simplehud")
@Environment(EnvType.CLIENT)
class ModConfig: ConfigData {
    var fpsEnabled = true
    var pingEnabled = true
    var locEnabled = true

    @ConfigEntry.ColorPicker
    var textColor: Int = 0xFFFFFF
    var textScale: Float = 1.0f
    /**
     * Each brace placeholder is replaced literally, and a template without one is drawn unchanged.
     */
    var fpsString = "{FPS}ғᴘs"
    var pingString = "{PING}ᴍs"
    var locString = "{x}, {y}, {z}"

    /**
     * The default rows sit 11 apart in y (5, 16, 27) so the lines stack.
     */
    var fpsX = 5
    var fpsY = 5
    var pingX = 5
    var pingY = 16
    var locX = 5
    var locY = 27
}
