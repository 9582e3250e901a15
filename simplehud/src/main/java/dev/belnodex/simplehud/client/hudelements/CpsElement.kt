/*
 * Fills the CPS template from the cps settings. The HUD gets live counts from the two lambdas, and
 * the editor's preview gets fixed counts of 5 and 2. A dragged placement is written back into
 * those same settings.
 */
package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig

/**
 * The counts come from lambdas, so the element always shows the clicks of the last second.
 */
class CpsElement(
    private val config: () -> ModConfig,
    private val leftClicks: () -> Int,
    private val rightClicks: () -> Int
) : HudElement() {
    override val enabled  get() = config().cpsSettings.cpsEnabled
    override val anchor   get() = config().cpsSettings.cpsAnchor
    override val offsetX  get() = config().cpsSettings.cpsX
    override val offsetY  get() = config().cpsSettings.cpsY

    /**
     * Matching ignores case, so {l} and {r} are filled too. For example, a template "{L} | {R}"
     * with counts 3 and 1 gives "3 | 1".
     */
    override fun resolveText() = config().cpsSettings.cpsString
        .replace("{L}", leftClicks().toString(),  true)
        .replace("{R}", rightClicks().toString(), true)

    override fun previewText() = config().cpsSettings.cpsString
        .replace("{L}", "5", true)
        .replace("{R}", "2", true)

    /**
     * Only the object in memory changes here; HudEditorScreen saves it when it closes.
     */
    override fun setOffset(x: Int, y: Int) { config().cpsSettings.apply { cpsX = x; cpsY = y } }
    override fun setAnchor(anchor: HudAnchor) { config().cpsSettings.cpsAnchor = anchor }
}
