/*
 * Pairs each haircut style shown in the swap UI with its preview drawable. Its 18 constants match
 * HaircutStyle's by name and order, so PIXIE has ordinal 15 in both, and keeping that match means
 * changing both enums together.
 */
package app.quiet.feature.swap.ui.component.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import io.fenlenix.colorme.R;

public enum HaircutStyleUiState {
    WAVY_LOB(R.drawable.img_style_haircut_wavy_lob),
    MICRO_BANGS(R.drawable.img_style_haircut_micro_bangs),
    BRAIDS_BANGS(R.drawable.img_style_haircut_braids_bangs),
    DOUBLE_BUN(R.drawable.img_style_haircut_double_bun),
    CURTAIN_BANGS_UPDO(R.drawable.img_style_haircut_curtain_bangs_updo),
    LOOSE_UPDO(R.drawable.img_style_haircut_loose_updo),
    SHORT_WAVY_BOB(R.drawable.img_style_haircut_short_wavy_bob),
    LONG_WAVY(R.drawable.img_style_haircut_long_wavy),
    CURLY_SHOULDER(R.drawable.img_style_haircut_curly_shoulder),
    BOB_BANGS(R.drawable.img_style_haircut_bob_bangs),
    LONG_WAVY_CENTER(R.drawable.img_style_haircut_long_wavy_center),
    LONG_STRAIGHT_BANGS(R.drawable.img_style_haircut_long_straight_bangs),
    SLEEK_BACK(R.drawable.img_style_haircut_sleek_back),
    MESSY_BUN(R.drawable.img_style_haircut_messy_bun),
    WAVY_BANGS(R.drawable.img_style_haircut_wavy_bangs),
    PIXIE(R.drawable.img_style_haircut_pixie),
    LONG_STRAIGHT(R.drawable.img_style_haircut_long_straight),
    AFRO(R.drawable.img_style_haircut_afro);

    public static final EnumEntries<HaircutStyleUiState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Drawable names use underscores, e.g. img_style_haircut_wavy_lob, while the matching
     * HaircutStyle id is wavy-lob, so the resource name cannot be built from the wire id without
     * swapping hyphens for underscores.
     */
    public final int imageRes;

    private HaircutStyleUiState(int imageRes) {
        this.imageRes = imageRes;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public static EnumEntries<HaircutStyleUiState> getEntries() {
        return entries;
    }
}
