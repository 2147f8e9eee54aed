/*
 * Pairs a user id with a device id, and equality needs both to match.
 */
package app.model

data class User(
    val userId: String,
    val deviceId: String
)
