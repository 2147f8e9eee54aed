/*
 * Dagger factory creating a new ProgressViewModel on every get(); InstanceHolder keeps a single
 * shared factory.
 */
package app.feature;

import dagger.internal.Factory;

public final class ProgressViewModelFactory implements Factory {
  @Override
  public Object get() {
    return new ProgressViewModel();
  }

  public static final class InstanceHolder {
    public static final ProgressViewModelFactory INSTANCE = new ProgressViewModelFactory();
  }
}
