package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;

public abstract class LocationObserver {
  /**
   * Native handle; starts at zero and no Java code in this class writes it.
   */
  private long peer = 0;

  /**
   * New User/Device location.
   */
  public abstract void onLocationChanged(@androidx.annotation.NonNull Point point);

  /**
   * Automatically invoked by the platform's GC.
   */
  @Override
  public native void finalize() throws Throwable;
}
