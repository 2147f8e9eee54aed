package app.di.core.bin.html;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util.ValueLookup;

public final class ConnectorFactory implements Factory {
  public final Provider<ValueLookup> parserProvider;

  public final Provider<Helper> helperProvider;

  @Override
  public Object get() {
    // Argument order, ValueLookup then Helper, must match the PlayerExperienceMapper constructor.
    // Both providers are queried on every call.
    return new PlayerExperienceMapper(parserProvider.get(), helperProvider.get());
  }

  public ConnectorFactory(Provider<ValueLookup> parserProvider,
      Provider<Helper> helperProvider) {
    this.parserProvider = parserProvider;
    this.helperProvider = helperProvider;
  }
}
