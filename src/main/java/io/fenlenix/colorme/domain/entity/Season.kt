package io.fenlenix.colorme.domain.entity

/**
 * Colour seasons offered by the analysis filter sheet.
 */
enum class Season {
    SPRING,
    SUMMER,
    AUTUMN,
    WINTER,
}
