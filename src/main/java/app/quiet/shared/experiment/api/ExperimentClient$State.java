package app.quiet.shared.experiment.api;

import enums.EntriesFactory;

import entries.ArrayEntryList;
import entries.EntryList;

/**
 * values(), and with it entries, keeps this declared order.
 */
public enum ExperimentClient$State {
    NOT_STARTED,
    LOADING,
    FAILED,
    SUCCESS;

    public static final ArrayEntryList entries = EntriesFactory.create(values());

    public static EntryList getEntries() {
        return entries;
    }
}
