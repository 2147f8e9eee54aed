/*
 * Supplies a new QueryIdMapper, which takes no constructor arguments, on every get call;
 * InstanceHolder shares one factory.
 */
package app.main.data.remote.core.factory;

import dagger.internal.Factory;
import app.core.factory.QueryIdMapper;

public final class QueryIdMapperFactory implements Factory {
  @Override
  public Object get() {
    return new QueryIdMapper();
  }

  public static final class InstanceHolder {
    public static final QueryIdMapperFactory INSTANCE = new QueryIdMapperFactory();
  }
}
