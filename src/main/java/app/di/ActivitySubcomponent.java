/*
 * Dagger subcomponent that injects FeedFragment, created through its nested AndroidInjector
 * factory.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ActivitySubcomponent extends AndroidInjector<FeedFragment> {

    @Subcomponent.Factory
    interface ActivitySubcomponentFactory extends AndroidInjector.Factory<FeedFragment> {}
}
