/*
 * Holds an invite code and the number of times it has been redeemed.
 */
package io.fenlenix.colorme.domain.entity

data class Invitation(val inviteCode: String, val redeemCount: Int) {
    companion object {
        /**
         * Declared with a getter, so each access builds a new fixed sample instance.
         */
        val test: Invitation
            get() = Invitation("XY4U93", 2)
    }
}
