package dev.belnodex.simplehud.client.extra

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
            it.render(graphics, sw, sh, getConfig().generalSettings.backgroundEnabled, 0x80000000.toInt(), it.previewText())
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
        el.moveTo((mouseX / scale).toInt() - grabX, (mouseY / scale).toInt() - grabY,
            font.width(el.previewText()), font.lineHeight, sw, sh)
    }

    override fun mouseReleased(mouseX: Double, mouseY: Double) {
        dragged = null
    }

    override fun onClose() {
        configHolder.save()
        super.onClose()
    }
}
