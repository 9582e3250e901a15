// Stand-in for the game's namespaced identifier.
package net.minecraft.resources

data class Identifier(val namespace: String, val path: String) {
    companion object {
        @JvmStatic
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
    }
}
