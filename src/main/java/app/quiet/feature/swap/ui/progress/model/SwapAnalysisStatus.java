package app.quiet.feature.swap.ui.progress.model;

import enums.EntriesFactory;

import entries.ArrayEntryList;
import entries.EntryList;

/**
 * values(), and with it entries, keeps this declared order.
 */
public enum SwapAnalysisStatus {
    IDLE,
    ANALYZING,
    FAILED,
    SUCCESS;

    public static final ArrayEntryList entries = EntriesFactory.create(values());

    public static EntryList getEntries() {
        return entries;
    }
}
