// Stand-in for Fabric API's key mapping registration: the stand-in game clicks the registered mappings.
package net.fabricmc.fabric.api.client.keymapping.v1

import net.minecraft.client.KeyMapping

object KeyMappingHelper {
    val keyMappings = mutableListOf<KeyMapping>()

    @JvmStatic
    fun registerKeyMapping(keyMapping: KeyMapping) = keyMapping.also { keyMappings += it }
}
