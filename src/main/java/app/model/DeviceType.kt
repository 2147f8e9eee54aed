package app.model

/**
 * The device the player runs on; its name is sent to the backend as the device parameter.
 */
enum class DeviceType { Mobile, Auto, Automotive }
