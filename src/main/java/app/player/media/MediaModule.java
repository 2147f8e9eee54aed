/*
 * An empty Dagger module that declares no bindings and has only a public no-argument constructor.
 */
package app.player.media;

import dagger.Module;

@Module
public final class MediaModule {
  public MediaModule() {
  }
}
