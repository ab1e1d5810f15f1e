/*
 * Asks InvitationRepository to create an invite code, taking and returning Unit, and passes the
 * dispatcher to the SuspendUseCase base.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GenerateInvitationCodeUseCase @Inject constructor(
    private val invitationRepository: InvitationRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    /**
     * Nothing from generateInviteCode is returned, and GetInvitationDataUseCase is the use case
     * that reads invitation data from this repository.
     */
    override suspend fun execute(unit: Unit) {
        invitationRepository.generateInviteCode()
    }
}
