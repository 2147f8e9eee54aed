/*
 * Returns the coordinates held in player settings only while their time is earlier than a given
 * expiry date.
 */
package burst.share.expiry

import app.model.Coordinates
import app.repository.Listener
import app.repository.Marker2
import app.settings.PlayerSettings
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

class ShareUrlExpiryPolicy @Inject constructor(private val locationService: Marker2,
                                               private val userPreferences: PlayerSettings) : Listener {
    override fun getIfNotExpired(expireDate: ZonedDateTime): Coordinates? {
        // A null filter, or a time equal to or after expireDate, yields null; locationService is
        // not used.
        return userPreferences.filter?.takeIf { it.time.isBefore(expireDate) }
    }
}
