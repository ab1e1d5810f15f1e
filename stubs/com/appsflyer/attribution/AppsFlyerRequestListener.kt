// Stand-in for the AppsFlyer SDK's AppsFlyerRequestListener (attribution service, not served here).
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()

    fun onError(p0: Int, p1: String)
}
