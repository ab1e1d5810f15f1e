/*
 * Supplies networking and Firebase objects from Hilt's singleton component. The OkHttpClient built
 * here is passed into the Retrofit builder that creates AppApi, so the client's timeouts apply to
 * every AppApi call. The Firebase providers wrap the SDK's default-instance accessors, and
 * @Singleton makes Hilt keep the first object it gets for the life of the application component.
 */
package io.fenlenix.colorme.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.fenlenix.colorme.data.remote.AppApi
import io.fenlenix.colorme.data.remote.MockInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideOkhttpClient(testingInterceptor: MockInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Each limit applies on its own: two minutes to open a connection, two between writes and
        // two between reads, not two minutes for the whole call.
        builder.connectTimeout(2, TimeUnit.MINUTES)
        builder.writeTimeout(2, TimeUnit.MINUTES)
        builder.readTimeout(2, TimeUnit.MINUTES)
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideAppApi(client: OkHttpClient): AppApi {
        // Gson converts JSON response bodies into AppApi return types, and create builds the
        // interface's implementation.
        return Retrofit.Builder()
            .client(client)
            .baseUrl("https://backend.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppApi::class.java)
    }

    /**
     * Analytics needs a Context, taken from the application rather than any single screen.
     */
    @Singleton
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Singleton @Provides fun provideFirebaseStorage(): FirebaseStorage = FirebaseStorage.getInstance()

    @Singleton @Provides fun provideFirebaseDb(): FirebaseFirestore = Firebase.firestore

    @Singleton @Provides fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Singleton @Provides fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
