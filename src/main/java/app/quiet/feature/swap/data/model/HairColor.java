/*
 * Lists the hair colors offered for a swap, each with the lowercase id that getId reports through
 * Identifiable. Each id is the constant name in lowercase with its underscores kept, e.g.
 * COPPER_RED gives copper_red. legacyIdMap adds older ids that resolve to current constants.
 */
package app.quiet.feature.swap.data.model;

import swapmodel.HairColorCompanion;
import swapmodel.Identifiable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public enum HairColor implements Identifiable {
    PLATINUM_BLONDE("platinum_blonde"),
    GOLDEN_BLONDE("golden_blonde"),
    ASH_BLONDE("ash_blonde"),
    DARK_BLONDE("dark_blonde"),
    COPPER_RED("copper_red"),
    BRIGHT_RED("bright_red"),
    AUBURN("auburn"),
    BURGUNDY("burgundy"),
    LIGHT_BROWN("light_brown"),
    JET_BLACK("jet_black"),
    HOT_PINK("hot_pink"),
    PASTEL_PINK("pastel_pink"),
    LAVENDER("lavender"),
    DEEP_PURPLE("deep_purple"),
    TEAL("teal"),
    FOREST_GREEN("forest_green"),
    EMERALD("emerald"),
    NAVY_BLUE("navy_blue"),
    SKY_BLUE("sky_blue"),
    MINT_GREEN("mint_green"),
    CORAL("coral"),
    ORANGE("orange"),
    SILVER_GREY("silver_grey"),
    BLACK("black");

    public static final EnumEntries<HairColor> entries = EnumEntriesKt.enumEntries(values());
    public static final HairColorCompanion Companion = new HairColorCompanion();
    // Older color ids mapped to the colors that replace them.
    public static final Object legacyIdMap = MapsKt.mapOf(new Pair[]{new Pair("blond", GOLDEN_BLONDE), new Pair("red", BRIGHT_RED), new Pair("pink", PASTEL_PINK), new Pair("violet", DEEP_PURPLE), new Pair("green", EMERALD), new Pair("blue", SKY_BLUE), new Pair("ginger", ORANGE)});
    public final String wireId;

    private HairColor(String wireId) {
        this.wireId = wireId;
    }

    /**
     * Exposes legacyIdMap typed as Map, since the field itself is declared Object.
     */
    public static final Map access$getLEGACY_ID_MAP$cp() {
        return (Map) legacyIdMap;
    }

    @Override
    public String getId() {
        return this.wireId;
    }

    public static EnumEntries<HairColor> getEntries() {
        return entries;
    }
}
