/*
 * Builds a SectionResponseToSection around an ItemResponseToSectionItem obtained when get runs,
 * making a new one on each call. SectionsMapperFactory in turn takes this type, giving the chain
 * SectionsMapper, SectionResponseToSection, ItemResponseToSectionItem.
 */
package app.main.data.remote.lists.wrap;

import dagger.internal.Factory;
import app.lists.wrap.ItemResponseToSectionItem;
import app.lists.wrap.SectionResponseToSection;

import javax.inject.Provider;

public final class SectionResponseToSectionFactory implements Factory {
  public final Provider<ItemResponseToSectionItem> itemMapperProvider;

  public SectionResponseToSectionFactory(Provider<ItemResponseToSectionItem> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public Object get() {
    return new SectionResponseToSection(itemMapperProvider.get());
  }
}
