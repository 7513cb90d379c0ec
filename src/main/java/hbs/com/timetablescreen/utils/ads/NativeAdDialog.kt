package hbs.com.timetablescreen.utils.ads

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.NativeExpressAdView
import com.google.android.gms.ads.e_2
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.i_2

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ViewIds

class NativeAdDialog(
    context: Context, private val nativeAds: List<i_2>, private var adIndex: Int,
    val finishCallback: (dialog: AlertDialog) -> Unit
) : AlertDialog(context) {

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.finishTV -> {
                // The finish callback receives this dialog and decides itself whether to dismiss
                // it.
                finishCallback(this)
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    private fun populateAdView() {

        val adView = findViewById<UnifiedNativeAdView>(R.id.ad_view)
        // Each asset view is registered on the UnifiedNativeAdView before binding so the ad can
        // track clicks on it; the ids must exist in dialog_native_ad.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.adChoicesView = adView.findViewById(R.id.ad_choice)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        // With several ads adIndex picks one and must lie in 0 until nativeAds.size; with exactly
        // one ad adIndex is ignored and the first is used; with none nothing is bound.
        if (nativeAds.size > 1)
            bindAdView(nativeAds[adIndex], adView)
        else if (nativeAds.size == 1)
            bindAdView(nativeAds[0], adView)
    }

    private fun bindAdView(ad: i_2, adView: UnifiedNativeAdView) {
        val nativeAd = ad
        val icon = nativeAd.e()
        if (nativeAd.d() != null) {
            (adView.headlineView as TextView).text = nativeAd.d()
        }
        // A missing icon falls back to a gray circle placeholder instead of leaving the previous
        // image.
        if (icon == null) {
            (adView.iconView as ImageView).setImageResource(R.drawable.drawable_circle_gray_bit)
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.a())
            adView.iconView.visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the layout space, so the surrounding views do not shift
        // when the ad has no rating.
        if (nativeAd.i() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.i().toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        // The advertiser slot shows a() when present, otherwise b(), and is hidden only when both
        // are null.
        if (nativeAd.a() == null) {
            if (nativeAd.b() != null) {
                (adView.advertiserView as TextView).text = nativeAd.b()
            } else {
                adView.advertiserView.visibility = View.INVISIBLE
            }

        } else {
            (adView.advertiserView as TextView).text = nativeAd.a()
            adView.advertiserView.visibility = View.VISIBLE
        }

        nativeAd.g()?.let { vc ->
            adView.mediaView.setMediaContent(vc)
        }

        if (nativeAd.c() != null) {
            (adView.callToActionView as TextView).text = nativeAd.c()
        }

        // FIT_XY stretches the media to the view bounds, so aspect ratio is not preserved.
        adView.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        // Called last so that every asset view is already assigned and filled when the ad is
        // attached.
        adView.setNativeAd(nativeAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_native_ad)
        // The non-null assertion assumes the dialog has a window once content is set; it throws
        // otherwise.
        window!!.setBackgroundDrawableResource(R.color.real_transColor)
        val adRequest = e_2.a().d()
        // Without preloaded native ads the express ad view is loaded instead
        if (nativeAds.isEmpty()) {
            // Only one of the two ad views is visible at a time; the express view also issues its
            // own request here.
            findViewById<NativeExpressAdView>(ViewIds.adView).visibility = View.VISIBLE
            findViewById<UnifiedNativeAdView>(ViewIds.adViewUnified).visibility = View.GONE
            findViewById<NativeExpressAdView>(ViewIds.adView).b(adRequest)
        } else {
            findViewById<NativeExpressAdView>(ViewIds.adView).visibility = View.GONE
            findViewById<UnifiedNativeAdView>(ViewIds.adViewUnified).visibility = View.VISIBLE
            populateAdView()
        }

        findViewById<TextView>(ViewIds.finishButton).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.cancelButton).setOnClickListener(clickListener)
    }
}
