/*
 * Tells Hilt's application-wide component which implementation to hand out when code asks for the
 * auth or purchase repository interfaces, and maps a requested Context onto the Activity binding.
 */
package io.fenlenix.colorme.di

import android.app.Activity
import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.fenlenix.colorme.data.repo.AuthRepositoryImpl
import io.fenlenix.colorme.data.repo.PurchaseRepositoryImpl
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository

@Module
@InstallIn(SingletonComponent::class)
interface AuthModule {
    @Binds
    fun provideAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository

    @Binds
    fun providePurchaseRepository(purchaseRepositoryImpl: PurchaseRepositoryImpl): PurchaseRepository

    @Binds
    fun provideActivityContext(activity: Activity): Context
}
