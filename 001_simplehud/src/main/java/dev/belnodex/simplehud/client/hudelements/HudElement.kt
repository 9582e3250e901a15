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
