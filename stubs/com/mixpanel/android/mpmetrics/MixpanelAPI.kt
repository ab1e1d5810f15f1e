// Stand-in for the Mixpanel SDK's MixpanelAPI (analytics service, not served here). It sends
// nothing: tracked events are recorded in [tracked] and charges in [People.charges], which tests
// read.
package com.mixpanel.android.mpmetrics

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class MixpanelAPI private constructor(
    val token: String,
    val trackAutomaticEvents: Boolean,
) {
    /** Tracked events in order: name and properties. */
    val tracked: MutableList<Pair<String, JSONObject?>> = CopyOnWriteArrayList()

    /** People analytics: charges are recorded in [People.charges]. */
    val people: People = People()

    fun track(eventName: String, properties: JSONObject?) {
        tracked.add(eventName to properties)
    }

    class People internal constructor() {
        /** Tracked charges in order: amount and properties. */
        val charges: MutableList<Pair<Double, JSONObject?>> = CopyOnWriteArrayList()

        fun trackCharge(amount: Double, properties: JSONObject?) {
            charges.add(amount to properties)
        }
    }

    companion object {
        private val instances = HashMap<String, MixpanelAPI>()

        /** One instance per token, as the real SDK keeps. */
        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean): MixpanelAPI =
            synchronized(instances) {
                instances.getOrPut(token) { MixpanelAPI(token, trackAutomaticEvents) }
            }
    }
}
