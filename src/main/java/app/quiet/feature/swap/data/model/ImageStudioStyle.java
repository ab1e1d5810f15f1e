/*
 * Lists the studio portrait styles, each carrying the id that getId reports through Identifiable.
 * Ids take the hyphenated lowercase form of the constant name, e.g. VOGUE_NOIR gives vogue-noir,
 * matching HaircutStyle rather than HairColor.
 */
package app.quiet.feature.swap.data.model;

import swapmodel.ImageStudioStyleCompanion;
import swapmodel.Identifiable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ImageStudioStyle implements Identifiable {
    EXECUTIVE_POSE("executive-pose"),
    CASUAL_NATURAL("casual-natural"),
    BOLD_PROFESSIONAL("bold-professional"),
    VOGUE_PASTEL("vogue-pastel"),
    VOGUE_NOIR("vogue-noir"),
    VOGUE_BEIGE("vogue-beige"),
    SOFT_ELEGANCE("soft-elegance"),
    CLEAN_PORTRAIT("clean-portrait"),
    BUSINESS_FORMAL("business-formal"),
    TECH_OFFICE("tech-office");

    public static final EnumEntries<ImageStudioStyle> entries = EnumEntriesKt.enumEntries(values());
    public static final ImageStudioStyleCompanion Companion = new ImageStudioStyleCompanion();
    /**
     * Fixed per constant at construction and never reassigned; getId returns it as is.
     */
    public final String wireId;

    private ImageStudioStyle(String wireId) {
        this.wireId = wireId;
    }

    @Override
    public String getId() {
        return this.wireId;
    }

    public static EnumEntries<ImageStudioStyle> getEntries() {
        return entries;
    }
}
