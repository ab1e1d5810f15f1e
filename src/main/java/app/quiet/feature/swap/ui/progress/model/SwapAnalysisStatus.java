/*
 * Names the four states of the swap analysis on the progress screen: not started, running, failed,
 * or succeeded.
 */
package app.quiet.feature.swap.ui.progress.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SwapAnalysisStatus {
    IDLE,
    ANALYZING,
    FAILED,
    SUCCESS;

    public static final EnumEntries<SwapAnalysisStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SwapAnalysisStatus> getEntries() {
        return entries;
    }
}
