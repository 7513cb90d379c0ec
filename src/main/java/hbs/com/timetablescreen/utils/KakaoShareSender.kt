/*
 * Builds a KakaoLink feed card for a shared timetable and sends it through the Kakao SDK, then
 * shows a toast with the result. The card has a title, a description and the uploaded image. Its
 * one button carries execution parameters that hold the table title and key, so the app gets them
 * back when it is opened from the card.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import android.widget.Toast
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.ButtonObject
import com.kakao.message.template.ContentObject
import com.kakao.message.template.FeedTemplate
import com.kakao.message.template.LinkObject
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import hbs.com.timetablescreen.R
import java.util.HashMap

class KakaoShareSender(val context: Context) {
    fun sendKakaoShare(
        tableTitle: String,
        msg: String,
        imgUrl: String,
        tableKey: String
    ) {
        val shareTitle = context.getString(R.string.all_text_timetable_share_title)
        val link = LinkObject.newBuilder()
            .setWebUrl("https://developers.kakao.com")
            .setMobileWebUrl("https://developers.kakao.com")
            .build()

        val bf = ContentObject.newBuilder(shareTitle, imgUrl, link).setDescrption(msg).build()
        val params = FeedTemplate.newBuilder(bf)

        // The key here is the same one that saveAndShare stores beside the encoded items in
        // Firestore, so the receiving app can look that record up.
        val tableUrl = LinkObject.newBuilder().setAndroidExecutionParams("table_name=00&table_title=$tableTitle&table_key=$tableKey").build()

        params.addButton(ButtonObject("시간표 공유 받기", tableUrl))

        // Fixed extra arguments that are sent to the server callback together with the message.
        val serverCallbackArgs: MutableMap<String, String> = HashMap()
        serverCallbackArgs["user_id"] = "no"
        serverCallbackArgs["product_id"] = "17334"

        // The callbacks only show toasts. Nothing is retried, and nothing is reported back to the
        // caller.
        KakaoLinkService.getInstance().sendDefault(
            context, params.build(),
            serverCallbackArgs, object : ResponseCallback<KakaoLinkResponse>() {
                override fun onSuccess(kakaoLinkResponse: KakaoLinkResponse) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.all_text_send_timetable_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onFailure(errorResult: ErrorResult) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.all_text_send_timetable_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
