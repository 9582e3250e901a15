/*
 * A coordinates HUD element whose resolveText reads the local player's position and facing from
 * the Minecraft client and substitutes them into the configured template. previewText fills the
 * same template with fixed values, and the setters store offsets and anchor in the location
 * settings of the ModConfig the supplier returns.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import net.minecraft.client.Minecraft

class LocationElement(private val config: () -> ModConfig) : HudElement() {
    override val enabled  get() = config().locSettings.locEnabled
    override val anchor   get() = config().locSettings.locAnchor
    override val offsetX  get() = config().locSettings.locX
    override val offsetY  get() = config().locSettings.locY

    override fun resolveText(): String {
        val player = Minecraft.getInstance().player
        // With no player, every value becomes ?. Here toInt truncates toward zero, so x = -3.7
        // shows as -3, not -4.
        val x   = player?.x?.toInt()?.toString()                                    ?: "?"
        val y   = player?.y?.toInt()?.toString()                                    ?: "?"
        val z   = player?.z?.toInt()?.toString()                                    ?: "?"
        // The facing name gets its first letter upper-cased, so north shows as North, matching the
        // preview.
        val dir = player?.direction?.toString()
            ?.replaceFirstChar { it.uppercase() }                                   ?: "?"

        return config().locSettings.locString
            .replace("{X}", x,   true)
            .replace("{Y}", y,   true)
            .replace("{Z}", z,   true)
            .replace("{D}", dir, true)
    }

    override fun previewText() = config().locSettings.locString
        .replace("{X}", "0",     true)
        .replace("{Y}", "64",    true)
        .replace("{Z}", "0",     true)
        .replace("{D}", "North", true)

    override fun setOffset(x: Int, y: Int) { config().locSettings.apply { locX = x; locY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().locSettings.locAnchor = anchor }
}
