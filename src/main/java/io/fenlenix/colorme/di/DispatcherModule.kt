package io.fenlenix.colorme.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Binds Dispatcher used in the application as Dagger dependencies providing the actual dispatcher
 * implementations.
 */
@InstallIn(SingletonComponent::class)
@Module
object DispatcherModule {
    /**
     * Each dispatcher needs its own qualifier because all three share the CoroutineDispatcher
     * type. Without the qualifiers, Dagger would report a duplicate binding.
     */
    @IODispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @DefaultDispatcher
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
