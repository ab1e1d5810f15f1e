/*
 * Enumerates the places from which a paywall can be opened, giving each constant an OriginValue
 * built from a fixed snake_case string. Callers read that value through origin or getOrigin().
 * They can also walk every constant in declaration order through the entries list, which is built
 * once from values() when the class loads. A static PaywallOriginCompanion instance is created
 * alongside the constants.
 */
package app.quiet.core.commons.paywall;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import paywallorigin.PaywallOriginCompanion;

import tracking.OriginValue;

public enum WhatColorsPaywallOrigin {
    Onboarding(new OriginValue("onboarding")),
    HomeTopAppBar(new OriginValue("home_top_appbar")),
    ProfileTopAppBar(new OriginValue("profile_top_appbar")),
    SettingsUpgradeCard(new OriginValue("settings_upgrade_card")),
    HomeHairColorCard(new OriginValue("home_haircolor_card")),
    HomeImageStudioCard(new OriginValue("home_image_studio_card")),
    ProfileHairColorCard(new OriginValue("profile_haircolor_card")),
    ProfileHaircutCard(new OriginValue("profile_haircut_card")),
    ProfileImageStudioCard(new OriginValue("profile_image_studio_card")),
    SwapHomeHairColorCard(new OriginValue("swap_home_haircolor_card")),
    SwapHomeHaircutCard(new OriginValue("swap_home_haircut_card")),
    SwapHomeImageStudioCard(new OriginValue("swap_home_image_studio_card")),
    /**
     * This string does not follow the constant name: SwapHomePremiumCard reports
     * swap_home_swap_left_card, so matching recorded origins against constant names will miss it.
     */
    SwapHomePremiumCard(new OriginValue("swap_home_swap_left_card")),
    SwapResultHaircutCard(new OriginValue("swap_result_haircut_card")),
    SwapResultHaircolorCard(new OriginValue("swap_result_haircolor_card")),
    ColorAnalysisResultHairColorCard(new OriginValue("color_analysis_result_haircolor_card")),
    ColorAnalysisResultCta(new OriginValue("color_analysis_result_cta")),
    ColorAnalysisResultPaletteSwipe(new OriginValue("color_analysis_result_palette_swipe")),
    ColorAnalysisResultPalette(new OriginValue("color_analysis_result_palette")),
    ColorAnalysisResultBadShades(new OriginValue("color_analysis_result_bad_shades")),
    ColorAnalysisResultAccessories(new OriginValue("color_analysis_result_accessories")),
    ColorAnalysisResultCelebrity(new OriginValue("color_analysis_result_celebrity")),
    AppColdStart(new OriginValue("app_cold_start")),
    BackgroundToForeground(new OriginValue("background_to_foreground")),
    ColorAnalysis(new OriginValue("color_analysis"));

    /**
     * A Kotlin EnumEntries over values(), created once and shared, so getEntries() returns the
     * same list on every call rather than cloning an array the way values() does.
     */
    public static final EnumEntries<WhatColorsPaywallOrigin> entries = EnumEntriesKt.enumEntries(values());
    public static final PaywallOriginCompanion Companion = new PaywallOriginCompanion();
    public final OriginValue origin;

    WhatColorsPaywallOrigin(OriginValue origin) {
        this.origin = origin;
    }

    public static EnumEntries<WhatColorsPaywallOrigin> getEntries() {
        return entries;
    }

    public final OriginValue getOrigin() {
        return origin;
    }
}
