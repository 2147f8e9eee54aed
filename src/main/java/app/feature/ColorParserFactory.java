/*
 * Dagger factory returning a fresh ColorParser per get(); InstanceHolder holds one shared factory
 * instance.
 */
package app.feature;

import dagger.internal.Factory;

public final class ColorParserFactory implements Factory {
  @Override
  public Object get() {
    return new ColorParser();
  }

  public static final class InstanceHolder {
    public static final ColorParserFactory INSTANCE = new ColorParserFactory();
  }
}
