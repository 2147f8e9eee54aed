/*
 * Helper is injectable through its empty no-argument constructor and holds no state.
 */
package app.di.core.bin.html;

import javax.inject.Inject;

public final class Helper {
  @Inject
  public Helper() {
  }
}
