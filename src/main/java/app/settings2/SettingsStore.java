/*
 * Singleton in-memory map of string settings kept in insertion order. It is written only through
 * putIfAbsent and read through the public entries map.
 */
package app.settings2;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public final class SettingsStore {
  public final Map<String, String> entries;

  @Inject
  public SettingsStore() {
    this.entries = new LinkedHashMap<>();
  }

  // Keeps the first non-null value stored for each key.
  @Nullable
  public Object putIfAbsent(@NotNull String key, @Nullable String value) {
    if (value != null) {

      // Example: storing "a" with "x" and then "a" with "y" leaves "x", because the second call
      // changes nothing.
      if (!this.entries.containsKey(key)) {
        this.entries.put(key, value);
      }
    }

    return Unit.INSTANCE;
  }
}
