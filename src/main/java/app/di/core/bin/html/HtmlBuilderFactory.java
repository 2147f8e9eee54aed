/*
 * Creates a new HtmlBuilder on each get(); the nested holder keeps a single shared factory
 * instance.
 */
package app.di.core.bin.html;

import dagger.internal.Factory;

public final class HtmlBuilderFactory implements Factory {
  @Override
  public Object get() {
    return new HtmlBuilder();
  }

  public static final class HtmlBuilderFactoryHolder {
    public static final HtmlBuilderFactory instance = new HtmlBuilderFactory();
  }
}
