/*
 * Lists the four answer choices for the first onboarding quiz question, each tied to the string
 * resource shown as its label. entries gives them in declaration order.
 */
package app.quiet.feature.onboarding.ui.component.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import io.fenlenix.colorme.R;

public enum GoalUiState {
    DISCOVER_SUITS_ME(R.string.onboarding_quiz1_choice_discover),
    BUILD_OUTFITS(R.string.onboarding_quiz1_choice_outfits),
    TRANSFORM_LOOK(R.string.onboarding_quiz1_choice_transform),
    EXPLORING(R.string.onboarding_quiz1_choice_exploring);

    public static final EnumEntries<GoalUiState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id, which the UI resolves to text; no text is stored here.
     */
    public final int labelRes;

    GoalUiState(int labelRes) {
        this.labelRes = labelRes;
    }

    public static EnumEntries<GoalUiState> getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
