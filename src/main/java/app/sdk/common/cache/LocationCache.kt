package app.sdk.common.cache

import app.repository.Marker2
import javax.inject.Inject

/**
 * The location cache that LocationCachedRepository (ShareUrlExpiryPolicy) is built over.
 */
class LocationCache @Inject constructor() : Marker2
