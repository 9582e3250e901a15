// Stand-in for the game's client: the state that the mods read, set by the stand-in game's commands
// (GUI size, frame rate, player, open screen, hidden HUD, debug screen, key mappings, font).
package net.minecraft.client

import com.mojang.blaze3d.platform.InputConstants
import net.minecraft.client.gui.screens.PauseScreen
import net.minecraft.client.gui.screens.Screen
import net.minecraft.resources.Identifier
import java.util.UUID

class Minecraft private constructor() {
    val gui = Gui()
    val debugOverlay = DebugOverlay()
    val font = Font()
    var fps = 0
    var player: LocalPlayer? = null
    var guiWidth = 960
    var guiHeight = 540

    fun isPaused() = gui.screen() is PauseScreen

    companion object {
        private val instance = Minecraft()

        @JvmStatic
        fun getInstance() = instance
    }
}

class Gui {
    private var screen: Screen? = null
    val hud = Hud()

    fun screen() = screen

    fun setScreen(screen: Screen?) {
        this.screen = screen
    }
}

class Hud {
    var isHidden = false
}

class DebugOverlay {
    var visible = false

    fun showDebugScreen() = visible
}

/** Every character (code point) is 6 pixels wide and 9 high. */
class Font {
    val lineHeight = 9

    fun width(text: String) = text.codePointCount(0, text.length) * 6
}

/** [latency] is that of the player's own entry in the player list, null when there is none. */
class LocalPlayer(val x: Double, val y: Double, val z: Double, val direction: String, latency: Int?) {
    val uuid: UUID = UUID.randomUUID()
    val connection = Connection(latency?.let { mapOf(uuid to PlayerInfo(it)) }.orEmpty())
}

class Connection(private val playerList: Map<UUID, PlayerInfo>) {
    fun getPlayerInfo(id: UUID) = playerList[id]
}

class PlayerInfo(val latency: Int)

class KeyMapping(val name: String, val type: InputConstants.Type, val keyCode: Int, val category: Category) {
    private var clicks = 0

    fun click() {
        clicks++
    }

    fun consumeClick() = (clicks > 0).also { if (it) clicks-- }

    class Category private constructor(val id: Identifier) {
        companion object {
            @JvmStatic
            fun register(id: Identifier) = Category(id)
        }
    }
}
