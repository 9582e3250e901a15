// Stand-in for the game, Fabric Loader and Mod Menu: finds the entrypoints through each
// fabric.mod.json on the classpath and calls them, starts SDL's event subsystem, then runs the
// commands of standard input, one a line (see README.md). The game directory is the working directory.
package net.minecraft.client.main

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.minecraft.class_332
import net.minecraft.client.LocalPlayer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.screens.ChatScreen
import net.minecraft.client.gui.screens.PauseScreen
import org.lwjgl.sdl.SDLError.SDL_GetError
import org.lwjgl.sdl.SDLEvents.SDL_EVENT_MOUSE_BUTTON_DOWN
import org.lwjgl.sdl.SDLEvents.SDL_FlushEvent
import org.lwjgl.sdl.SDLEvents.SDL_PushEvent
import org.lwjgl.sdl.SDLInit.SDL_INIT_EVENTS
import org.lwjgl.sdl.SDLInit.SDL_Init
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_ESCAPE
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_F1
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_F3
import org.lwjgl.sdl.SDLScancode.SDL_SCANCODE_T
import org.lwjgl.sdl.SDL_Event
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream

private val client = Minecraft.getInstance()
private val gui = client.gui

fun main() {
    System.setOut(PrintStream(FileOutputStream(FileDescriptor.out), true, Charsets.UTF_8))
    check(SDL_Init(SDL_INIT_EVENTS)) { "SDL_Init: ${SDL_GetError()}" }

    val entrypoints = Thread.currentThread().contextClassLoader.getResources("fabric.mod.json").toList()
        .map { url -> url.openStream().reader().use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonObject("entrypoints") }
    fun create(key: String) = entrypoints.flatMap { it.getAsJsonArray(key) ?: JsonArray() }
        .map { Class.forName(it.asString, true, Thread.currentThread().contextClassLoader).getDeclaredConstructor().newInstance() }
    create("main").forEach { (it as ModInitializer).onInitialize() }
    create("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    val modMenu = create("modmenu").map { it as ModMenuApi }

    System.`in`.bufferedReader().forEachLine { line ->
        val args = line.trim().split(Regex("\\s+"))
        fun number(i: Int) = args[i].toDouble()
        when (args[0]) {
            "size" -> { client.guiWidth = args[1].toInt(); client.guiHeight = args[2].toInt() }
            "fps" -> client.fps = args[1].toInt()
            "player" -> client.player = LocalPlayer(number(1), number(2), number(3), args[4], args.getOrNull(5)?.toInt())
            "noplayer" -> client.player = null
            "key" -> key(args[1].toInt())
            "type" -> line.substringAfter("type ").forEach { gui.screen()?.charTyped(it) }
            "click" -> click(args[1].toInt(), number(2), number(3))
            "drag" -> gui.screen()?.mouseDragged(number(1), number(2))
            "release" -> gui.screen()?.mouseReleased(number(1), number(2))
            // Mod Menu is reached from the pause menu when no screen is open.
            "modmenu" -> gui.setScreen(modMenu.first().getModConfigScreenFactory().create(gui.screen() ?: PauseScreen()))
            "wait" -> Thread.sleep(args[1].toLong())
            "frame" -> frame()
        }
    }
}

private fun key(code: Int) {
    val screen = gui.screen()
    when {
        screen != null -> screen.keyPressed(code)
        code == SDL_SCANCODE_F1 -> gui.hud.isHidden = !gui.hud.isHidden
        code == SDL_SCANCODE_F3 -> client.debugOverlay.visible = !client.debugOverlay.visible
        code == SDL_SCANCODE_T -> gui.setScreen(ChatScreen())
        code == SDL_SCANCODE_ESCAPE -> gui.setScreen(PauseScreen())
        else -> KeyMappingHelper.keyMappings.filter { it.keyCode == code }.forEach { it.click() }
    }
}

private fun click(button: Int, x: Double, y: Double) {
    SDL_Event.calloc().use { event ->
        event.type(SDL_EVENT_MOUSE_BUTTON_DOWN).button().button(button.toByte()).down(true).x(x.toFloat()).y(y.toFloat())
        SDL_PushEvent(event)
    }
    SDL_FlushEvent(SDL_EVENT_MOUSE_BUTTON_DOWN)
    gui.screen()?.mouseClicked(x, y, button)
}

private fun frame() {
    // Each frame command runs one client tick before drawing, unlike the real game, which runs
    // client ticks at a fixed 20 per second regardless of how often it draws.
    ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }
    val screen = gui.screen()
    screen?.let { println("screen ${it.javaClass.simpleName}") }
    val graphics = GuiGraphicsExtractor(client.guiWidth, client.guiHeight)
    HudElementRegistry.layers.forEach { it.render(graphics, 1f) }
    HudRenderCallback.EVENT.listeners.forEach { it.onHudRender(class_332(graphics), 1f) }
    screen?.render(graphics)
}
