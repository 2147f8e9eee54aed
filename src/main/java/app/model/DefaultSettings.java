/*
 * Holds one shared static User preset built from two fixed strings.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class DefaultSettings {
    @NotNull
    public static final User defaultAutomotive = new User("default_Automotive_Settings", "automotive");
}
