// Stand-in for Cloth Config's config holder. A Java interface, so that Kotlin calls getConfig() both
// as a method (module simplehud) and as the property .config (module client).
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();

    void save();
}
