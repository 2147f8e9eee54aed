/*
 * Two settings tabs, Category and Settings, in declaration order.
 */
package app.model;

public enum SettingsTab {
    Category,
    Settings
}
