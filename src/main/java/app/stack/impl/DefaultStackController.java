/*
 * Empty EventMarker implementation that Dagger builds through its injectable no-argument
 * constructor.
 */
package app.stack.impl;

import javax.inject.Inject;

import app.util.EventMarker;

public final class DefaultStackController implements EventMarker {

    @Inject
    public DefaultStackController() {
    }
}
