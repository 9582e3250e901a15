/*
 * A date HUD element that reads its enabled flag, anchor and offsets from the date settings of the
 * ModConfig the supplier returns on each access, and writes offsets and anchor back there. Config
 * changes therefore show up without rebuilding the element.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import dev.belnodex.simplehud.client.utils.TimeUtil

class DateElement(private val config: () -> ModConfig) : HudElement() {
    override val enabled           get() = config().dateSettings.dateEnabled
    override val anchor            get() = config().dateSettings.dateAnchor
    override val offsetX           get() = config().dateSettings.dateX
    override val offsetY           get() = config().dateSettings.dateY

    /**
     * The placeholders match in any case, so {d} works like {D}. They are rewritten to dd, MM and
     * yyyy before TimeUtil.getFormattedDate receives the pattern, and the preview below is fixed
     * rather than built from it.
     */
    override fun resolveText() = TimeUtil.getFormattedDate(
        config().dateSettings.dateString
            .replace("{D}", "dd",   true)
            .replace("{M}", "MM",   true)
            .replace("{Y}", "yyyy", true))

    override fun previewText() = "📆 01.01.1970"

    override fun setOffset(x: Int, y: Int) { config().dateSettings.apply { dateX = x; dateY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().dateSettings.dateAnchor = anchor }
}
