/*
 * Lists the four answer choices for the second onboarding quiz question, each holding the string
 * resource used as its label. getEntries() returns them in declaration order.
 */
package app.quiet.feature.onboarding.ui.component.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import io.fenlenix.colorme.R;

public enum StruggleUiState {
    MATCHING_COLORS(R.string.onboarding_quiz2_choice_colors),
    PUTTING_OUTFITS(R.string.onboarding_quiz2_choice_outfits),
    FEELING_CONFIDENT(R.string.onboarding_quiz2_choice_confident),
    KNOWING_FLATTERS(R.string.onboarding_quiz2_choice_flatters);

    public static final EnumEntries<StruggleUiState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id for the label, which has to be resolved through resources before
     * it is shown.
     */
    public final int labelRes;

    StruggleUiState(int labelRes) {
        this.labelRes = labelRes;
    }

    public static EnumEntries<StruggleUiState> getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
