/*
 * Assembles the app database from the provided SQL driver and three per-table adapters, so that
 * date and enum columns are converted on each read and write. The listened-burst table gets the
 * offset date adapter and play history gets the zoned one, which is why both adapter providers are
 * needed. SQLDelight's enum adapter stores the source type as the enum constant's name.
 */
package app.player.factory.module

import app.data.burst.AppDatabase
import app.playhistory.db.AppDatabaseImpl
import app.player.factory.provider.OffsetDateTimeAdapter
import app.player.factory.provider.ZonedDateTimeAdapter
import app.player.factory.source.SourceType
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Preconditions
import favorites.ListenedBurstRow
import favorites.PlayHistoryAdapter
import favorites.PlaylistRequestAdapter
import javax.inject.Provider

class DatabaseFactory(
        private val driverProvider: Provider<SqlDriver>,
        private val dateAdapterProvider: Provider<ZonedDateTimeAdapter>,
        private val offsetDateAdapterProvider: Provider<OffsetDateTimeAdapter>
) : Factory<AppDatabase> {
    override fun get(): AppDatabase {
        // A new database object is built on every get call.
        return Preconditions.checkNotNullFromProvides(
                AppDatabaseImpl(
                driverProvider.get(), ListenedBurstRow.ListenedBurstAdapter(
                    offsetDateAdapterProvider.get()),
                PlayHistoryAdapter(
                    dateAdapterProvider.get()),
                PlaylistRequestAdapter(
                    sourceTypeAdapter = EnumColumnAdapter<SourceType>())
            )
        )
    }
}
