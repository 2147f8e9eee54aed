/*
 * Singleton in-memory map from a platform type's name to its list of sections, filled through
 * putList; the map is public, so readers use entries directly.
 */
package app.lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.PlatformType;
import app.model.Section;

@Singleton
public final class NamedListStore {
  public final Map<String, List<Section>> entries;

  @Inject
  public NamedListStore() {
    this.entries = new LinkedHashMap<>();
  }

  // Stores the list under the type's name; a null list is ignored.
  @Nullable
  public Object putList(@NotNull PlatformType type, @Nullable List list) {
    if (list != null) {

      // A later list under the same name replaces the earlier one, and LinkedHashMap keeps that
      // key's original position.
      this.entries.put(type.name(), list);
    }

    // Returns Unit.INSTANCE whether or not anything was stored.
    return Unit.INSTANCE;
  }
}
