package app.data.burst;

import com.squareup.sqldelight.Transacter;

import favorites.FavoriteBurstQueries2;
import favorites.FavoriteBurstQueries;
import favorites.ListenedBurstQueries;
import favorites.PlayHistoryQueries;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Transacter, so calls on all four query sets can share one transaction.
 */
public interface AppDatabase extends Transacter {
	int version = 0;

	@NotNull
	FavoriteBurstQueries search();

	@NotNull
	FavoriteBurstQueries2 history();

	@NotNull
	ListenedBurstQueries playlist();

	@NotNull
	PlayHistoryQueries settings();
}
