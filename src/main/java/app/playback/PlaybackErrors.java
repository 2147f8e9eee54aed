package app.playback;

/**
 * GenericErrorType has one constant. LocationErrorType separates four distinct failure causes.
 */
public interface PlaybackErrors {
  /** Searches bursts for the query and hands their metadata on. */
  void search(@org.jetbrains.annotations.NotNull String query, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super java.util.List<android.support.v4.media.MediaMetadataCompat>, kotlin.Unit> callback);

  /** Resolves a browsed media id into the bursts' metadata and the id to start at (null when it does not resolve). */
  void fetchMusic(@org.jetbrains.annotations.NotNull String mediaId, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super kotlin.Pair<? extends java.util.List<android.support.v4.media.MediaMetadataCompat>, String>, kotlin.Unit> callback);


  public enum GenericErrorType {
    Error;
  }

  public enum LocationErrorType {
    ConnectionError,
    HttpError,
    NoLocationPermission,
    GpsDisabled;
  }

}
