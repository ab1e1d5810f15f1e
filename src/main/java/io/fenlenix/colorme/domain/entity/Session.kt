/*
 * Carries the signed-in user's token, display name, email and image string as one value.
 */
package io.fenlenix.colorme.domain.entity

data class Session(
    val googleToken: String,
    val name: String,
    val email: String,
    val image: String,
)
