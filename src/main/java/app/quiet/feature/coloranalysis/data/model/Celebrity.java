/*
 * Groups the 72 celebrity constants by seasonal color type through a static map from season name
 * to a list of six constants. The map is built once during class initialization, after all the
 * constants exist, because Java always initializes enum constants before later static fields. It
 * is stored as Object and read as a Map only through the static accessor. entries gives the
 * constants in declaration order.
 */
package app.quiet.feature.coloranalysis.data.model;

import celebrity.CelebrityCompanion;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public enum Celebrity {
    /**
     * Declaration order mirrors the map. Each row of six here is one season's list, in the same
     * order as the map's keys, so ordinals 0–5 belong to Bright Spring and 66–71 to Bright Winter.
     * Keep the two in step when adding or moving a constant.
     */
    CAMERON_DIAZ, SCARLETT_JOHANSSON, EMMA_STONE, TESSA_THOMPSON, ANUSHKA_SHARMA, YOON_YOUNG_BAE,
    NICOLE_KIDMAN, MANDY_MOORE, LESLIE_MANN, ZENDAYA, SONG_HYE_KYO, CHLOE_GRACE_MORETZ,
    KATE_HUDSON, GWYNETH_PALTROW, NAOMI_WATTS, SATOMI_ISHIHARA, AMANDA_SEYFRIED, GIGI_HADID,
    LILI_REINHART, ELLEN_DEGENERES, FREYA_ALLAN, CHAEYEON, KIRSTEN_DUNST, REESE_WITHERSPOON,
    EMILY_BLUNT, ANNA_KENDRICK, JOEY_KING, BARBARA_PALVIN, BAE_SUZY, EMILY_DIDONATO,
    DAKOTA_JOHNSON, MAISIE_WILLIAMS, KATHERINE_LANGFORD, AYCA_AYSIN_TURAN, BELLA_HADID, MARINA_NERY,
    TYRA_BANKS, DEVON_AOKI, THANDIWE_NEWTON, ANGELINA_JOLIE, RIHANNA, FLORENCE_PUGH,
    JENNIFER_LOPEZ, ANA_DE_ARMAS, BEYONCE, ALICIA_BURKE, LILY_NEWMARK, MADELAINE_PETSCH,
    EMILY_RATAJKOWSKI, PRIYANKA_CHOPRA, HALLE_BERRY, EVA_LONGORIA, JEANNIE_MAI, DUCKIE_THOT,
    SANDRA_BULLOCK, AMAL_CLOONEY, DANIELLE_BROOKS, SALMA_HAYEK, GEMMA_CHAN, TARAJI_P_HENSON,
    LUCY_LIU, NAOMI_CAMPBELL, FAN_BINGBING, ROSALIA, SELENA_GOMEZ, ALEXANDRA_DADDARIO,
    /**
     * Every constant appears in exactly one season list, so the 72 constants match the 12 seasons
     * of six entries one to one.
     */
    ANNE_HATHAWAY, JISOO, AISHWARYA_RAI, LUPITA_NYONGO, DEEPIKA_PADUKONE, MEGAN_FOX;

    public static final EnumEntries<Celebrity> entries = EnumEntriesKt.enumEntries(values());
    public static final CelebrityCompanion Companion = new CelebrityCompanion();
    // Season name mapped to the celebrities listed for that season
    public static final Object bySeason = MapsKt.mapOf(new Pair[]{
            new Pair(
                    "Bright Spring",
                    CollectionsKt.listOf(new Celebrity[]{CAMERON_DIAZ, SCARLETT_JOHANSSON, EMMA_STONE, TESSA_THOMPSON,
                            ANUSHKA_SHARMA, YOON_YOUNG_BAE})
            ),
            new Pair(
                    "Warm Spring",
                    CollectionsKt.listOf(new Celebrity[]{NICOLE_KIDMAN, MANDY_MOORE, LESLIE_MANN, ZENDAYA, SONG_HYE_KYO,
                            CHLOE_GRACE_MORETZ})
            ),
            new Pair(
                    "Light Spring",
                    CollectionsKt.listOf(new Celebrity[]{KATE_HUDSON, GWYNETH_PALTROW, NAOMI_WATTS, SATOMI_ISHIHARA,
                            AMANDA_SEYFRIED, GIGI_HADID})
            ),
            new Pair(
                    "Light Summer",
                    CollectionsKt.listOf(new Celebrity[]{LILI_REINHART, ELLEN_DEGENERES, FREYA_ALLAN, CHAEYEON,
                            KIRSTEN_DUNST, REESE_WITHERSPOON})
            ),
            new Pair(
                    "Cool Summer",
                    CollectionsKt.listOf(new Celebrity[]{EMILY_BLUNT, ANNA_KENDRICK, JOEY_KING, BARBARA_PALVIN, BAE_SUZY,
                            EMILY_DIDONATO})
            ),
            new Pair(
                    "Soft Summer",
                    CollectionsKt.listOf(new Celebrity[]{DAKOTA_JOHNSON, MAISIE_WILLIAMS, KATHERINE_LANGFORD,
                            AYCA_AYSIN_TURAN, BELLA_HADID, MARINA_NERY})
            ),
            new Pair(
                    "Soft Autumn",
                    CollectionsKt.listOf(new Celebrity[]{TYRA_BANKS, DEVON_AOKI, THANDIWE_NEWTON, ANGELINA_JOLIE, RIHANNA,
                            FLORENCE_PUGH})
            ),
            new Pair(
                    "Warm Autumn",
                    CollectionsKt.listOf(new Celebrity[]{JENNIFER_LOPEZ, ANA_DE_ARMAS, BEYONCE, ALICIA_BURKE, LILY_NEWMARK,
                            MADELAINE_PETSCH})
            ),
            new Pair(
                    "Deep Autumn",
                    CollectionsKt.listOf(new Celebrity[]{EMILY_RATAJKOWSKI, PRIYANKA_CHOPRA, HALLE_BERRY, EVA_LONGORIA,
                            JEANNIE_MAI, DUCKIE_THOT})
            ),
            new Pair(
                    "Deep Winter",
                    CollectionsKt.listOf(new Celebrity[]{SANDRA_BULLOCK, AMAL_CLOONEY, DANIELLE_BROOKS, SALMA_HAYEK,
                            GEMMA_CHAN, TARAJI_P_HENSON})
            ),
            new Pair(
                    "Cool Winter",
                    CollectionsKt.listOf(new Celebrity[]{LUCY_LIU, NAOMI_CAMPBELL, FAN_BINGBING, ROSALIA, SELENA_GOMEZ,
                            ALEXANDRA_DADDARIO})
            ),
            new Pair(
                    "Bright Winter",
                    CollectionsKt.listOf(new Celebrity[]{ANNE_HATHAWAY, JISOO, AISHWARYA_RAI, LUPITA_NYONGO,
                            DEEPIKA_PADUKONE, MEGAN_FOX})
            )
    });

    // Accessor used by the companion object to read the season map
    public static final Map access$getBySeason$cp() {
        // The field is declared as Object, so this unchecked cast to a raw Map is what callers
        // get. Keys are the exact season strings, with capitals and one space, and a name outside
        // these twelve makes get return null. Each value is a read-only list built by Kotlin
        // listOf. Kotlin mapOf with several pairs keeps insertion order, so iteration runs from
        // Bright Spring through Bright Winter.
        return (Map) bySeason;
    }

    public static EnumEntries<Celebrity> getEntries() {
        return entries;
    }
}
