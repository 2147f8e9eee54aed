/*
 * Dagger subcomponent for injecting MusicService, created through its nested
 * AndroidInjector.Factory.
 */
package app.playback;

import com.norvinia.media.MusicService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MusicServiceSubcomponent extends AndroidInjector<MusicService> {
  @Subcomponent.Factory
  interface MusicServiceSubcomponentFactory extends AndroidInjector.Factory<MusicService> {
  }
}
