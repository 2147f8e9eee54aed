/*
 * Builds a new SQLDelight Android driver for the app schema on the provided context under a fixed
 * database name, failing through Dagger's non-null check if none results.
 */
package app.player.factory.module

import android.content.Context
import app.playhistory.db.AppDatabaseImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AndroidDriverFactory(
        private val contextProvider: Provider<Context>
) : Factory<SqlDriver> {
    override fun get(): SqlDriver {
        return Preconditions.checkNotNullFromProvides(AndroidSqliteDriver(
                AppDatabaseImpl.DatabaseSchema,
                contextProvider.get(),
                "com_norvinia_database"
        ))
    }
}
