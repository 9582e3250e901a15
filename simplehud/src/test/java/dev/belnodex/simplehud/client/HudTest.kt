package dev.belnodex.simplehud.client

import net.minecraft.client.main.StandInGame
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/** Each test types commands into the stand-in game, whose screen is 960 by 540 GUI pixels. */
class HudTest {
    @TempDir lateinit var dir: Path
    /**
     * Lazy, so the game is built only after JUnit has injected the temporary directory into dir.
     */
    private val game by lazy { StandInGame(dir) }

    private fun text(x: Int, y: Int, text: String) = "text $x $y #FFFFFFFF \"$text\""
    /**
     * Strips all whitespace, so checks on the saved JSON ignore the pretty printing.
     */
    private fun config() = Files.readString(game.configFile).replace(Regex("\\s"), "")

    @Test
    fun loadsSettingsHudAndEditorKey() {
        val out = game.run("fps 144", "frame", "key 11", "frame")
        assertTrue(text(7, 5, "144ғᴘs") in out)
        assertTrue("screen HudEditorScreen" in out)
    }

    @Test
    fun fpsElement() {
        // Six code points make 36 pixels, and the box reaches 2 pixels around the text: 7 + 36 + 2
        // = 45 and 5 + 9 + 2 = 16.
        assertEquals(listOf("fill 5 3 45 16 #80000000", text(7, 5, "144ғᴘs")), game.run("fps 144", "frame").take(2))
    }

    @Test
    fun pingElement() {
        val out = game.run("player 0 64 0 north 42", "frame", "player 0 64 0 north", "frame", "noplayer", "frame")
        assertEquals(listOf(text(7, 19, "42ᴍs"), text(7, 19, "-1ᴍs"), text(7, 19, "-1ᴍs")), out.filter { "ᴍs" in it })
    }

    @Test
    fun cpsElement() {
        val out = game.run(
            "frame", "click 1 5 5", "click 1 5 5", "click 3 5 5", "click 1 5 5", "frame",
            "key 23", "click 1 5 5", "key 41", "frame", "wait 1100", "frame")
        // Three left clicks and one right click give 3 | 1. The click made with chat open adds
        // nothing, and after 1.1 seconds both counts fall to 0.
        assertEquals(listOf("0 | 0", "3 | 1", "3 | 1", "0 | 0").map { text(7, 33, it) }, out.filter { " | " in it })
    }

    @Test
    fun locationElement() {
        val out = game.run("player 10.7 64 -3.2 north", "frame", "noplayer", "frame")
        // 10.7 and -3.2 are cut toward zero. Without a player, each part shows as ?.
        assertEquals(listOf(text(7, 527, "📌 10, 64, -3 (North)"), text(7, 527, "📌 ?, ?, ? (?)")), out.filter { "📌" in it })
    }

    @Test
    fun timeElement() {
        val line = game.run("frame").single { "⌚" in it }
        val shown = LocalTime.parse(line.substringAfter("⌚ ").trim('"'))
        // Ten code points are 60 pixels, so x = 960 - 7 - 60 = 893. dropLast(1) drops the closing
        // quote so that only the prefix is compared.
        assertTrue(line.startsWith(text(893, 513, "⌚ ").dropLast(1)))
        assertTrue(abs(shown.toSecondOfDay() - LocalTime.now().toSecondOfDay()) < 10)
    }

    @Test
    fun dateElement() {
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(text(881, 527, "📆 $today") in game.run("frame"))
    }

    @Test
    fun placementAndLookRules() {
        game.writeConfig("""{"generalSettings": {"backgroundEnabled": false, "textScale": 2.0},
            "fpsSettings": {"fpsAnchor": "TOP_RIGHT", "fpsX": 10, "fpsY": 10},
            "pingSettings": {"pingAnchor": "CENTER", "pingX": 5, "pingY": -5},
            "cpsSettings": {"cpsEnabled": false}}""")
        val out = game.run("fps 60", "frame")
        // At scale 2 the HUD is 480 by 270, each position then doubled.
        assertTrue(text(880, 20, "60ғᴘs") in out)
        // CENTER gives (480 - 24) / 2 + 5 = 233 and (270 - 9) / 2 - 5 = 125, both then doubled.
        assertTrue(text(466, 250, "-1ᴍs") in out)
        assertTrue(text(14, 514, "📌 ?, ?, ? (?)") in out)
        assertFalse(out.any { it.startsWith("fill") || " | " in it })
    }

    @Test
    fun hideRules() {
        // Each frame shows its own frame rate, so the frames drawn are the rates shown.
        val frames = listOf("key 58", "key 58", "key 60", "key 60", "key 23", "key 41", "key 41", "key 41")
            .mapIndexed { i, key -> listOf(key, "fps $i", "frame") }.flatten().toTypedArray()
        fun shown() = game.run(*frames).filter { "ғᴘs" in it }.map { it.substringAfter('"').substringBefore('ғ').toInt() }
        // By default F1 hides the HUD, while the debug screen, chat and pause menu do not: frame 0
        // is the one drawn after the first F1.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), shown())
        game.writeConfig("""{"generalSettings": {"hideOnF1": false, "hideOnF3": true, "hideOnChat": true, "hideOnESC": true}}""")
        // Now F1 is ignored, and frames 2, 4 and 6 (debug screen, chat, pause menu) drop out.
        assertEquals(listOf(0, 1, 3, 5, 7), shown())
    }

    @Test
    fun settingsFileKeepsDefaultsOfMissingKeys() {
        game.writeConfig("""{"fpsSettings": {"fpsX": 20}}""")
        val out = game.run("fps 60", "frame")
        assertTrue(text(20, 5, "60ғᴘs") in out)
        assertTrue(text(7, 19, "-1ᴍs") in out)
    }

    @Test
    fun settingsScreenFromModMenu() {
        // Rows are 10 pixels high from Y 4: fpsX is row 11, textScale row 6.
        val out = game.run(
            "fps 60", "modmenu", "frame", "click 1 20 118", "type 30", "key 40",
            "click 1 20 68", "type big", "key 40", "key 41", "frame", "key 41", "frame")
        // Row 11 sits at 4 + 11 * 10 = 114. A click at y 118 gives (118 - 4) / 10 = 11, and a
        // click at y 68 gives row 6.
        assertTrue("text 4 114 #FFFFFFFF \"  fpsX: 7\"" in out)
        assertEquals(listOf("screen ConfigScreen", "screen PauseScreen"), out.filter { it.startsWith("screen") })
        assertEquals(text(30, 5, "60ғᴘs"), out.last { "ғᴘs" in it })
        // "big" does not parse as a float, so textScale stays 1.0.
        assertTrue("\"fpsX\":30," in config() && "\"textScale\":1.0" in config())
    }

    @Test
    fun hudEditorDragsAndSaves() {
        val out = game.run(
            "fps 60", "key 11", "frame", "click 1 10 8", "drag 300 200", "drag 900 500", "release 900 500",
            "click 1 10 22", "drag 480 270", "release 480 270", "key 41", "frame")
        // Under the editor only the previews are drawn.
        assertEquals(listOf(text(893, 513, "⌚ 12:30:00")), out.filter { "⌚" in it }.take(1))
        // One time line is the editor's preview and the other is the last frame's live HUD, so no
        // live HUD is drawn under the editor.
        assertEquals(1, out.count { "⌚" in it } - 1)
        assertTrue(text(897, 497, "60ғᴘs") in out)
        // Drawn back from the saved CENTER offsets: (960 - 24) / 2 + 9 = 477 and (540 - 9) / 2 + 2
        // = 267, where the drop left it.
        assertTrue(text(477, 267, "-1ᴍs") in out)
        // Grabbed 3, 3 inside its corner, the FPS text drops at 897, 497 with its centre in the
        // bottom-right quarter. That gives 960 - 30 - 897 = 33 and 540 - 9 - 497 = 34.
        assertTrue("\"fpsAnchor\":\"BOTTOM_RIGHT\",\"fpsString\":\"{FPS}ғᴘs\",\"fpsX\":33,\"fpsY\":34" in config())
        assertTrue("\"pingAnchor\":\"CENTER\",\"pingString\":\"{PING}ᴍs\",\"pingX\":9,\"pingY\":2" in config())
    }
}
