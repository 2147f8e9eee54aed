/*
 * ViewModelCreator that builds a PlaylistsViewModel. create() takes one value from each of the
 * thirteen providers held in ViewModelDependencies and passes the SavedStateHandle as the last
 * argument.
 */
package app.di.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.modules.ViewModelCreator;

@SuppressWarnings("unchecked")
public class BoundViewModelFactory implements ViewModelCreator {
  public final ViewModelDependencies dependencies;

  public BoundViewModelFactory(ViewModelDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Every provider is queried on each create() call, so each new ViewModel gets whatever its
    // provider returns at that moment. The argument order follows the field order of
    // ViewModelDependencies.
    return new PlaylistsViewModel(
        dependencies.dispatchersProvider.get(),
        dependencies.sessionStoreProvider.get(),
        dependencies.uiEventsProvider.get(),
        dependencies.errorEventsProvider.get(),
        dependencies.navigationEventsProvider.get(),
        dependencies.cacheManagerProvider.get(),
        dependencies.audioRepositoryProvider.get(),
        dependencies.sessionManagerProvider.get(),
        dependencies.connectivityMonitorProvider.get(),
        dependencies.shareManagerProvider.get(),
        dependencies.playerControllerProvider.get(),
        dependencies.analyticsTrackerProvider.get(),
        dependencies.screenStateProvider.get(),
    handle
    );
  }
}
