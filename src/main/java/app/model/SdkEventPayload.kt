/*
 * Groups an application key, an optional experience id and player settings into one value.
 */
package app.model

data class SdkEventPayload(
    val applicationKey: String,
    val experienceId: String?,
    val playerSettings: PlayerSettings
)
