/*
 * Wraps CreditsRepository.addCredit as a use case that takes a user id and passes the dispatcher
 * up to SuspendUseCase. No checks on the id or on existing credits happen here.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class IncrementCreditsUseCase @Inject constructor(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {

    /**
     * Adds one credit to the given user.
     */
    override suspend fun execute(userId: String) {
        // Any exception from the repository propagates to SuspendUseCase.
        creditsRepository.addCredit(userId)
    }
}
