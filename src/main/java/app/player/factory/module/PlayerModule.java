/*
 * Dagger module whose only content is an include of an empty nested module.
 */
package app.player.factory.module;

@dagger.Module(includes = PlayerModule.BindingsModule.class)
public abstract class PlayerModule {

    @dagger.Module
    public static final class BindingsModule {
    }

}
