/*
 * Dagger factory for the list of OkHttp interceptors. Each get reads a BuildTypeProvider and runs
 * InterceptorsModule.provideInterceptors. For Debug builds that returns a one-element list holding
 * a body-level HttpLoggingInterceptor, and for any other build type it returns an empty list.
 */
package com.norvinia.norvinia_player.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import app.util.BuildTypeProvider;
import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final Provider<BuildTypeProvider> deviceInfoProvider;

  public InterceptorsModule_ProvideInterceptorsFactory(Provider<BuildTypeProvider> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(deviceInfoProvider.get());
  }

  public static InterceptorsModule_ProvideInterceptorsFactory create(
      Provider<BuildTypeProvider> deviceInfoProvider) {
    return new InterceptorsModule_ProvideInterceptorsFactory(deviceInfoProvider);
  }

  public static List<Interceptor> provideInterceptors(BuildTypeProvider deviceInfo) {
    // The module builds a new list, and in Debug a new logging interceptor, on each call, so two
    // gets give two separate lists.
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.provideInterceptors(deviceInfo));
  }
}
