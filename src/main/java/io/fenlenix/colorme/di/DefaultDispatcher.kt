package io.fenlenix.colorme.di

import javax.inject.Qualifier

/** Default CoroutineDispatcher injected. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class DefaultDispatcher
