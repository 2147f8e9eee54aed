/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package app.player.ui;

import dagger.Module;

@Module
public abstract class PlayerModule {
}
