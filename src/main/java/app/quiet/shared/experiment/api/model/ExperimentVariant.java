/*
 * Names the experiment arms a user can fall into, each with the lowercase string held in rawValue.
 */
package app.quiet.shared.experiment.api.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import variants.ExperimentVariantCompanion;

public enum ExperimentVariant {
    CONTROL("control"),
    TREATMENT("treatment"),
    NOT_ASSIGNED("not-assigned");

    public static final EnumEntries<ExperimentVariant> entries = EnumEntriesKt.enumEntries(values());
    public static final ExperimentVariantCompanion Companion = new ExperimentVariantCompanion();
    /**
     * Not always the lowercase name: NOT_ASSIGNED carries not-assigned, with a hyphen where the
     * constant has an underscore.
     */
    public final String rawValue;

    private ExperimentVariant(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static EnumEntries<ExperimentVariant> getEntries() {
        return entries;
    }
}
