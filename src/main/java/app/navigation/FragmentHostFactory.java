/*
 * Dagger factory that builds a new FragmentNavigator on every get() call, wrapping whatever
 * FragmentHost the injected provider returns.
 */
package app.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentHostFactory implements Factory {

    public final Provider<FragmentHost> hostProvider;

    public FragmentHostFactory(Provider<FragmentHost> host) {
        hostProvider = host;
    }

    @Override
    public Object get() {
        // The host is fetched per call rather than stored, so each navigator gets the provider's
        // current host.
        FragmentHost host = hostProvider.get();
        FragmentNavigator navigator = new FragmentNavigator(host);
        return navigator;
    }
}
