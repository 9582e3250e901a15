// Stand-in for Cloth Config's AutoConfig annotations.
package me.shedaniel.autoconfig.annotation

/** [name] names the file config/<name>.json. */
annotation class Config(val name: String)

object ConfigEntry {
    object Gui {
        /** On a field of the config class: the field's object is a group of settings. */
        @Target(AnnotationTarget.FIELD)
        annotation class CollapsibleObject
    }

    annotation class ColorPicker
}
