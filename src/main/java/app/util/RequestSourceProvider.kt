package app.util

/** The request source that the SDK's event loggers read: the device-type getter. */
typealias RequestSourceProvider = DeviceTypeGetter
