/*
 * Answers whether a user id has credits by delegating to CreditsRepository.hasCredits, handing the
 * injected dispatcher to the SuspendUseCase base.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CheckUserHasCreditsUseCase @Inject constructor(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Boolean>(dispatcher) {
    /**
     * The id is forwarded exactly as given, with no blank or empty check here.
     */
    override suspend fun execute(userId: String): Boolean {
        return creditsRepository.hasCredits(userId)
    }
}
