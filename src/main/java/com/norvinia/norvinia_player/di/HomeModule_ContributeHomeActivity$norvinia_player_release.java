/*
 * Module built from HomeModule's ContributesAndroidInjector. It declares a subcomponent for
 * HomeActivity and binds that subcomponent's factory into the map keyed by HomeActivity's class,
 * which a DispatchingAndroidInjector looks up when the activity asks to be injected.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.class)
public abstract class HomeModule_ContributeHomeActivity$norvinia_player_release {
  /**
   * The private constructor keeps the module from being instantiated, because Dagger reads only
   * its bindings.
   */
  private HomeModule_ContributeHomeActivity$norvinia_player_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {
    }
  }
}
