// Stand-in for androidx.media's AudioAttributesImpl: the type the holder returns.
package androidx.media;

/**
 * Declares no methods, unlike the real interface.
 */
public interface AudioAttributesImpl {
}
