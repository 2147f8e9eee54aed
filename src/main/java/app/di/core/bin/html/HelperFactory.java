/*
 * Creates a fresh Helper on each get(); HelperFactoryHolder keeps one reusable factory instance.
 */
package app.di.core.bin.html;

import dagger.internal.Factory;

public final class HelperFactory implements Factory {
  @Override
  public Object get() {
    return new Helper();
  }

  public static final class HelperFactoryHolder {
    public static final HelperFactory instance = new HelperFactory();
  }
}
