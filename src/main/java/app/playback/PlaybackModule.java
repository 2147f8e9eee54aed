/*
 * Dagger module with no bindings of its own; it includes both MediaModule classes, from
 * app.player.media and from app.playback.
 */
package app.playback;

@dagger.Module(
    includes = {
        app.player.media.MediaModule.class,
        MediaModule.class
    }
)
public abstract class PlaybackModule {
}
