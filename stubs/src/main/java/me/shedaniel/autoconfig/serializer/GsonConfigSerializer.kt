// Stand-in for Cloth Config's serializers: GsonConfigSerializer reads and writes config/<name>.json
// with Gson; keys missing from the file keep the defaults of the class's no-arg constructor.
package me.shedaniel.autoconfig.serializer

import com.google.gson.GsonBuilder
import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import java.nio.file.Files
import java.nio.file.Path

interface ConfigSerializer<T : ConfigData> {
    fun serialize(config: T)

    fun deserialize(): T

    fun interface Factory<T : ConfigData> {
        fun create(definition: Config, configClass: Class<T>): ConfigSerializer<T>
    }
}

class GsonConfigSerializer<T : ConfigData>(definition: Config, private val configClass: Class<T>) : ConfigSerializer<T> {
    private val path = Path.of("config", "${definition.name}.json")
    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun serialize(config: T) {
        Files.createDirectories(path.parent)
        Files.writeString(path, gson.toJson(config))
    }

    override fun deserialize(): T =
        if (Files.exists(path)) Files.newBufferedReader(path).use { gson.fromJson(it, configClass) }
        else configClass.getDeclaredConstructor().newInstance()
}
