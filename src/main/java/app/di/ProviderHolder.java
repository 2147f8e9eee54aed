/*
 * Bundles the thirteen Dagger providers that ViewModelFactory needs to build HomeFeedViewModel, so
 * that factory takes one object instead of thirteen arguments. Each field is final and set once in
 * the constructor. Nothing here calls get(), so no dependency is created until ViewModelFactory
 * asks for one. The fields are declared in the same order as the HomeFeedViewModel constructor
 * arguments, which ViewModelFactory reads off one by one.
 */
package app.di;

import javax.inject.Provider;

import app.burst.bin.AppSettingsLoader;
import app.burst.bin.PlayHistoryHandler;
import app.burst.bin.SectionObserver;
import app.di.factory.SectionFactory;
import app.feature.ResourceProvider;
import app.feature.SingleLiveEvent;
import app.feature.UrlOpener;
import app.model.AppDispatchers;
import app.model.PlayRequest;
import app.model.RepositoryError;
import app.model.SectionBase;
import app.util.EventTracker;
import app.util.UuidProvider;

public final class ProviderHolder {
    public final Provider<AppDispatchers> configProvider;
    /**
     * The three SingleLiveEvent providers differ only in payload type: SectionBase here, then
     * PlayRequest, then RepositoryError.
     */
    public final Provider<SingleLiveEvent<SectionBase>> loaderProvider;
    public final Provider<SingleLiveEvent<PlayRequest>> cacheProvider;
    public final Provider<SingleLiveEvent<RepositoryError>> trackLoaderProvider;
    public final Provider<ResourceProvider> queueProvider;
    public final Provider<SectionObserver> prefsProvider;
    public final Provider<SectionFactory> analyticsProvider;
    public final Provider<EventTracker> storageProvider;
    public final Provider<PlayHistoryHandler> playHistoryHandlerProvider;
    public final Provider<UrlOpener> helperProvider;
    public final Provider<AppSettingsLoader> appSettingsLoaderProvider;
    public final Provider<SectionDispatcher> sectionDispatcherProvider;
    public final Provider<UuidProvider> uuidProviderProvider;

    /**
     * Arguments are positional and every one has a distinct type, generic argument included, so
     * passing two in swapped places fails to compile instead of silently wiring the wrong
     * dependency.
     */
    public ProviderHolder(
            Provider<AppDispatchers> configProvider,
            Provider<SingleLiveEvent<SectionBase>> loaderProvider,
            Provider<SingleLiveEvent<PlayRequest>> cacheProvider,
            Provider<SingleLiveEvent<RepositoryError>> trackLoaderProvider,
            Provider<ResourceProvider> queueProvider,
            Provider<SectionObserver> prefsProvider,
            Provider<SectionFactory> analyticsProvider,
            Provider<EventTracker> storageProvider,
            Provider<PlayHistoryHandler> playHistoryHandlerProvider,
            Provider<UrlOpener> helperProvider,
            Provider<AppSettingsLoader> appSettingsLoaderProvider,
            Provider<SectionDispatcher> sectionDispatcherProvider,
            Provider<UuidProvider> uuidProviderProvider
            ) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.cacheProvider = cacheProvider;
        this.trackLoaderProvider = trackLoaderProvider;
        this.queueProvider = queueProvider;
        this.prefsProvider = prefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.playHistoryHandlerProvider = playHistoryHandlerProvider;
        this.helperProvider = helperProvider;
        this.appSettingsLoaderProvider = appSettingsLoaderProvider;
        this.sectionDispatcherProvider = sectionDispatcherProvider;
        this.uuidProviderProvider = uuidProviderProvider;
    }
}
