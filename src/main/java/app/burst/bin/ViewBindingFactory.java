/*
 * Builds a KeywordSelectionUseCase that combines AppDispatchers with a SaveUserUseCase and a
 * DeleteKeywordUseCase, the types that ChannelBindingFactory and ScannerBindingFactory produce.
 */
package app.burst.bin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.AppDispatchers;

public final class ViewBindingFactory implements Factory<KeywordSelectionUseCase> {
  public final Provider<AppDispatchers> stateProvider;

  public final Provider<SaveUserUseCase> saveUserUseCaseProvider;

  public final Provider<DeleteKeywordUseCase> deleteKeywordUseCaseProvider;

  public ViewBindingFactory(Provider<AppDispatchers> stateProvider,
      Provider<SaveUserUseCase> saveUserUseCaseProvider,
      Provider<DeleteKeywordUseCase> deleteKeywordUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.deleteKeywordUseCaseProvider = deleteKeywordUseCaseProvider;
  }

  /**
   * Each call asks for a save use case and a delete use case; if those providers are the unscoped
   * factories, every keyword selection use case gets its own pair.
   */
  @Override
  public KeywordSelectionUseCase get() {
    return new KeywordSelectionUseCase(stateProvider.get(), saveUserUseCaseProvider.get(), deleteKeywordUseCaseProvider.get());
  }
}
