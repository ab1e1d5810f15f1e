/*
 * Fills MainActivity's three repository fields from providers. The constructor, or create, stores
 * one provider per field; injectMembers then calls get on each and assigns the results in the
 * order auth, purchase, settings. The static inject methods each do a single assignment and need
 * no injector instance.
 */
package io.fenlenix.colorme;

import dagger.MembersInjector;

import io.fenlenix.colorme.domain.interfaces.AuthRepository;
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository;
import io.fenlenix.colorme.domain.interfaces.SettingsRepository;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<PurchaseRepository> purchaseRepositoryProvider;
    private final Provider<SettingsRepository> settingRepositoryProvider;

    public MainActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider, Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<SettingsRepository> settingRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    /**
     * Static factory that only calls the constructor with the same three providers.
     */
    public static MembersInjector<MainActivity> create(Provider<AuthRepository> authRepositoryProvider, Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<SettingsRepository> settingRepositoryProvider) {
        return new MainActivity_MembersInjector(authRepositoryProvider, purchaseRepositoryProvider, settingRepositoryProvider);
    }

    /**
     * If a provider's get throws, the later fields in this sequence stay unset.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity instance) {
        injectAuthRepository(instance, this.authRepositoryProvider.get());
        injectPurchaseRepository(instance, this.purchaseRepositoryProvider.get());
        injectSettingRepository(instance, this.settingRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so it must be visible from this package.
     */
    public static void injectAuthRepository(MainActivity instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectPurchaseRepository(MainActivity instance, PurchaseRepository purchaseRepository) {
        instance.purchaseRepository = purchaseRepository;
    }

    public static void injectSettingRepository(MainActivity instance, SettingsRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
