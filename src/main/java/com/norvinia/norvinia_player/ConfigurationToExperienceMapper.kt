package com.norvinia.norvinia_player

import app.feature.ColorParser
import javax.inject.Inject

/**
 * Held by NorviniaDependencies; parses the colours of a host-given configuration.
 */
internal class ConfigurationToExperienceMapper @Inject constructor(
    private val colorParser: ColorParser
)
