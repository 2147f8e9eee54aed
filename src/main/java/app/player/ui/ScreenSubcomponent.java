/*
 * Dagger subcomponent injecting FullPlayerFragment; its factory creates the injector from the
 * fragment instance.
 */
package app.player.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ScreenSubcomponent extends AndroidInjector<FullPlayerFragment> {
  @Subcomponent.Factory
  interface ScreenSubcomponentFactory extends AndroidInjector.Factory<FullPlayerFragment> {}
}
