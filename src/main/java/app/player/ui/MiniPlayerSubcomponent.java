/*
 * Dagger subcomponent that injects members of MiniPlayerFragment; its nested factory's create
 * takes the fragment instance and returns an injector for it.
 */
package app.player.ui;

import com.norvinia.player.MiniPlayerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MiniPlayerSubcomponent extends AndroidInjector<MiniPlayerFragment> {
  @Subcomponent.Factory
  interface MiniPlayerSubcomponentFactory extends AndroidInjector.Factory<MiniPlayerFragment> {}
}
