/*
 * Gives ExoPlayer an extractor list with only an Mp3Extractor in it.
 */
package app.player.media;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

import org.jetbrains.annotations.NotNull;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {
  public static final Mp3ExtractorsFactory INSTANCE = new Mp3ExtractorsFactory();

  /**
   * A new extractor is created on each call, so separate parses never share one; the factory holds
   * no state, so INSTANCE is shared.
   */
  @Override
  @NotNull
  public Extractor[] createExtractors() {
    return new Extractor[]{new Mp3Extractor()};
  }
}
