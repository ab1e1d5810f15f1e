package app.quiet.feature.onboarding.ui.component.model;

import enumentries.ArrayEntryList;
import enumentries.EntryList;

import enumsupport.EntriesFactory;

import io.fenlenix.colorme.R;

/**
 * Each choice maps to a string resource for its label. Resource ids can change between builds, so
 * store name() rather than labelRes.
 */
public enum GoalUiState {
    DISCOVER_SUITS_ME(R.string.onboarding_quiz1_choice_discover),
    BUILD_OUTFITS(R.string.onboarding_quiz1_choice_outfits),
    TRANSFORM_LOOK(R.string.onboarding_quiz1_choice_transform),
    EXPLORING(R.string.onboarding_quiz1_choice_exploring);

    /**
     * Entries follow declaration order, so moving a constant changes the order of anything built
     * from entries.
     */
    public static final ArrayEntryList entries = EntriesFactory.fromValues(values());
    public final int labelRes;

    GoalUiState(int labelRes) {
        this.labelRes = labelRes;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
