/*
 * Dagger subcomponent whose injector fills the fields of a PlaylistListFragment. Its nested
 * factory creates that injector for a given fragment instance.
 */
package app.di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeatureSubcomponent extends AndroidInjector<PlaylistListFragment> {
  @Subcomponent.Factory
  interface FeatureSubcomponentFactory extends AndroidInjector.Factory<PlaylistListFragment> {
  }
}
