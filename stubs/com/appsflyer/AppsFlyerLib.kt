// Stand-in for the AppsFlyer SDK's AppsFlyerLib (attribution service, not served here). It sends
// nothing: it records what it is given in public properties that tests read.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import java.util.concurrent.CopyOnWriteArrayList

class AppsFlyerLib private constructor() {
    var devKey: String? = null
        private set
    var appId: String? = null
        private set
    var androidId: String? = null
        private set
    var waitsForCustomerUserId = false
        private set
    var isStarted = false
        private set
    var isDebugLog = false
        private set
    var customerUserId: String? = null
        private set

    /** Logged events in order: name and values. */
    val events: MutableList<Pair<String, Map<String, Any>>> = CopyOnWriteArrayList()

    /**
     * The conversion listener is ignored, so its callbacks never run, unlike the SDK, which
     * reports conversion data to it.
     */
    fun init(key: String, conversionDataListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        return this
    }

    fun waitForCustomerUserId(wait: Boolean) {
        waitsForCustomerUserId = wait
    }

    fun setAppId(id: String) {
        appId = id
    }

    fun setAndroidIdData(id: String?) {
        androidId = id
    }

    /**
     * The request listener never gets onSuccess or onError here, unlike the SDK.
     */
    fun start(context: Context, key: String, listener: AppsFlyerRequestListener?) {
        devKey = key
        isStarted = true
    }

    fun setDebugLog(enabled: Boolean) {
        isDebugLog = enabled
    }

    fun setCustomerIdAndLogSession(id: String, context: Context) {
        customerUserId = id
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        events.add(eventName to eventValues.orEmpty().toMap())
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
