/*
 * Holds app settings; subscriptionKeyProvider yields the key, possibly null, only when invoked.
 */
package app.model

data class AppConfiguration(
        val appKey: String,
        val mixpanelToken: String,
        val authorities: String,
        val appBuildConfig: AppBuildConfig,
        val serviceHomeConfiguration: CarMode,
        val subscriptionKeyProvider: () -> String?
)
