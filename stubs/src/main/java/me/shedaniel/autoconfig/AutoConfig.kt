// Stand-in for Cloth Config's AutoConfig: registers config classes, each with one config object that
// its serializer loads at registration and saves on request.
package me.shedaniel.autoconfig

import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.ConfigSerializer

interface ConfigData

object AutoConfig {
    private val holders = mutableMapOf<Class<*>, ConfigHolder<*>>()

    @JvmStatic
    fun <T : ConfigData> register(configClass: Class<T>, factory: ConfigSerializer.Factory<T>): ConfigHolder<T> {
        val serializer = factory.create(configClass.getAnnotation(Config::class.java), configClass)
        val config = serializer.deserialize()
        return object : ConfigHolder<T> {
            override fun getConfig() = config

            override fun save() = serializer.serialize(config)
        }.also { holders[configClass] = it }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : ConfigData> getConfigHolder(configClass: Class<T>) = holders[configClass] as ConfigHolder<T>?
        ?: throw RuntimeException("Config ${configClass.name} has not been registered")
}
