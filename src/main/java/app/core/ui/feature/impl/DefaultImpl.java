/*
 * ShowEvent implementation with no members beyond an @Inject constructor Dagger can call.
 */
package app.core.ui.feature.impl;

import javax.inject.Inject;

import app.util.ShowEvent;

public final class DefaultImpl implements ShowEvent {

    @Inject
    public DefaultImpl() {}
}
