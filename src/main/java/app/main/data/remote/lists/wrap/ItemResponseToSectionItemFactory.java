/*
 * Builds an ItemResponseToSectionItem from the AppConfiguration and an
 * ImageResponseToSectionImage, resolving each when get runs and making a new mapper on every call.
 * Both SectionResponseToSection and SectionRepository take this mapper in their constructors.
 */
package app.main.data.remote.lists.wrap;

import dagger.internal.Factory;
import app.lists.wrap.ImageResponseToSectionImage;
import app.lists.wrap.ItemResponseToSectionItem;

import javax.inject.Provider;

import app.model.AppConfiguration;

public final class ItemResponseToSectionItemFactory implements Factory {
  public final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Supplies the image mapper, which is passed second.
   */
  public final Provider<ImageResponseToSectionImage> storeProvider;

  public ItemResponseToSectionItemFactory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<ImageResponseToSectionImage> storeProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return new ItemResponseToSectionItem(appConfigurationProvider.get(), storeProvider.get());
  }
}
