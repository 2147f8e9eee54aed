/*
 * Dagger subcomponent injecting PlayerFragment; its factory creates the injector from the fragment
 * instance.
 */
package app.player.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PlayerSubcomponent extends AndroidInjector<PlayerFragment> {
  @Subcomponent.Factory
  interface PlayerSubcomponentFactory extends AndroidInjector.Factory<PlayerFragment> {}
}
