/*
 * Draws a list of HUD text elements each frame in a coordinate space scaled by the configured text
 * scale. It skips drawing while the HUD editor screen is open, and under each configured hide
 * condition. Left and right mouse clicks are recorded as timestamps by an SDL event watch, and
 * each client tick prunes them to the last second, so the CPS element can read their sizes.
 * register() attaches the HUD layer and the tick handler, and the SDL watch is only installed on
 * the first end tick.
 */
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

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.resources.Identifier

import org.lwjgl.sdl.SDLEvents
import org.lwjgl.sdl.SDLEvents.SDL_EVENT_MOUSE_BUTTON_DOWN
import org.lwjgl.sdl.SDLMouse.SDL_BUTTON_LEFT
import org.lwjgl.sdl.SDLMouse.SDL_BUTTON_RIGHT
import org.lwjgl.sdl.SDL_Event
import org.lwjgl.sdl.SDL_EventFilterI
import org.lwjgl.system.MemoryUtil

class HudRenderer {

    /**
     * Each getConfig() call reads from the holder, so the element lambdas see config changes
     * without the list being rebuilt.
     */
    private val configHolder = AutoConfig.getConfigHolder(ModConfig::class.java)
    private fun getConfig() = configHolder.getConfig()

    private val leftClickTimestamps = mutableListOf<Long>()
    private val rightClickTimestamps = mutableListOf<Long>()

    // SDL event watch that records mouse clicks for the CPS counter
    private val mouseEventWatch = SDL_EventFilterI { _, eventPtr ->
        handleMouseEvent(eventPtr)
        true
    }

    /**
     * The CPS element gets the list sizes rather than the lists, which after pruning count the
     * clicks from roughly the last second.
     */
    private val elements = listOf<HudElement>(
        FpsElement(    { getConfig() }),
        PingElement(   { getConfig() }),
        CpsElement(
            { getConfig() },
            { leftClickTimestamps.size },
            { rightClickTimestamps.size }
        ),
        LocationElement({ getConfig() }),
        TimeElement(    { getConfig() }),
        DateElement(    { getConfig() })
    )

    fun register() {
        HudElementRegistry.addFirst(
            Identifier.fromNamespaceAndPath("simplehud", "hud")
        ) { context, _ -> renderHud(context) }

        // Install SDL event watch on the first tick, prune CPS timestamps older than one second
        ClientTickEvents.END_CLIENT_TICK.register(object : ClientTickEvents.EndTick {
            // Kept in the anonymous object so the SDL watch is added exactly once.
            var initDone = false

            override fun onEndTick(client: Minecraft) {
                if (!initDone) {
                    initDone = true
                    SDLEvents.SDL_AddEventWatch(mouseEventWatch, MemoryUtil.NULL)
                }
                val now = System.currentTimeMillis()
                // A click at 5000 ms is removed when now is 6001 (1001 > 1000) but kept at 6000.
                leftClickTimestamps.removeIf { now - it > 1000 }
                rightClickTimestamps.removeIf { now - it > 1000 }
            }
        })
    }

    private fun handleMouseEvent(eventPtr: Long) {
        if (eventPtr == MemoryUtil.NULL) return
        // This reads the event's leading type field before wrapping it, so non-button events are
        // dropped cheaply.
        if (MemoryUtil.memGetInt(eventPtr) != SDL_EVENT_MOUSE_BUTTON_DOWN) return

        val client = Minecraft.getInstance()
        // Clicks made while any screen is open are not counted.
        if (client.gui.screen() != null) return

        val button = SDL_Event.create(eventPtr).button().button().toInt()
        val now = System.currentTimeMillis()
        when (button) {
            SDL_BUTTON_LEFT  -> leftClickTimestamps.add(now)
            SDL_BUTTON_RIGHT -> rightClickTimestamps.add(now)
        }
    }

    private fun renderHud(context: GuiGraphicsExtractor) {
        val client = Minecraft.getInstance()
        if (client.gui.screen() is HudEditorScreen) return

        val gs = getConfig().generalSettings

        if (gs.hideOnF1 && client.gui.hud.isHidden) return
        if (gs.hideOnF3 && client.debugOverlay.showDebugScreen()) return
        // This compares only the simple class name, so any screen class named ChatScreen matches.
        if (gs.hideOnChat && client.gui.screen()?.javaClass?.simpleName == "ChatScreen") return
        if (gs.hideOnESC && client.isPaused()) return

        val scale = gs.textScale
        // Width is divided by scale so that, for example, 480 at scale 1.5 gives 320 units, which
        // fill the screen after scaling.
        val sw = (context.guiWidth()  / scale).toInt()
        val sh = (context.guiHeight() / scale).toInt()

        context.pose().pushMatrix()
        context.pose().scale(scale, scale)

        elements.forEach { el ->
            if (el.enabled)
                // toInt turns the Long literal into the matching signed Int.
                el.render(context, sw, sh, gs.backgroundEnabled, 0x80000000.toInt())
        }

        // Popping restores the matrix so later HUD layers are drawn unscaled.
        context.pose().popMatrix()
    }
}
