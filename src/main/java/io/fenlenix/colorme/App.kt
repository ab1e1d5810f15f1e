/*
 * Application class that, on startup, fetches service keys from Firebase Remote Config and uses
 * them to set up RevenueCat purchases, Mixpanel analytics, AppsFlyer attribution and Superwall
 * paywalls. onCreate stores the singleton in the companion and starts the fetch. Every SDK setup
 * happens inside the success listener, so the keys come from the activated values. The optional
 * callback reports only the RevenueCat outcome: success once Purchases is configured, or failure
 * when that key is empty or the fetch fails. The two AppsFlyer listeners are property
 * initializers, so they exist from construction and are ready when initializeAppsFlyer runs.
 */
package io.fenlenix.colorme

import android.provider.Settings

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.superwall.sdk.Superwall
import com.superwall.sdk.identity.identify

import dagger.hilt.android.HiltAndroidApp

import kotlin.Result

import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {
    var hasPurchasedAndNeedReScan = false
    /**
     * Stays null until a fetch succeeds and initializeMixPanel runs, so callers must handle null.
     */
    var mixpanelAPI: MixpanelAPI? = null

    override fun onCreate() {
        super.onCreate()
        // This is assigned first, because reading the lateinit instance before this point throws
        // UninitializedPropertyAccessException.
        instance = this

        initializeRemoteConfig()
    }

    /**
     * Each call fetches again and, on success, configures every SDK again. onResult is invoked
     * once per call from a Task listener, never synchronously from this method.
     */
    fun initializeRemoteConfig(onResult: (Result<Unit>) -> Unit = {}) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                val revenueCateApiKey = remoteConfig.getString("revenue_cat_api_key_android")
                val mixpanelToken = remoteConfig.getString("mixpanel_token_android")
                val appsFlyerKey = remoteConfig.getString("apps_flyer_dev_key")
                val appsFlyerAppId = remoteConfig.getString("apps_flyer_app_id")

                // This logs only whether each key is non-empty, never the key values themselves.
                Timber.d("revenueCateApiKey set:${revenueCateApiKey.isNotEmpty()}, mixpanelToken set:${mixpanelToken.isNotEmpty()}, appsFlyerKey set:${appsFlyerKey.isNotEmpty()}")

                // Only the RevenueCat key decides the callback. onResult fires here, before
                // Mixpanel, AppsFlyer and Superwall are set up, so a caller reacting to success
                // cannot assume those are ready. The remaining setup runs whether or not this key
                // was present.
                if (revenueCateApiKey.isNotEmpty()) {
                    initializeRevenueCat(revenueCateApiKey, onResult)
                } else {
                    onResult(Result.failure(Throwable("Could not fetch revenue cat configuration")))
                }

                // Initialize MixPanel
                initializeMixPanel(mixpanelToken)

                // Initialize AppsFlyer
                initializeAppsFlyer(appsFlyerKey, appsFlyerAppId)

                val superwallApiKey = remoteConfig.getString("superwall_android_api_key")
                Superwall.configure(
                    applicationContext = this,
                    apiKey = superwallApiKey,
                )
                // Superwall is identified by the signed-in Firebase user's email; with no user or
                // no email, no identify call is made.
                FirebaseAuth.getInstance().currentUser?.email?.let {
                    Superwall.instance.identify(it)
                }
            }
            .addOnFailureListener { exception ->
                onResult(Result.failure(exception))
                Timber.d("fetchAndActivate error: ${exception.message}")
            }
    }

    /**
     * Success is reported unconditionally once configure returns; the fetch path calls this only
     * with a non-empty key.
     */
    internal fun initializeRevenueCat(revenueCateApiKey: String, onResult: (Result<Unit>) -> Unit = {}) {
        // Enable debug logs before calling `configure`
        Purchases.logLevel = LogLevel.DEBUG

        val builder = PurchasesConfiguration.Builder(this, revenueCateApiKey)
        Purchases.configure(builder.build())
        onResult(Result.success(Unit))
    }

    internal fun initializeMixPanel(mixpanelToken: String) {
        mixpanelAPI = MixpanelAPI.getInstance(
            this,
            mixpanelToken,
            true,
        )
    }

    internal fun initializeAppsFlyer(appsFlyerKey: String, appsFlyerAppId: String) {
        // ANDROID_ID is read from secure settings and handed to AppsFlyer below through
        // setAndroidIdData.
        val androidId = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        Timber.d("initializeAppsFlyer() called with: appsFlyerAppId:$appsFlyerAppId")
        AppsFlyerLib.getInstance()
            .init(appsFlyerKey, appsFlyerConversionListener, this)
        // These settings are applied after init but before start, so start runs with them already
        // set.
        AppsFlyerLib.getInstance().waitForCustomerUserId(true)
        AppsFlyerLib.getInstance().setAppId(appsFlyerAppId)
        AppsFlyerLib.getInstance().setAndroidIdData(androidId)
        AppsFlyerLib.getInstance().start(this, appsFlyerKey, appsFlyerRequestListener)
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

    private val appsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
            Timber.d("onConversionDataSuccess() called with: p0 = $p0")
        }

        override fun onConversionDataFail(p0: String?) {
            Timber.d("onConversionDataFail() called with: p0 = $p0")
        }

        override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
            Timber.d("onAppOpenAttribution() called with: p0 = $p0")
        }

        override fun onAttributionFailure(p0: String?) {
            Timber.d("onAttributionFailure() called with: p0 = $p0")
        }
    }

    private val appsFlyerRequestListener = object : AppsFlyerRequestListener {
        override fun onSuccess() {
            Timber.d("onSuccess() called")
        }

        override fun onError(p0: Int, p1: String) {
            Timber.d("onError() called with: p0 = $p0, p1 = $p1")
        }
    }

    companion object {
        lateinit var instance: App
    }
}
