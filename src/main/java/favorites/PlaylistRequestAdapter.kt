/*
 * Holds the ColumnAdapter that stores SourceType values as Strings.
 */
package favorites

import app.player.factory.source.SourceType
import com.squareup.sqldelight.ColumnAdapter

class PlaylistRequestAdapter(
  val sourceTypeAdapter: ColumnAdapter<SourceType, String>
)
