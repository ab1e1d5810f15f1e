package io.fenlenix.colorme.domain

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * [SuspendUseCase] represents a execution unit for different layers of the application in clean
 * architecture.
 *
 * By convention each SuspendUseCase implementation is named as the operation it executes and
 * suffixed with UseCase.
 */
abstract class SuspendUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    /** Executes the [SuspendUseCase] with asynchronous completion handler. */
    suspend operator fun invoke(parameters: P): Result<R> {
        // Runs execute on the injected dispatcher and turns any Exception into Result.failure, so
        // callers check the Result instead of catching.
        return withContext(dispatcher) {
            try {
                Result.success(execute(parameters))
            } catch (e: Exception) {
                when (e) {
                    is UnknownHostException -> {
                        // An unresolvable host is reported with a connectivity message. The
                        // original exception is dropped.
                        Result.failure(
                            Exception(
                                "Can't reach our services. " +
                                    "Please make sure that you are connected to the internet.",
                            ),
                        )
                    }
                    is HttpException -> {
                        // Any link in this chain may be null, and is then logged as null.
                        val url = e.response()?.raw()?.request?.url
                        val code = e.code()
                        Timber.d("HttpException url:$url (code: $code)")

                        // Only 404 keeps a distinct type that callers can match on. Other codes
                        // become a plain Exception carrying the code, for example "(code: 500)".
                        if (e.code() == 404) {
                            Result.failure(
                                HttpNotFoundException("Server cannot find the requested resource."),
                            )
                        } else {
                            Result.failure(
                                Exception(
                                    "The app encountered an error code " +
                                        "(code: ${e.code()})",
                                ),
                            )
                        }
                    }
                    else -> {
                        // Any other exception is passed through unchanged.
                        Result.failure(e)
                    }
                }
            }
        }
    }

    /** Override this to set the code to be executed. */
    protected abstract suspend fun execute(parameters: P): R
}
