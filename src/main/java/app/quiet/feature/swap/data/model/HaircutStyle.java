/*
 * Lists the haircut styles offered for a swap, each with the id that getId reports through
 * Identifiable. Each id is the constant name in lowercase with underscores replaced by hyphens,
 * e.g. CURTAIN_BANGS_UPDO gives curtain-bangs-updo, unlike HairColor, whose ids keep underscores.
 */
package app.quiet.feature.swap.data.model;

import swapmodel.HaircutStyleCompanion;
import swapmodel.Identifiable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HaircutStyle implements Identifiable {
    WAVY_LOB("wavy-lob"),
    MICRO_BANGS("micro-bangs"),
    BRAIDS_BANGS("braids-bangs"),
    DOUBLE_BUN("double-bun"),
    CURTAIN_BANGS_UPDO("curtain-bangs-updo"),
    LOOSE_UPDO("loose-updo"),
    SHORT_WAVY_BOB("short-wavy-bob"),
    LONG_WAVY("long-wavy"),
    CURLY_SHOULDER("curly-shoulder"),
    BOB_BANGS("bob-bangs"),
    LONG_WAVY_CENTER("long-wavy-center"),
    LONG_STRAIGHT_BANGS("long-straight-bangs"),
    SLEEK_BACK("sleek-back"),
    MESSY_BUN("messy-bun"),
    WAVY_BANGS("wavy-bangs"),
    PIXIE("pixie"),
    LONG_STRAIGHT("long-straight"),
    AFRO("afro");

    public static final EnumEntries<HaircutStyle> entries = EnumEntriesKt.enumEntries(values());
    public static final HaircutStyleCompanion Companion = new HaircutStyleCompanion();
    /**
     * Returned unchanged by getId, so changing a value changes the id this style is identified by.
     */
    public final String wireId;

    private HaircutStyle(String wireId) {
        this.wireId = wireId;
    }

    @Override
    public String getId() {
        return this.wireId;
    }

    public static EnumEntries<HaircutStyle> getEntries() {
        return entries;
    }
}
