package io.fenlenix.colorme.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * [FlowUseCase] is the stream counterpart of [SuspendUseCase]: it hands back a Flow whose upstream
 * runs on the injected dispatcher. Errors are not wrapped; collectors handle them.
 */
abstract class FlowUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    /** Executes the [FlowUseCase]; nothing runs until the Flow is collected. */
    operator fun invoke(parameters: P): Flow<R> {
        return execute(parameters).flowOn(dispatcher)
    }

    /** Override this to build the Flow to be collected. */
    protected abstract fun execute(parameters: P): Flow<R>
}
