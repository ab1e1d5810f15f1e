package io.fenlenix.colorme.di

import javax.inject.Qualifier

/** IO CoroutineDispatcher injected. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class IODispatcher
