/*
 * SQLDelight database handle: Transacter supplies transactions, and four accessors return non-null
 * query groups; version, as an interface field, is implicitly static and final.
 */
package app.data.burst;

import com.squareup.sqldelight.Transacter;

import db.PlaylistRequestQueries;

import favorites.FavoriteBurstQueries;
import favorites.ListenedBurstQueries;
import favorites.PlayHistoryQueries;

import org.jetbrains.annotations.NotNull;

public interface AppDatabase extends Transacter {
	int version = 0;

	@NotNull
	FavoriteBurstQueries search();

	@NotNull
	PlaylistRequestQueries history();

	@NotNull
	ListenedBurstQueries playlist();

	@NotNull
	PlayHistoryQueries settings();
}
