/*
 * Dagger factory for NorviniaPlayerSdkEventPayloadProvider, which needs no inputs. create always
 * returns the one factory in InstanceHolder, while each get builds a new provider.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

public final class NorviniaPlayerSdkEventPayloadProvider_Factory implements Factory<NorviniaPlayerSdkEventPayloadProvider> {
  @Override
  public NorviniaPlayerSdkEventPayloadProvider get() {
    return newInstance();
  }

  public static NorviniaPlayerSdkEventPayloadProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NorviniaPlayerSdkEventPayloadProvider newInstance() {
    return new NorviniaPlayerSdkEventPayloadProvider();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NorviniaPlayerSdkEventPayloadProvider_Factory INSTANCE = new NorviniaPlayerSdkEventPayloadProvider_Factory();
  }
}
