package dev.belnodex.simplehud.client

import net.minecraft.client.main.StandInGame
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class ClientTest {
    @TempDir lateinit var dir: Path
    private val game by lazy { StandInGame(dir) }

    @Test
    fun loadsAndDrawsTheHudLines() {
        // 1.5 and -2.9 print as 1 and -2, cut toward zero. Without a player the ping reads -1 and
        // each coordinate reads null.
        val out = game.run("fps 60", "player 1.5 70 -2.9 east 25", "frame", "noplayer", "frame")
        assertEquals(listOf(
            "text 5 5 #00FFFFFF \"60ғᴘs\"", "text 5 16 #00FFFFFF \"25ᴍs\"", "text 5 27 #00FFFFFF \"1, 70, -2\"",
            "text 5 5 #00FFFFFF \"60ғᴘs\"", "text 5 16 #00FFFFFF \"-1ᴍs\"", "text 5 27 #00FFFFFF \"null, null, null\""
        ), out)
    }

    @Test
    fun readsTheFlatSettingsFile() {
        game.writeConfig("""{"pingEnabled": false, "textColor": 16711680, "textScale": 2.0, "fpsString": "{FPS} fps"}""")
        val out = game.run("fps 60", "frame")
        // At scale 2 the lines start at 2 and step down by 11, and each position is printed
        // doubled. With ping off, the location takes the second line. 16711680 is 0xFF0000, so it
        // prints as #00FF0000.
        assertEquals(listOf("text 4 4 #00FF0000 \"60 fps\"", "text 4 26 #00FF0000 \"null, null, null\""), out)
    }
}
