package io.fenlenix.colorme.domain.entity

/**
 * Skin tones offered by the analysis filter sheet, lightest first.
 */
enum class SkinTone {
    FAIR,
    LIGHT,
    MEDIUM,
    OLIVE,
    TAN,
    DARK,
}
