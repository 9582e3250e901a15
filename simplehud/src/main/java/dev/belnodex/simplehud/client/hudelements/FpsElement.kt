/*
 * An FPS HUD element that fills the {FPS} placeholder of the configured string with the client's
 * current frame count. It keeps its visibility, anchor and offsets in the FPS settings of the
 * ModConfig the supplier returns on each access.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import net.minecraft.client.Minecraft

class FpsElement(private val config: () -> ModConfig) : HudElement() {
    override val enabled  get() = config().fpsSettings.fpsEnabled
    override val anchor   get() = config().fpsSettings.fpsAnchor
    override val offsetX  get() = config().fpsSettings.fpsX
    override val offsetY  get() = config().fpsSettings.fpsY

    override fun resolveText() = config().fpsSettings.fpsString
        .replace("{FPS}", Minecraft.getInstance().fps.toString(), true)

    /**
     * The preview runs the same template with a fixed 60 in place of the live count.
     */
    override fun previewText() = config().fpsSettings.fpsString
        .replace("{FPS}", "60", true)

    override fun setOffset(x: Int, y: Int) { config().fpsSettings.apply { fpsX = x; fpsY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().fpsSettings.fpsAnchor = anchor }
}
