/*
 * Describes the three swap features by the resources a screen needs for each: a progress title, a
 * result title, a string array of scan steps and a lowercase name for tracking. Screens read these
 * through the public fields or getters, and entries lists the constants in declaration order.
 */
package app.quiet.core.commons.ui.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import io.fenlenix.colorme.R;

public enum SwapFeatureTypeUiState {
    /**
     * HAIRCUT takes its result title from swap_result_title, while the other two use titles named
     * after their feature, so edits to that string show up here.
     */
    HAIRCUT(
            R.string.swap_haircut_progress_title,
            R.string.swap_result_title,
            R.array.swap_scan_haircut_steps,
            "haircut"
    ),
    HAIR_COLOR(
            R.string.swap_haircolor_progress_title,
            R.string.swap_haircolor_result_title,
            R.array.swap_scan_haircolor_steps,
            "hair_color"
    ),
    IMAGE_STUDIO(
            R.string.swap_imagestudio_progress_title,
            R.string.swap_imagestudio_result_title,
            R.array.swap_scan_studio_steps,
            "image_studio"
    );

    public static final EnumEntries<SwapFeatureTypeUiState> entries = EnumEntriesKt.enumEntries(values());
    public final int progressTitleRes;
    public final int resultTitleRes;
    /**
     * Points to an array resource, not a single string, so it has to be read as a string array.
     */
    public final int scanStatusStepsRes;
    public final String trackingName;

    SwapFeatureTypeUiState(
            int progressTitleRes,
            int resultTitleRes,
            int scanStatusStepsRes,
            String trackingName
    ) {
        this.progressTitleRes = progressTitleRes;
        this.resultTitleRes = resultTitleRes;
        this.scanStatusStepsRes = scanStatusStepsRes;
        this.trackingName = trackingName;
    }

    public static EnumEntries<SwapFeatureTypeUiState> getEntries() {
        return entries;
    }

    public final int getProgressTitleRes() {
        return progressTitleRes;
    }

    public final int getResultTitleRes() {
        return resultTitleRes;
    }

    public final int getScanStatusStepsRes() {
        return scanStatusStepsRes;
    }

    public final String getTrackingName() {
        return trackingName;
    }
}
