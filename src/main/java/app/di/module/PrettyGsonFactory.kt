/*
 * Supplies a Gson that writes indented, multi-line JSON; parsing is unaffected.
 */
package app.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions

class PrettyGsonFactory : Factory<Gson> {

    companion object {
        /**
         * A shared factory instance; each get() call still builds a new Gson.
         */
        val instance = PrettyGsonFactory()
    }

    override fun get(): Gson {
        return Preconditions.checkNotNullFromProvides(
            GsonBuilder()
                .setPrettyPrinting()
                .create()
        )
    }
}
