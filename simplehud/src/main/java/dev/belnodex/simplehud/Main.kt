/*
 * Fabric common entry point; its onInitialize hook performs no work.
 */
package dev.belnodex.simplehud

import net.fabricmc.api.ModInitializer

class Main: ModInitializer {
    override fun onInitialize() {

    }
}
