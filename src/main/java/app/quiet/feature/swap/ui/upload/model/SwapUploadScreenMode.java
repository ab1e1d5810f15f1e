/*
 * Names the three modes of the swap upload screen: the default view, a live camera preview, and
 * confirming a captured photo.
 */
package app.quiet.feature.swap.ui.upload.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SwapUploadScreenMode {
    Default,
    CameraPreview,
    CameraConfirmation;

    public static final EnumEntries<SwapUploadScreenMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SwapUploadScreenMode> getEntries() {
        return entries;
    }
}
