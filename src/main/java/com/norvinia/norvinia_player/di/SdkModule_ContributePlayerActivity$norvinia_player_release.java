/*
 * Registers PlayerActivity for member injection. Its subcomponent factory goes into the
 * AndroidInjector factory map keyed by PlayerActivity's class, and a dispatching injector uses
 * that entry when the activity asks for its fields to be filled.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.PlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.class)
public abstract class SdkModule_ContributePlayerActivity$norvinia_player_release {
  private SdkModule_ContributePlayerActivity$norvinia_player_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(PlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so PlayerActivity's fields come from bindings
   * its parent graph can reach.
   */
  @Subcomponent
  public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerActivity> {
    }
  }
}
