// Stand-in for Cloth Config's config holder. A Java interface, so that Kotlin calls getConfig() both
// as a method (001_simplehud) and as the property .config (002_client).
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();

    void save();
}
