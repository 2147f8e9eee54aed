/*
 * Empty injectable singleton that holds no state; the no-argument constructor is its injection
 * point.
 */
package app.coordinator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class Coordinator {
  @Inject
  public Coordinator() {
  }
}
