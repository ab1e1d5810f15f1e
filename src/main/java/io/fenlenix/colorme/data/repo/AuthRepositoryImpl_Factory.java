/*
 * Supplies AuthRepositoryImpl objects to Dagger from four providers: a Context, a
 * SessionRepository, a SessionMapper and a FirebaseAuth. get resolves each provider only when it
 * is called and forwards the results to newInstance in constructor order. The factory holds
 * providers but no repository instance, so each get returns a new AuthRepositoryImpl.
 */
package io.fenlenix.colorme.data.repo;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.mapper.SessionMapper;
import io.fenlenix.colorme.domain.interfaces.SessionRepository;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SessionMapper> sessionMapperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AuthRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.appContextProvider = appContextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sessionMapperProvider = sessionMapperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The argument order mirrors the AuthRepositoryImpl constructor. If that constructor's
    // parameters change, this call, the fields, create and newInstance must all change together.
    return newInstance(appContextProvider.get(), sessionRepositoryProvider.get(), sessionMapperProvider.get(), firebaseAuthProvider.get());
  }

  /**
   * This static counterpart to the constructor only wraps the four providers and resolves none of
   * them.
   */
  public static AuthRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AuthRepositoryImpl_Factory(appContextProvider, sessionRepositoryProvider, sessionMapperProvider, firebaseAuthProvider);
  }

  public static AuthRepositoryImpl newInstance(Context appContext,
      SessionRepository sessionRepository, SessionMapper sessionMapper, FirebaseAuth firebaseAuth) {
    return new AuthRepositoryImpl(appContext, sessionRepository, sessionMapper, firebaseAuth);
  }
}
