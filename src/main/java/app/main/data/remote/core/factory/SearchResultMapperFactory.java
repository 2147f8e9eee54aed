/*
 * Builds a SearchResultMapper around a BurstMapper obtained from the source provider when get
 * runs, so each call yields a new mapper.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.BurstMapper;
import app.core.factory.SearchResultMapper;

import javax.inject.Provider;

public final class SearchResultMapperFactory implements Factory {
  public final Provider<BurstMapper> source;

  public SearchResultMapperFactory(Provider<BurstMapper> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new SearchResultMapper(source.get());
  }
}
