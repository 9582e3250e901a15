package net.minecraft.client.main

import java.nio.file.Files
import java.nio.file.Path

/**
 * Test helper: runs the stand-in game in a process of its own with [dir] as the game directory,
 * types the commands, and returns what it printed.
 */
class StandInGame(private val dir: Path) {
    val configFile: Path = dir.resolve("config/simplehud.json")

    fun writeConfig(json: String) {
        Files.createDirectories(configFile.parent)
        Files.writeString(configFile, json)
    }

    fun run(vararg commands: String): List<String> {
        val java = ProcessHandle.current().info().command().get()
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.MainKt")
            .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process.outputStream.bufferedWriter().use { it.write(commands.joinToString("\n", postfix = "\n")) }
        return process.inputStream.bufferedReader().readLines().also { check(process.waitFor() == 0) }
    }
}
