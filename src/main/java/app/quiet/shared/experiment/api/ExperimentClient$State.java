/*
 * Tracks the four load states of the experiment client, from not started through loading to either
 * failure or success.
 */
package app.quiet.shared.experiment.api;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ExperimentClient$State {
    NOT_STARTED,
    LOADING,
    FAILED,
    SUCCESS;

    public static final EnumEntries<ExperimentClient$State> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ExperimentClient$State> getEntries() {
        return entries;
    }
}
