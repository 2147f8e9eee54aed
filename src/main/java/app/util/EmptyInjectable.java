/*
 * Injectable class with no state or behaviour; its constructor only lets the injector create it.
 */
package app.util;

import javax.inject.Inject;

public final class EmptyInjectable {
  @Inject
  public EmptyInjectable() {
  }
}
