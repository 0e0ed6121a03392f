/*
 * Shows the voice language promo tooltip when the value passed in is Boolean.FALSE. It points the
 * voice session at the language button's root view, builds a tooltip anchored to the language
 * title and records the showing in the voice settings data store.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;

public final class VoiceLanguagePromoCallback implements ObjectConsumer {

    public final VoiceSearchFragment fragment;

    public VoiceLanguagePromoCallback(VoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object promoShown) {
        // Only an explicit FALSE shows the promo; TRUE and null both skip it.
        if (Objects.equals((Boolean) promoShown, Boolean.FALSE)) {
            fragment.voiceSession.setRootView(fragment.languageButton.getRootView());
            // A tooltip that is already showing suppresses both this tooltip and the settings
            // update.
            if (!fragment.voiceSession.isTooltipShowing()) {
                PromoTooltipBuilder tooltipBuilder = PromoTooltip.builder();
                String promoTooltipText = fragment.getString(R.string.select_voice_language_promo);
                PromoTooltipBuilderImpl promoConfigBuilder = (PromoTooltipBuilderImpl) tooltipBuilder;
                promoConfigBuilder.text = promoTooltipText;
                promoConfigBuilder.anchor = fragment.languageTitle;
                promoConfigBuilder.setPlacement(2);
                promoConfigBuilder.setDismissBehavior(1);
                promoConfigBuilder.setWidthRatio(0.6f);
                fragment.voiceSession.showTooltip(tooltipBuilder.build());
                // Remembers that the promo was shown.
                VoiceSettingsStore voiceSettings = (VoiceSettingsStore) fragment.voiceSettingsSupplier.get();
                PromoShownMarker promoShownMarker = new PromoShownMarker();
                // The update callback runs on whichever thread completes it, because of the direct
                // executor.
                voiceSettings.dataStore.update(promoShownMarker, MoreExecutors.directExecutor());
            }
        }
    }
}
