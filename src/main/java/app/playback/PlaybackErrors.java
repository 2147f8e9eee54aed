package app.playback;

/**
 * GenericErrorType has one constant. LocationErrorType separates four distinct failure causes.
 */
public interface PlaybackErrors {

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
