// Stand-in for Mapbox navigation-native (not served): only the types that src/main/java/com/mapbox/navigator names.
package com.mapbox.navigator;

import com.mapbox.bindgen.Expected;
import java.util.List;

public interface DecodeCallback {
    void run(List<Expected<Location, String>> results);
}
