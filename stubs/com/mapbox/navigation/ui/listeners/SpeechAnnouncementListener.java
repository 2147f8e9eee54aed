// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.ui.listeners;

import com.mapbox.api.directions.v5.models.VoiceInstructions;

/** Sees each voice instruction before it is spoken; what it returns is spoken. */
public interface SpeechAnnouncementListener {
    VoiceInstructions willVoice(VoiceInstructions announcement);
}
