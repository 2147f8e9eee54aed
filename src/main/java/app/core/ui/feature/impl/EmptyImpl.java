package app.core.ui.feature.impl;

import app.util.ShowEvent;

/**
 * Implementation that basically does nothing
 * */
public final class EmptyImpl implements ShowEvent {}
