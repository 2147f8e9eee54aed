/*
 * Dagger module with no bindings itself; it pulls in PlaybackModule and its own empty nested
 * module.
 */
package app.playback;

@dagger.Module(
    includes = {
        PlaybackModule.class,
        AppProvidesModule.NestedProvidesModule.class
    }
)
public abstract class AppProvidesModule {
  @dagger.Module
  public static final class NestedProvidesModule {
  }
}
