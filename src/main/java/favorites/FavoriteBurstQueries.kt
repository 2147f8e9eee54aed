/*
 * Declares the favorite-burst queries: read every row as an SQLDelight Query, insert one, delete
 * one by id.
 */
package favorites

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteBurstQueries : Transacter {
  fun selectAll(): Query<FavoriteBurst>

  fun insert(
    id: String,
    title: String,
    subtitle: String,
    duration: Long
  )

  fun delete(id: String)
}
