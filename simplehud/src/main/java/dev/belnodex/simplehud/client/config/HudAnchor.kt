/*
 * Lists the five screen positions available as a HUD element's anchor.
 */
package dev.belnodex.simplehud.client.config

enum class HudAnchor {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER
}
