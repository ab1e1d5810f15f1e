/*
 * Four states for color analysis progress, with an entries list built once from values() and
 * returned by getEntries().
 */
package app.quiet.feature.coloranalysis.ui.progress.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ColorAnalysisStatus {
    IDLE, ANALYZING, FAILED, SUCCESS;

    public static final EnumEntries<ColorAnalysisStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ColorAnalysisStatus> getEntries() {
        return entries;
    }
}
