/*
 * Dagger factory that builds a new PreferencesStore on each get() from a Gson, a SharedPreferences
 * and a ResourceProvider.
 */
package app.di.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feature.ResourceProvider;

public final class GsonStoreFactory implements Factory<PreferencesStore> {
    public final Provider<Gson> gsonProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ResourceProvider> cacheManagerProvider;

    public GsonStoreFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider, Provider<ResourceProvider> cacheManagerProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public PreferencesStore get() {
        // Arguments go in the order Gson, SharedPreferences, ResourceProvider. All three providers
        // are queried only here, so nothing is resolved when the factory itself is built.
        return new PreferencesStore(gsonProvider.get(), preferencesProvider.get(), cacheManagerProvider.get());
    }
}
