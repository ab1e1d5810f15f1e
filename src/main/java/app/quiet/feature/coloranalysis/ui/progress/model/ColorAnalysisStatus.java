package app.quiet.feature.coloranalysis.ui.progress.model;

import enumentries.ArrayEntryList;
import enumentries.EntryList;

import enumsupport.EntriesFactory;

/**
 * There are four states in this declaration order. IDLE comes first, so it has ordinal 0.
 */
public enum ColorAnalysisStatus {
    IDLE, ANALYZING, FAILED, SUCCESS;

    public static final ArrayEntryList entries = EntriesFactory.fromValues(values());

    public static EntryList getEntries() {
        return entries;
    }
}
