package dev.belnodex.simplehud.client.hudelements

import dev.belnodex.simplehud.client.config.HudAnchor
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor

/**
 * One line of the HUD. Subclasses read their settings; placement and drawing are shared here, so
 * the HUD and the editor place an element alike.
 */
abstract class HudElement {
    abstract val enabled: Boolean
    abstract val anchor: HudAnchor
    abstract val offsetX: Int
    abstract val offsetY: Int

    abstract fun resolveText(): String
    abstract fun previewText(): String
    abstract fun setOffset(x: Int, y: Int)
    abstract fun setAnchor(anchor: HudAnchor)

    /**
     * Top-left corner of a w by h text in a screen of sw by sh: the offsets are measured inward from
     * the anchor's corner, or from the middle for CENTER.
     */
    fun position(w: Int, h: Int, sw: Int, sh: Int) = when (anchor) {
        HudAnchor.TOP_LEFT     -> offsetX                to offsetY
        HudAnchor.TOP_RIGHT    -> sw - offsetX - w       to offsetY
        HudAnchor.BOTTOM_LEFT  -> offsetX                to sh - offsetY - h
        HudAnchor.BOTTOM_RIGHT -> sw - offsetX - w       to sh - offsetY - h
        HudAnchor.CENTER       -> (sw - w) / 2 + offsetX to (sh - h) / 2 + offsetY
    }

    /**
     * The inverse of [position]: takes the anchor of the screen quarter holding the text's centre
     * (CENTER in the middle third both across and down) and the offsets that put its top-left
     * corner at x, y.
     */
    fun moveTo(x: Int, y: Int, w: Int, h: Int, sw: Int, sh: Int) {
        val cx = x + w / 2
        val cy = y + h / 2
        val anchor = when {
            cx in sw / 3..sw * 2 / 3 && cy in sh / 3..sh * 2 / 3 -> HudAnchor.CENTER
            cy < sh / 2 -> if (cx < sw / 2) HudAnchor.TOP_LEFT else HudAnchor.TOP_RIGHT
            else        -> if (cx < sw / 2) HudAnchor.BOTTOM_LEFT else HudAnchor.BOTTOM_RIGHT
        }
        setAnchor(anchor)
        setOffset(
            when (anchor) {
                HudAnchor.TOP_LEFT, HudAnchor.BOTTOM_LEFT -> x
                HudAnchor.CENTER -> x - (sw - w) / 2
                else -> sw - w - x
            },
            when (anchor) {
                HudAnchor.TOP_LEFT, HudAnchor.TOP_RIGHT -> y
                HudAnchor.CENTER -> y - (sh - h) / 2
                else -> sh - h - y
            }
        )
    }

    /**
     * Draws the text in white; the background box reaches 2 pixels around it.
     */
    fun render(context: GuiGraphicsExtractor, sw: Int, sh: Int, background: Boolean, backgroundColor: Int,
               text: String = resolveText()) {
        val font = Minecraft.getInstance().font
        val w = font.width(text)
        val (x, y) = position(w, font.lineHeight, sw, sh)
        if (background) context.fill(x - 2, y - 2, x + w + 2, y + font.lineHeight + 2, backgroundColor)
        context.text(text, x, y, 0xFFFFFFFF.toInt())
    }
}
