/*
 * A clock HUD element whose configured pattern has its placeholders rewritten and is handed to
 * TimeUtil.getFormattedTime. It keeps visibility, anchor and offsets in the time settings of the
 * ModConfig the supplier returns on each access.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import dev.belnodex.simplehud.client.utils.TimeUtil

class TimeElement(private val config: () -> ModConfig) : HudElement() {
    override val enabled           get() = config().timeSettings.timeEnabled
    override val anchor            get() = config().timeSettings.timeAnchor
    override val offsetX           get() = config().timeSettings.timeX
    override val offsetY           get() = config().timeSettings.timeY

    /**
     * The placeholders match in any case, so {m} becomes mm just like {M}; the preview below
     * ignores the pattern and is fixed.
     */
    override fun resolveText() = TimeUtil.getFormattedTime(
        config().timeSettings.timeString
            .replace("{H}", "HH",   true)
            .replace("{M}", "mm",   true)
            .replace("{S}", "ss",   true))

    override fun previewText() = "⌚ 12:30:00"

    override fun setOffset(x: Int, y: Int) { config().timeSettings.apply { timeX = x; timeY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().timeSettings.timeAnchor = anchor }
}
