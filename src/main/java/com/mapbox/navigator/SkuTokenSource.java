package com.mapbox.navigator;

import androidx.annotation.NonNull;

public abstract class SkuTokenSource {
  /**
   * Native handle; zero by default and never written here.
   */
  private long peer = 0;

  /**
   * Current SKU token.
   */
  @NonNull
  public abstract String getToken();

  /**
   * Automatically invoked by the platform's GC.
   */
  @Override
  public native void finalize() throws Throwable;
}
