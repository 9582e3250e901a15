package dev.belnodex.simplehud.client.extra

import dev.belnodex.simplehud.client.config.HudAnchor
import dev.belnodex.simplehud.client.config.ModConfig
import dev.belnodex.simplehud.client.hudelements.CpsElement
import dev.belnodex.simplehud.client.hudelements.DateElement
import dev.belnodex.simplehud.client.hudelements.FpsElement
import dev.belnodex.simplehud.client.hudelements.HudElement
import dev.belnodex.simplehud.client.hudelements.LocationElement
import dev.belnodex.simplehud.client.hudelements.PingElement
import dev.belnodex.simplehud.client.hudelements.TimeElement

import me.shedaniel.autoconfig.AutoConfig

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.screens.Screen

import org.lwjgl.sdl.SDLMouse.SDL_BUTTON_LEFT

/**
 * Shows each enabled element's preview where it sits. Dragging one with the left button moves it;
 * it takes the anchor of the screen quarter holding its centre (CENTER in the middle third) and
 * offsets from there. Closing the screen saves the settings.
 */
class HudEditorScreen : Screen() {

    private val configHolder = AutoConfig.getConfigHolder(ModConfig::class.java)
    private fun getConfig() = configHolder.getConfig()

    // Previews need no live click counts.
    private val elements = listOf<HudElement>(
        FpsElement(    { getConfig() }),
        PingElement(   { getConfig() }),
        CpsElement(    { getConfig() }, { 0 }, { 0 }),
        LocationElement({ getConfig() }),
        TimeElement(    { getConfig() }),
        DateElement(    { getConfig() })
    )

    private val font = Minecraft.getInstance().font
    private val scale get() = getConfig().generalSettings.textScale
    // Scaled screen size, as HudRenderer computes it.
    private val sw get() = (width  / scale).toInt()
    private val sh get() = (height / scale).toInt()

    private var dragged: HudElement? = null
    private var grabX = 0
    private var grabY = 0

    override fun render(graphics: GuiGraphicsExtractor) {
        graphics.pose().pushMatrix()
        graphics.pose().scale(scale, scale)
        elements.filter { it.enabled }.forEach {
            it.render(graphics, sw, sh, getConfig().generalSettings.backgroundEnabled, Int.MIN_VALUE, it.previewText())
        }
        graphics.pose().popMatrix()
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) {
        if (button != SDL_BUTTON_LEFT) return
        val mx = (mouseX / scale).toInt()
        val my = (mouseY / scale).toInt()
        // lastOrNull tries the top-most (last drawn) element first, so grabX/grabY end as the
        // mouse's place inside the element found.
        dragged = elements.lastOrNull {
            val w = font.width(it.previewText())
            val (x, y) = it.position(w, font.lineHeight, sw, sh)
            grabX = mx - x
            grabY = my - y
            it.enabled && grabX in 0 until w && grabY in 0 until font.lineHeight
        }
    }

    override fun mouseDragged(mouseX: Double, mouseY: Double) {
        val el = dragged ?: return
        val w = font.width(el.previewText())
        val h = font.lineHeight
        val x = (mouseX / scale).toInt() - grabX
        val y = (mouseY / scale).toInt() - grabY
        val cx = x + w / 2
        val cy = y + h / 2
        val anchor = when {
            cx in sw / 3..sw * 2 / 3 && cy in sh / 3..sh * 2 / 3 -> HudAnchor.CENTER
            cy < sh / 2 -> if (cx < sw / 2) HudAnchor.TOP_LEFT else HudAnchor.TOP_RIGHT
            else        -> if (cx < sw / 2) HudAnchor.BOTTOM_LEFT else HudAnchor.BOTTOM_RIGHT
        }
        el.setAnchor(anchor)
        el.setOffset(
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

    override fun mouseReleased(mouseX: Double, mouseY: Double) {
        dragged = null
    }

    override fun onClose() {
        configHolder.save()
        super.onClose()
    }
}
