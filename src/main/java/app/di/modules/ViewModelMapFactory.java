/*
 * Dagger factory that builds a ViewModelFactory from two maps keyed by ViewModel class. One map
 * holds ViewModelCreator entries, which need a SavedStateHandle, and the other holds plain
 * ViewModel providers.
 */
package app.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, ViewModelCreator<? extends ViewModel>>> viewModelCreatorsProvider;

  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider;

  public ViewModelMapFactory(
      Provider<Map<Class<? extends ViewModel>, ViewModelCreator<? extends ViewModel>>> viewModelCreatorsProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersProvider) {
    this.viewModelCreatorsProvider = viewModelCreatorsProvider;
    this.viewModelProvidersProvider = viewModelProvidersProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Both maps are read from their providers on each get(), and the creators map is passed first,
    // so each ViewModelFactory receives whatever maps the providers return at that call.
    return new ViewModelFactory(viewModelCreatorsProvider.get(), viewModelProvidersProvider.get());
  }
}
