package app.di.core.bin.html;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ColorParser;

public final class ConnectorFactory implements Factory {
  public final Provider<ColorParser> parserProvider;

  public final Provider<Helper> helperProvider;

  @Override
  public Object get() {
    // Argument order, ColorParser then Helper, must match the PlayerExperienceMapper constructor.
    // Both providers are queried on every call.
    return new PlayerExperienceMapper(parserProvider.get(), helperProvider.get());
  }

  public ConnectorFactory(Provider<ColorParser> parserProvider,
      Provider<Helper> helperProvider) {
    this.parserProvider = parserProvider;
    this.helperProvider = helperProvider;
  }
}
