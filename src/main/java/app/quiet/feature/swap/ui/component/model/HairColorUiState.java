/*
 * Pairs each hair color shown in the swap UI with the drawable used as its preview image. Its
 * constants have the same names in the same order as HairColor's 24, so SKY_BLUE has ordinal 18 in
 * both; adding, removing or reordering a color in only one of the two enums breaks that match.
 * Each drawable name is img_style_haircolor_ followed by the lowercase constant name.
 */
package app.quiet.feature.swap.ui.component.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import io.fenlenix.colorme.R;

public enum HairColorUiState {
    PLATINUM_BLONDE(R.drawable.img_style_haircolor_platinum_blonde),
    GOLDEN_BLONDE(R.drawable.img_style_haircolor_golden_blonde),
    ASH_BLONDE(R.drawable.img_style_haircolor_ash_blonde),
    DARK_BLONDE(R.drawable.img_style_haircolor_dark_blonde),
    COPPER_RED(R.drawable.img_style_haircolor_copper_red),
    BRIGHT_RED(R.drawable.img_style_haircolor_bright_red),
    AUBURN(R.drawable.img_style_haircolor_auburn),
    BURGUNDY(R.drawable.img_style_haircolor_burgundy),
    LIGHT_BROWN(R.drawable.img_style_haircolor_light_brown),
    JET_BLACK(R.drawable.img_style_haircolor_jet_black),
    HOT_PINK(R.drawable.img_style_haircolor_hot_pink),
    PASTEL_PINK(R.drawable.img_style_haircolor_pastel_pink),
    LAVENDER(R.drawable.img_style_haircolor_lavender),
    DEEP_PURPLE(R.drawable.img_style_haircolor_deep_purple),
    TEAL(R.drawable.img_style_haircolor_teal),
    FOREST_GREEN(R.drawable.img_style_haircolor_forest_green),
    EMERALD(R.drawable.img_style_haircolor_emerald),
    NAVY_BLUE(R.drawable.img_style_haircolor_navy_blue),
    SKY_BLUE(R.drawable.img_style_haircolor_sky_blue),
    MINT_GREEN(R.drawable.img_style_haircolor_mint_green),
    CORAL(R.drawable.img_style_haircolor_coral),
    ORANGE(R.drawable.img_style_haircolor_orange),
    SILVER_GREY(R.drawable.img_style_haircolor_silver_grey),
    BLACK(R.drawable.img_style_haircolor_black);

    public static final EnumEntries<HairColorUiState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * A drawable resource id from R, read through getImageRes; it is set once per constant and
     * holds no color value of its own.
     */
    public final int imageRes;

    private HairColorUiState(int imageRes) {
        this.imageRes = imageRes;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public static EnumEntries<HairColorUiState> getEntries() {
        return entries;
    }
}
