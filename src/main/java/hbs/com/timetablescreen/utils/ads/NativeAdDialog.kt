/*
 * An AlertDialog that shows one native ad above a finish and a cancel button. onCreate inflates
 * the layout and picks one of two ad views: with an empty list the express ad view is shown and
 * loaded with a fresh request, otherwise the unified view is shown and filled from the preloaded
 * ads. populateAdView registers each asset subview on the UnifiedNativeAdView, then bindAdView
 * copies one ad's assets into those subviews and attaches the ad. The finish button passes the
 * dialog to finishCallback, while cancel dismisses it directly.
 */
package hbs.com.timetablescreen.utils.ads

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.NativeExpressAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd

import hbs.com.timetablescreen.R

/**
 * adIndex is only read when more than one ad is given, so it must then lie in 0 until
 * nativeAds.size; with three ads and adIndex 2 the third ad is shown, and with a single ad any
 * adIndex falls back to ad 0.
 */
class NativeAdDialog(
    context: Context, private val nativeAds: List<UnifiedNativeAd>, private var adIndex: Int,
    val finishCallback: (dialog: AlertDialog) -> Unit
) : AlertDialog(context) {

    /**
     * Finish does not dismiss by itself: the callback receives the dialog and decides what to do
     * with it, and clicks from any other view id are ignored.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.finishButton -> {
                finishCallback(this)
            }
            R.id.cancelButton -> {
                dismiss()
            }
        }
    }

    private fun populateAdView() {

        // The asset views are registered on the ad view before bindAdView runs, so the SDK knows
        // which subviews carry the headline, icon, rating, advertiser and call to action.
        val adView = findViewById<UnifiedNativeAdView>(R.id.ad_view)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.adChoicesView = adView.findViewById(R.id.ad_choice)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        if (nativeAds.size > 1)
            bindAdView(nativeAds[adIndex], adView)
        else if (nativeAds.size == 1)
            bindAdView(nativeAds[0], adView)
    }

    private fun bindAdView(ad: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        val nativeAd = ad
        val icon = nativeAd.icon
        if (nativeAd.headline != null) {
            (adView.headlineView as TextView).text = nativeAd.headline
        }
        // A missing icon is replaced by a local drawable, and visibility is only set in the other
        // branch, so the fallback relies on the layout's own visibility.
        if (icon == null) {
            (adView.iconView as ImageView).setImageResource(R.drawable.drawable_circle_gray_bit)
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the rating's space, so the surrounding layout does not
        // shift between ads.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        // The advertiser slot shows the advertiser when present, otherwise the store, and is hidden only when both
        // are null.
        if (nativeAd.advertiser == null) {
            if (nativeAd.store != null) {
                (adView.advertiserView as TextView).text = nativeAd.store
            } else {
                adView.advertiserView.visibility = View.INVISIBLE
            }

        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Without media content the media view keeps whatever it had before.
        nativeAd.mediaContent?.let { vc ->
            adView.mediaView.setMediaContent(vc)
        }

        if (nativeAd.callToAction != null) {
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        adView.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        // setNativeAd comes last, after every asset view is filled, because it attaches this ad to
        // the populated view.
        adView.setNativeAd(nativeAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_native_ad)
        // Replaces the default dialog window background with a color resource; window is non-null
        // here because onCreate runs on an attached dialog.
        window!!.setBackgroundDrawableResource(R.color.real_transColor)
        val adRequest = AdRequest.Builder().build()
        // Without preloaded native ads the express ad view is loaded instead
        if (nativeAds.isEmpty()) {
            findViewById<NativeExpressAdView>(R.id.adView).visibility = View.VISIBLE
            findViewById<UnifiedNativeAdView>(R.id.adViewUnified).visibility = View.GONE
            // A new request is built and loaded each time onCreate runs in this branch.
            findViewById<NativeExpressAdView>(R.id.adView).loadAd(adRequest)
        } else {
            findViewById<NativeExpressAdView>(R.id.adView).visibility = View.GONE
            findViewById<UnifiedNativeAdView>(R.id.adViewUnified).visibility = View.VISIBLE
            populateAdView()
        }

        // Both buttons share one listener, which switches on the clicked view's id.
        findViewById<TextView>(R.id.finishButton).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.cancelButton).setOnClickListener(clickListener)
    }
}
