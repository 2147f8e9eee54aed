/*
 * Dagger factory that builds a new IntroFlags from the injected SharedPreferences each time get()
 * is called.
 */
package app.di.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<IntroFlags> {
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public IntroFlags get() {
        // Preferences are resolved here rather than in the constructor, so creating the factory
        // never reads them.
        SharedPreferences preferences = this.preferencesProvider.get();
        return new IntroFlags(preferences);
    }
}
