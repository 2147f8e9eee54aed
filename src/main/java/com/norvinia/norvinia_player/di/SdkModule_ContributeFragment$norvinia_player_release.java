/*
 * Registers MiniPlayer for member injection. A subcomponent's factory is bound into the
 * AndroidInjector factory map under MiniPlayer's class, so a dispatching injector can find it and
 * inject a MiniPlayer instance.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.MiniPlayer;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.class)
public abstract class SdkModule_ContributeFragment$norvinia_player_release {
  private SdkModule_ContributeFragment$norvinia_player_release() {
  }

  /**
   * Binds, not Provides, so the abstract module needs no instance.
   */
  @Binds
  @IntoMap
  @ClassKey(MiniPlayer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MiniPlayerSubcomponent.Factory builder);

  @Subcomponent
  public interface MiniPlayerSubcomponent extends AndroidInjector<MiniPlayer> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MiniPlayer> {
    }
  }
}
