/*
 * Builds a SectionRepository from seven injected dependencies: the experience and sections APIs, a
 * RetrofitRunner, a SectionsMapper, an ItemResponseToSectionItem mapper, a BuildTypeProvider and a
 * NamedListStore. The constructor only stores the providers, so nothing is created until get runs.
 * get asks each provider once, left to right, and returns a new repository on every call.
 */
package app.lists;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.ExperienceApi;
import app.api.SectionsApi;
import app.di.core.RetrofitRunner;
import app.lists.wrap.ItemResponseToSectionItem;
import app.lists.wrap.SectionsMapper;
import app.util.BuildTypeProvider;

public final class SectionRepositoryFactory implements Factory {
  public final Provider<ExperienceApi> experienceApiProvider;

  public final Provider<SectionsApi> sectionsApiProvider;

  /**
   * Supplies the RetrofitRunner, which is passed third.
   */
  public final Provider<RetrofitRunner> settingsProvider;

  public final Provider<SectionsMapper> sectionsMapperProvider;

  public final Provider<ItemResponseToSectionItem> wrapperProvider;

  /**
   * Supplies the BuildTypeProvider, which is passed sixth.
   */
  public final Provider<BuildTypeProvider> sectionSourceProvider;

  /**
   * Gives the repository a NamedListStore, whose entries map holds section lists keyed by type
   * name.
   */
  public final Provider<NamedListStore> listStoreProvider;

  public SectionRepositoryFactory(Provider<ExperienceApi> experienceApiProvider, Provider<SectionsApi> sectionsApiProvider,
      Provider<RetrofitRunner> settingsProvider, Provider<SectionsMapper> sectionsMapperProvider,
      Provider<ItemResponseToSectionItem> wrapperProvider, Provider<BuildTypeProvider> sectionSourceProvider,
      Provider<NamedListStore> listStoreProvider) {
    this.experienceApiProvider = experienceApiProvider;
    this.sectionsApiProvider = sectionsApiProvider;
    this.settingsProvider = settingsProvider;
    this.sectionsMapperProvider = sectionsMapperProvider;
    this.wrapperProvider = wrapperProvider;
    this.sectionSourceProvider = sectionSourceProvider;
    this.listStoreProvider = listStoreProvider;
  }

  @Override
  public Object get() {
    return new SectionRepository(experienceApiProvider.get(), sectionsApiProvider.get(), settingsProvider.get(), sectionsMapperProvider.get(), wrapperProvider.get(), sectionSourceProvider.get(), listStoreProvider.get());
  }
}
