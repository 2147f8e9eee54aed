// Stand-in for the Mapbox Navigation SDK 1.x (not served): only the members that NavigationActivity calls.
package com.mapbox.navigation.ui.listeners;

import com.mapbox.api.directions.v5.models.BannerInstructions;

/** Sees each banner instruction before it is shown; what it returns is shown. */
public interface BannerInstructionsListener {
    BannerInstructions willDisplay(BannerInstructions instructions);
}
