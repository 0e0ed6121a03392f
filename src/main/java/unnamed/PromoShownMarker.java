/*
 * Takes VoiceSettings and returns a copy with languagePromoShown set; copyOnWrite must come before
 * the write so the input stays unchanged.
 */
package unnamed;

import com.google.common.base.Function;

/** Marks the voice language promo as shown. */
public final class PromoShownMarker implements Function<Object, Object> {

  @Override
  public final Object apply(Object settings) {
    ProtoBuilder builder = ((VoiceSettings) settings).toBuilder();
    builder.copyOnWrite();
    ((VoiceSettings) builder.instance).languagePromoShown = true;
    return builder.build();
  }
}
