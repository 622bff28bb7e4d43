// Stand-in for androidx.media's AudioAttributesImplApi21: keeps the attributes it wraps.
package androidx.media;

import android.media.AudioAttributes;

/**
 * Implements none of the real class's getters.
 */
public class AudioAttributesImplApi21 implements AudioAttributesImpl {
  public AudioAttributes mAudioAttributes;

  public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
    mAudioAttributes = audioAttributes;
  }
}
