/*
 * BuildTypeProvider whose provide() always returns BuildType.Release; its empty @Inject
 * constructor lets Dagger build it.
 */
package app.feature;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.model.BuildType;
import app.util.BuildTypeProvider;

public final class ReleaseProvider implements BuildTypeProvider {
  @Inject
  public ReleaseProvider() {
  }

  @NotNull
  @Override
  public BuildType provide() {
    return BuildType.Release;
  }
}
