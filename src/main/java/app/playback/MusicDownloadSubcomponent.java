/*
 * Dagger subcomponent that injects MusicDownloadService; the nested factory is what dagger.android
 * uses to create it.
 */
package app.playback;

import com.norvinia.media.download.MusicDownloadService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MusicDownloadSubcomponent extends AndroidInjector<MusicDownloadService> {
  @Subcomponent.Factory
  interface MusicDownloadSubcomponentFactory extends AndroidInjector.Factory<MusicDownloadService> {
  }
}
