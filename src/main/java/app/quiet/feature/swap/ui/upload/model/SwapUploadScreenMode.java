package app.quiet.feature.swap.ui.upload.model;

import enums.EntriesFactory;

import entries.ArrayEntryList;
import entries.EntryList;

/**
 * Mixed-case names, so name() gives e.g. "CameraPreview".
 */
public enum SwapUploadScreenMode {
    Default,
    CameraPreview,
    CameraConfirmation;

    public static final ArrayEntryList entries = EntriesFactory.create(values());

    public static EntryList getEntries() {
        return entries;
    }
}
