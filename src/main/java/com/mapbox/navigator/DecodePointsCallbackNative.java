package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Callback's native implementation that can be passed to the {@link OpenLRDecoder#decodePoints(List, double, DecodePointsCallback)}
 * method.
 */
public final class DecodePointsCallbackNative implements DecodePointsCallback {
  /**
   * Native handle behind this callback; set only by the private constructor, so other classes
   * cannot create one with new and a chosen handle.
   */
  private long peer;

  private DecodePointsCallbackNative(long peer) {
    this.peer = peer;
  }

  /**
   * Triggered after decode points has finished
   * @param results list of expected lists of point location infos or an error
   */
  @Override
  public native void run(@androidx.annotation.NonNull List<Expected<List<OpenLRPointLocationInfo>,
          String>> results);

  /**
   * Method used by the platform's GC.
   */
  @Override
  public native void finalize() throws Throwable;
}
