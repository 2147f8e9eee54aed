/*
 * Holds a player's x and y coordinates, its panel state and an optional timestamp.
 */
package app.player.position

import org.threeten.bp.LocalDateTime

class PlayerSnapshot(
        val x: Int,
        val y: Int,
        val playerState: PanelState,
        val timestamp: LocalDateTime?
                    )
