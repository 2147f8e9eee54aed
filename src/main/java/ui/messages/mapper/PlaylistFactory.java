/*
 * Dagger factory that, on every get() call, takes a ResourceProvider from its provider and passes
 * it to a new PlayableItemMapper.
 */
package ui.messages.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ResourceProvider;

public final class PlaylistFactory implements Factory {
  public final Provider<ResourceProvider> resourceProvider;

  public PlaylistFactory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Object get() {
    return new PlayableItemMapper(resourceProvider.get());
  }
}
