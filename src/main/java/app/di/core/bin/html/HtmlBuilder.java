/*
 * Adds labelled lines to an HTML fragment: for label "Size" and value "3", appendRow appends
 * "Size: 3<br/>" and returns the same builder.
 */
package app.di.core.bin.html;

import javax.inject.Inject;

public final class HtmlBuilder {
  @Inject
  public HtmlBuilder() {
  }

  public final StringBuilder appendRow(StringBuilder stringBuilder, String label, String value) {
    // A null value adds nothing, not even the label.
    if (value != null) {
      stringBuilder.append(label);
      stringBuilder.append(": ");
      stringBuilder.append(value);
      stringBuilder.append("<br/>");
    }
    return stringBuilder;
  }
}
