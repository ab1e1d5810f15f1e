/*
 * Marks a 404 response; SuspendUseCase wraps 404 HttpExceptions in this type.
 */
package io.fenlenix.colorme.domain

class HttpNotFoundException(message: String) : Exception(message)
