package app.util

/** The name the event loggers give the device type source (the caller's DeviceTypeGetter). */
typealias RequestSourceProvider = DeviceTypeGetter
