package hbs.com.timetablescreen.utils

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Loads banner ads, unless the user bought ad removal (stored "remove_ad" = "on").
 */
class AdManager(private val context: Context) {

    private fun isAdRemoved(): Boolean =
        ResourceProvider(context).get("remove_ad", "off") == "on"

    fun loadAd(adView: AdView) {
        if (isAdRemoved()) {
            adView.visibility = View.GONE
            return
        }
        adView.visibility = View.VISIBLE
        adView.loadAd(AdRequest.Builder().build())
    }

    fun removeAdView(adView: AdView) {
        adView.destroy()
    }
}
