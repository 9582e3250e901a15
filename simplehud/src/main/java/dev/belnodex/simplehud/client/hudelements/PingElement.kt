/*
 * A ping HUD element that replaces {PING} in the configured string with the local player's latency
 * from the client's player list. It keeps visibility, anchor and offsets in the ping settings of
 * the ModConfig the supplier returns on each access.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import net.minecraft.client.Minecraft

class PingElement(private val config: () -> ModConfig) : HudElement() {
    override val enabled  get() = config().pingSettings.pingEnabled
    override val anchor   get() = config().pingSettings.pingAnchor
    override val offsetX  get() = config().pingSettings.pingX
    override val offsetY  get() = config().pingSettings.pingY

    override fun resolveText(): String {
        val player  = Minecraft.getInstance().player
        // Falls back to -1 when there is no player or no player-info entry for its UUID, so {PING}
        // then reads -1.
        val latency = player?.let { it.connection.getPlayerInfo(it.uuid)?.latency } ?: -1

        return config().pingSettings.pingString.replace("{PING}", latency.toString(), true)
    }

    override fun previewText() = config().pingSettings.pingString.replace("{PING}", "30", true)

    override fun setOffset(x: Int, y: Int) { config().pingSettings.apply { pingX = x; pingY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().pingSettings.pingAnchor = anchor }
}
