// Stand-in for the older game's classes under the intermediary names that module client calls:
// views of the same stand-in game state as the current names, so that the same commands drive both
// parts.
package net.minecraft

import net.minecraft.client.Font
import net.minecraft.client.LocalPlayer
import net.minecraft.client.Minecraft
import net.minecraft.client.PlayerInfo
import net.minecraft.client.gui.GuiGraphicsExtractor
import org.joml.Matrix3x2fStack
import java.util.UUID

/** The client. */
class class_310 private constructor(private val client: Minecraft) {
    val field_1724 get() = client.player?.let(::class_746)
    val field_1772 get() = client.font

    fun method_47599() = client.fps

    companion object {
        private val instance = class_310(Minecraft.getInstance())

        @JvmStatic
        fun method_1551() = instance
    }
}

/** The player. */
class class_746(private val player: LocalPlayer) {
    val field_3944 = class_634(player)

    fun method_5667() = player.uuid

    fun method_19538() = class_243(player.x, player.y, player.z)
}

/** A position. */
class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double)

/** The player's connection, with its player list. */
class class_634(private val player: LocalPlayer) {
    fun method_2871(id: UUID) = player.connection.getPlayerInfo(id)?.let(::class_640)
}

/** A player list entry. */
class class_640(private val info: PlayerInfo) {
    fun method_2959() = info.latency
}

/** The GUI drawing. */
class class_332(private val graphics: GuiGraphicsExtractor) {
    fun method_51448() = class_4587(graphics.pose())

    fun method_25303(textRenderer: Font, text: String, x: Int, y: Int, color: Int) = graphics.text(text, x, y, color)
}

/** The pose stack. */
class class_4587(private val pose: Matrix3x2fStack) {
    fun method_22903() {
        pose.pushMatrix()
    }

    fun method_22905(x: Float, y: Float, z: Float) {
        pose.scale(x, y)
    }

    fun method_22909() {
        pose.popMatrix()
    }
}
