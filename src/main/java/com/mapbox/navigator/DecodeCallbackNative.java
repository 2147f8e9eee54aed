package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Callback's native implementation that can be passed to the {@link OpenLRDecoder#decode(List, Standard, DecodeCallback)}
 * method.
 */
public final class DecodeCallbackNative implements DecodeCallback {
  /**
   * Native handle behind this callback; set only by the private constructor, so no other class can
   * create an instance with new.
   */
  private long peer;

  private DecodeCallbackNative(long peer) {
    this.peer = peer;
  }

  /**
   * Triggered after decode has finished
   * @param results list of expected results (a location or an error)
   */
  @Override
  public native void run(@androidx.annotation.NonNull List<Expected<Location,
    String>> results);

  /**
   * Method used by the platform's GC.
   */
  @Override
  public native void finalize() throws Throwable;
}
