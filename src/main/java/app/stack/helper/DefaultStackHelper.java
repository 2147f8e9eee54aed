/*
 * Empty HelperMarker.MarkerImpl implementation that Dagger builds through its no-argument
 * constructor.
 */
package app.stack.helper;

import javax.inject.Inject;

import app.core.marker.HelperMarker;

public final class DefaultStackHelper implements HelperMarker.MarkerImpl {

    @Inject
    public DefaultStackHelper() {
    }
}
