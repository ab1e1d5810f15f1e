/*
 * Lists the five answer choices for the third onboarding quiz question, each holding the string
 * resource used as its label. The shared entries list keeps declaration order.
 */
package app.quiet.feature.onboarding.ui.component.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import io.fenlenix.colorme.R;

public enum StyleUiState {
    EFFORTLESS_MINIMAL(R.string.onboarding_quiz3_choice_minimal),
    CHIC_POLISHED(R.string.onboarding_quiz3_choice_chic),
    CONFIDENT_BOLD(R.string.onboarding_quiz3_choice_bold),
    TRENDY_EXPRESSIVE(R.string.onboarding_quiz3_choice_trendy),
    COMFORTABLE_RELAXED(R.string.onboarding_quiz3_choice_relaxed);

    public static final EnumEntries<StyleUiState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id; the displayed label text comes from resources, so changing the
     * wording means editing the resource, not this enum.
     */
    public final int labelRes;

    StyleUiState(int labelRes) {
        this.labelRes = labelRes;
    }

    public static EnumEntries<StyleUiState> getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
