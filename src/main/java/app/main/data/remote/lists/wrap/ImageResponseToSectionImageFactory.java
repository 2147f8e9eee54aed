/*
 * Supplies a new ImageResponseToSectionImage on each get call; it has no dependencies, so
 * InstanceHolder keeps one shared factory. ItemResponseToSectionItemFactory takes this type.
 */
package app.main.data.remote.lists.wrap;

import dagger.internal.Factory;
import app.lists.wrap.ImageResponseToSectionImage;

public final class ImageResponseToSectionImageFactory implements Factory {
  @Override
  public Object get() {
    return new ImageResponseToSectionImage();
  }

  public static final class InstanceHolder {
    public static final ImageResponseToSectionImageFactory INSTANCE = new ImageResponseToSectionImageFactory();
  }
}
