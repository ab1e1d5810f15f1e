package app.quiet.shared.experiment.api.model;

import enums.EntriesFactory;

import entries.ArrayEntryList;
import entries.EntryList;

import variants.ExperimentVariantCompanion;

public enum ExperimentVariant {
    CONTROL("control"),
    TREATMENT("treatment"),
    /**
     * rawValue differs from name(), e.g. NOT_ASSIGNED is "not-assigned", so matching a string must
     * use rawValue, not valueOf.
     */
    NOT_ASSIGNED("not-assigned");

    public static final ArrayEntryList entries = EntriesFactory.create(values());
    public static final ExperimentVariantCompanion Companion = new ExperimentVariantCompanion();
    public final String rawValue;

    private ExperimentVariant(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static EntryList getEntries() {
        return entries;
    }
}
