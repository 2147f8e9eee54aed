/*
 * Empty Dagger module in app.playback, included by PlaybackModule; it adds no bindings.
 */
package app.playback;

@dagger.Module
public final class MediaModule {
}
