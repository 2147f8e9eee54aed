/*
 * Builds a SectionsMapper around a SectionResponseToSection fetched from its provider when get
 * runs, making a new mapper on each call. SectionRepository takes a SectionsMapper as its fourth
 * constructor argument.
 */
package app.main.data.remote.lists.wrap;

import dagger.internal.Factory;
import app.lists.wrap.SectionResponseToSection;
import app.lists.wrap.SectionsMapper;

import javax.inject.Provider;

public final class SectionsMapperFactory implements Factory {
  public final Provider<SectionResponseToSection> sectionMapperProvider;

  public SectionsMapperFactory(Provider<SectionResponseToSection> sectionMapperProvider) {
    this.sectionMapperProvider = sectionMapperProvider;
  }

  @Override
  public Object get() {
    return new SectionsMapper(sectionMapperProvider.get());
  }
}
