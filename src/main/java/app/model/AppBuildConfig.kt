/*
 * Build and OS details; version and versionNumber both return versionName.
 */
package app.model

data class AppBuildConfig(val versionName: String, val osModel: String, val osVersion: String) {
    val version: String get() = versionName

    val versionNumber: String get() = versionName
}
