/*
 * Dagger factory for ApiNonFatalExceptionLogger, the ErrorLogger that LoggerModule binds. Each get
 * takes a LogExperienceUseCase from its provider and builds a new logger around it. create wraps a
 * provider for the component's use.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.burst.bin.LogExperienceUseCase;

public final class ApiNonFatalExceptionLogger_Factory implements Factory<ApiNonFatalExceptionLogger> {
  private final Provider<LogExperienceUseCase> postSdkErrorProvider;

  public ApiNonFatalExceptionLogger_Factory(Provider<LogExperienceUseCase> postSdkErrorProvider) {
    this.postSdkErrorProvider = postSdkErrorProvider;
  }

  @Override
  public ApiNonFatalExceptionLogger get() {
    return newInstance(postSdkErrorProvider.get());
  }

  public static ApiNonFatalExceptionLogger_Factory create(
      Provider<LogExperienceUseCase> postSdkErrorProvider) {
    return new ApiNonFatalExceptionLogger_Factory(postSdkErrorProvider);
  }

  public static ApiNonFatalExceptionLogger newInstance(LogExperienceUseCase postSdkError) {
    return new ApiNonFatalExceptionLogger(postSdkError);
  }
}
