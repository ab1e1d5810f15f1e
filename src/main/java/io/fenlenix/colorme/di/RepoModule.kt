/*
 * Maps each domain repository interface to its data-layer implementation for the application-wide
 * Hilt component, so callers depend only on interfaces and receive the Impl classes at injection
 * time. Because these are @Binds methods, Hilt obtains each Impl from that class's own binding in
 * the graph. No scope is declared here, so whether an Impl instance is shared depends on the
 * Impl's own scope annotation.
 */
package io.fenlenix.colorme.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.fenlenix.colorme.data.repo.CreditsRepositoryImpl
import io.fenlenix.colorme.data.repo.FaceAnalysisRepositoryImpl
import io.fenlenix.colorme.data.repo.InvitationRepositoryImpl
import io.fenlenix.colorme.data.repo.SessionRepositoryImpl
import io.fenlenix.colorme.data.repo.SettingsRepositoryImpl
import io.fenlenix.colorme.data.repo.StorageRepositoryImpl
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import io.fenlenix.colorme.domain.interfaces.FaceAnalysisRepository
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.domain.interfaces.StorageRepository

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule {
    @Binds fun provideSessionRepository(sessionRepositoryImpl: SessionRepositoryImpl): SessionRepository

    @Binds fun provideStorageRepository(storageRepositoryImpl: StorageRepositoryImpl): StorageRepository

    @Binds
    fun provideFaceAnalysisRepository(
        faceAnalysisRepositoryImpl: FaceAnalysisRepositoryImpl
    ): FaceAnalysisRepository

    @Binds fun provideSettingsRepository(settingsRepositoryImpl: SettingsRepositoryImpl): SettingsRepository
    @Binds fun provideCreditsRepository(creditsRepositoryImpl: CreditsRepositoryImpl): CreditsRepository
    @Binds fun provideInvitationRepository(invitationRepositoryImpl: InvitationRepositoryImpl): InvitationRepository
    @Binds fun provideDispatcher(@IODispatcher dispatcher: CoroutineDispatcher): CoroutineDispatcher
}
