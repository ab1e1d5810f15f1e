package io.fenlenix.colorme.domain.interfaces

import io.fenlenix.colorme.domain.entity.Invitation

interface InvitationRepository {
    /**
     * Gives the signed-in user an invite code unless they already have one.
     */
    suspend fun generateInviteCode()

    /**
     * Counts one redemption of another user's code by the signed-in user.
     */
    suspend fun redeemCode(inviteCode: String)

    /**
     * Credits the code's owner once the code has enough redemptions.
     */
    suspend fun rewardUserWithInviteCode(inviteCode: String)

    /**
     * The signed-in user's code and its redemption count; a code is generated first if none exists.
     */
    suspend fun getInvitationData(): Invitation
}
