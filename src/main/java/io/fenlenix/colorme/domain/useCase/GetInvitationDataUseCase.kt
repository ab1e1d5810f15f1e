/*
 * Fetches the current Invitation from InvitationRepository.getInvitationData, passing the injected
 * dispatcher to the SuspendUseCase base.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.entity.Invitation
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetInvitationDataUseCase @Inject constructor(
    private val invitationRepository: InvitationRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Invitation?>(dispatcher) {
    /**
     * A null from the repository is passed through unchanged, so callers must handle the case
     * where no Invitation is returned.
     */
    override suspend fun execute(unit: Unit): Invitation? {
        return invitationRepository.getInvitationData()
    }
}
