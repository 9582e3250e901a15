// Stand-in for Cloth Config's generated settings screen, built by reflection from the registered
// config class: one row per group (a @ConfigEntry.Gui.CollapsibleObject field) and per setting with
// its value. A click chooses a setting, typed characters make its new value and Return applies it
// as the field's type; a value that does not parse changes nothing. Escape saves and returns.
package me.shedaniel.autoconfig

import me.shedaniel.autoconfig.annotation.ConfigEntry
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.screens.Screen
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_RETURN
import java.lang.reflect.Field
import java.util.function.Supplier

object AutoConfigClient {
    @JvmStatic
    fun <T : ConfigData> getConfigScreen(configClass: Class<T>, parent: Screen?) =
        Supplier<Screen> { ConfigScreen(AutoConfig.getConfigHolder(configClass), parent) }
}

class ConfigScreen(private val holder: ConfigHolder<*>, private val parent: Screen?) : Screen() {
    /** Each row is a field with the object that holds it. */
    private val rows = rowsOf(holder.getConfig())
    private var chosen: Pair<Any, Field>? = null
    private var typed = ""

    private fun rowsOf(owner: Any): List<Pair<Any, Field>> = owner.javaClass.declaredFields.flatMap { field ->
        field.isAccessible = true
        listOf(owner to field) + if (isGroup(field)) rowsOf(field.get(owner)) else emptyList()
    }

    private fun isGroup(field: Field) = field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject::class.java)

    override fun render(graphics: GuiGraphicsExtractor) = rows.forEachIndexed { i, row ->
        val (owner, field) = row
        val text = when {
            isGroup(field) -> field.name
            row == chosen -> "> ${field.name}: $typed"
            else -> "  ${field.name}: ${field.get(owner)}"
        }
        graphics.text(text, 4, 4 + i * ROW_HEIGHT, -1)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) {
        chosen = rows.getOrNull(((mouseY - 4) / ROW_HEIGHT).toInt())
        typed = ""
    }

    override fun charTyped(chr: Char) {
        typed += chr
    }

    override fun keyPressed(keyCode: Int) {
        if (keyCode == SDL_SCANCODE_RETURN) {
            chosen?.let { (owner, field) -> parse(field.type, typed)?.let { field.set(owner, it) } }
            chosen = null
        }
        super.keyPressed(keyCode)
    }

    private fun parse(type: Class<*>, text: String): Any? = when (type) {
        java.lang.Boolean.TYPE -> text.toBooleanStrictOrNull()
        Integer.TYPE -> text.toIntOrNull()
        java.lang.Float.TYPE -> text.toFloatOrNull()
        String::class.java -> text
        else -> type.enumConstants?.find { it.toString() == text }
    }

    override fun onClose() {
        holder.save()
        Minecraft.getInstance().gui.setScreen(parent)
    }

    private companion object {
        const val ROW_HEIGHT = 10
    }
}
