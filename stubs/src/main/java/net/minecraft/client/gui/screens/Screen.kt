// Stand-in for the game's screens: the input that the stand-in game hands to the open screen.
package net.minecraft.client.gui.screens

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_ESCAPE

open class Screen {
    val width get() = Minecraft.getInstance().guiWidth
    val height get() = Minecraft.getInstance().guiHeight

    open fun render(graphics: GuiGraphicsExtractor) {}

    open fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) {}

    open fun mouseDragged(mouseX: Double, mouseY: Double) {}

    open fun mouseReleased(mouseX: Double, mouseY: Double) {}

    open fun charTyped(chr: Char) {}

    /** [keyCode] is an SDL scancode; Escape closes the screen. */
    open fun keyPressed(keyCode: Int) {
        if (keyCode == SDL_SCANCODE_ESCAPE) onClose()
    }

    open fun onClose() = Minecraft.getInstance().gui.setScreen(null)
}

class ChatScreen : Screen()

/** The game is paused while it is open. */
class PauseScreen : Screen()
