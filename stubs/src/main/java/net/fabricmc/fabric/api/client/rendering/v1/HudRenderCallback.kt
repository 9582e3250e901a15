// Stand-in for Fabric API's older HUD callback (module client), whose listeners the stand-in game draws at each `frame`.
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_332

fun interface HudRenderCallback {
    fun onHudRender(context: class_332, tickDelta: Float)

    companion object {
        @JvmField val EVENT = Event<HudRenderCallback>()
    }
}
