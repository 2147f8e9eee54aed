/*
 * Implements ViewModelCreator by building a HomeFeedViewModel from the thirteen providers held in
 * ProviderHolder plus the SavedStateHandle passed to create.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.modules.ViewModelCreator;

public class ViewModelFactory implements ViewModelCreator {
    public final ProviderHolder providerHolder;

    public ViewModelFactory(ProviderHolder providerHolder) {
        this.providerHolder = providerHolder;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Every provider is resolved on each create call, so each view model gets whatever
        // instances those providers return at that moment. The holder's values go in field order,
        // and the SavedStateHandle comes last.
        return new HomeFeedViewModel(
                providerHolder.configProvider.get(),
                providerHolder.loaderProvider.get(),
                providerHolder.cacheProvider.get(),
                providerHolder.trackLoaderProvider.get(),
                providerHolder.queueProvider.get(),
                providerHolder.prefsProvider.get(),
                providerHolder.analyticsProvider.get(),
                providerHolder.storageProvider.get(),
                providerHolder.playHistoryHandlerProvider.get(),
                providerHolder.helperProvider.get(),
                providerHolder.appSettingsLoaderProvider.get(),
                providerHolder.sectionDispatcherProvider.get(),
                providerHolder.uuidProviderProvider.get(),
                savedStateHandle);
    }
}
