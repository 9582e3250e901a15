// Stand-in for the game's input constants: the kind of input a key mapping listens to.
package com.mojang.blaze3d.platform

object InputConstants {
    enum class Type { KEYBOARD }
}
