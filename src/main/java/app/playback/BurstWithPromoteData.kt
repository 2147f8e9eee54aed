/*
 * Bundles a Burst with a PromoteData into one value-compared pair.
 */
package app.playback

import app.model.Burst
import app.model.PromoteData

data class BurstWithPromoteData(
        val burst: Burst,
        val promoteData: PromoteData
)
