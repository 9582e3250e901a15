// Stand-in for Fabric API's HUD layer registry, whose layers the stand-in game draws at each `frame`.
package net.fabricmc.fabric.api.client.rendering.v1.hud

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.resources.Identifier

object HudElementRegistry {
    val layers = mutableListOf<Layer>()

    @JvmStatic
    fun addFirst(id: Identifier, layer: Layer) {
        layers.add(0, layer)
    }

    fun interface Layer {
        fun render(context: GuiGraphicsExtractor, tickDelta: Float)
    }
}
