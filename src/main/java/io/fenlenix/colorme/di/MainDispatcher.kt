package io.fenlenix.colorme.di

import javax.inject.Qualifier

/** Main CoroutineDispatcher injected. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class MainDispatcher
