package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RedeemInviteCodeUseCase @Inject constructor(
    private val invitationRepository: InvitationRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {

    /**
     * The code is passed on as typed; the repository decides whether the redemption counts.
     */
    override suspend fun execute(inviteCode: String) {
        invitationRepository.redeemCode(inviteCode)
    }
}
