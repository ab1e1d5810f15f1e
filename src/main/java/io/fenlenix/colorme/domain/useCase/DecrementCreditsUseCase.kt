/*
 * Removes a credit for the given user id through CreditsRepository.removeCredit and returns Unit,
 * passing the dispatcher to the SuspendUseCase base.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DecrementCreditsUseCase @Inject constructor(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {

    /**
     * No balance check happens here, and CheckUserHasCreditsUseCase is the class that queries the
     * same repository for one.
     */
    override suspend fun execute(userId: String) {
        creditsRepository.removeCredit(userId)
    }
}
