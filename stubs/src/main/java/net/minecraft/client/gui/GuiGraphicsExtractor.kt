// Stand-in for the game's GUI drawing: prints each fill and text, in GUI pixels after the pose.
package net.minecraft.client.gui

import org.joml.Matrix3x2fStack
import org.joml.Vector2f

class GuiGraphicsExtractor(private val width: Int, private val height: Int) {
    private val pose = Matrix3x2fStack(16)

    fun guiWidth() = width

    fun guiHeight() = height

    fun pose() = pose

    fun fill(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) = println("fill ${at(x1, y1)} ${at(x2, y2)} ${hex(color)}")

    fun text(text: String, x: Int, y: Int, color: Int) = println("text ${at(x, y)} ${hex(color)} \"$text\"")

    private fun at(x: Int, y: Int) = pose.transformPosition(Vector2f(x.toFloat(), y.toFloat())).let { "${Math.round(it.x)} ${Math.round(it.y)}" }

    private fun hex(color: Int) = "#%08X".format(color)
}
