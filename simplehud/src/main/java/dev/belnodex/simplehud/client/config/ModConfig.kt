/*
 * Defines the settings tree that AutoConfig stores under the name simplehud. Each HUD element has
 * its own nested class, shown as a collapsible group in the generated settings screen. Every
 * element class repeats one shape: an enabled flag, a HudAnchor, a text template with braced
 * tokens, and integer X and Y values. Field initializers serve as the defaults, since instances
 * come from the no-argument constructors.
 */
package dev.belnodex.simplehud.client.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry

@Config(name = "simplehud")
class ModConfig: ConfigData {
    @ConfigEntry.Gui.CollapsibleObject
    var generalSettings = GeneralSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var fpsSettings = FpsSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var pingSettings = PingSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var cpsSettings = CpsSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var locSettings = LocSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var timeSettings = TimeSettings()

    @ConfigEntry.Gui.CollapsibleObject
    var dateSettings = DateSettings()

    class GeneralSettings {
        var hideOnF1: Boolean = true
        var hideOnF3: Boolean = false

        var hideOnChat: Boolean = false
        var hideOnESC: Boolean = false

        var backgroundEnabled: Boolean = true

        // No bounds annotation is present, so nothing in this class limits the scale's range.
        var textScale: Float = 1.0f
    }

    class FpsSettings {
        var fpsEnabled = true

        var fpsAnchor = HudAnchor.TOP_LEFT
        var fpsString = "{FPS}ғᴘs"
        /**
         * The three top-left elements share X 7 and step Y by 14: 5, 19, 33.
         */
        var fpsX = 7
        var fpsY = 5
    }

    class PingSettings {
        var pingEnabled: Boolean = true

        var pingAnchor: HudAnchor = HudAnchor.TOP_LEFT
        var pingString: String = "{PING}ᴍs"
        var pingX: Int = 7
        var pingY: Int = 19
    }

    class CpsSettings {
        var cpsEnabled: Boolean = true

        var cpsAnchor: HudAnchor = HudAnchor.TOP_LEFT
        /**
         * {L} and {R} are separate tokens divided by a literal bar.
         */
        var cpsString: String = "{L} | {R}"
        var cpsX: Int = 7
        var cpsY: Int = 33
    }

    class LocSettings {
        var locEnabled: Boolean = true

        var locAnchor: HudAnchor = HudAnchor.BOTTOM_LEFT
        var locString: String = "📌 {X}, {Y}, {Z} ({D})"
        var locX: Int = 7
        /**
         * Loc and date both use Y 4 but differ in anchor, bottom-left versus bottom-right.
         */
        var locY: Int = 4
    }

    class TimeSettings {
        var timeEnabled: Boolean = true

        var timeAnchor: HudAnchor = HudAnchor.BOTTOM_RIGHT
        var timeString: String = "⌚ {H}:{M}:{S}"
        var timeX: Int = 7
        var timeY: Int = 18
    }

    class DateSettings {
        var dateEnabled: Boolean = true

        var dateAnchor: HudAnchor = HudAnchor.BOTTOM_RIGHT
        var dateString: String = "📆 {D}.{M}.{Y}"
        var dateX: Int = 7
        var dateY: Int = 4
    }

}
