/*
 * Injectable class with no fields or methods beyond its injector-visible constructor.
 */
package app.util;

import javax.inject.Inject;

public final class EventSession {
  @Inject
  public EventSession() {
  }
}
