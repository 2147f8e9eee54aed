/*
 * Immutable model of one advertisement. Its nullable nested Payload holds the ad's audio source,
 * duration, placement, provider and reporting data.
 */
package app.model

data class Advertisement(val burstUrl:String?,
                         val type: String,
                         val payload: Payload?) {
    data class Payload(val id: String,
                       val audioURL: String,
                       val durationInS: Double,
                       val pixelURL: String,
                       val position: String,
                       val provider: String,
                       val reportingData: List<ReportingData>)
}
