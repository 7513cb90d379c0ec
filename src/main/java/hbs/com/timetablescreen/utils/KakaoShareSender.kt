package hbs.com.timetablescreen.utils

import android.content.Context
import android.widget.Toast
import hbs.com.timetablescreen.R
import java.util.HashMap

class KakaoShareSender(val context: Context) {
    /**
     * Sends a Kakao feed message whose app link carries the table title and key for the receiver
     * to open.
     */
    fun sendKakaoShare(
        tableTitle: String,
        msg: String,
        imgUrl: String,
        tableKey: String
    ) {
        val shareTitle = context.getString(R.string.all_text_timetable_share_title)
        val link = c.c.c.a.d_2.a()
            .h("https://developers.kakao.com")
            .g("https://developers.kakao.com")
            .e()

        val bf = c.c.c.a.b_2.a(shareTitle, imgUrl, link).h(msg).g()
        val params = c.c.c.a.c_2.c(bf)

        // The key passed here must match the key stored in the share record so the receiver can
        // look the table up.
        val tableUrl = c.c.c.a.d_2.a().f("table_name=00&table_title=$tableTitle&table_key=$tableKey").e()

        params.a(c.c.c.a.a("시간표 공유 받기", tableUrl))

        // Extra values passed back through the Kakao server callback alongside the sent message.
        val serverCallbackArgs: MutableMap<String, String> = HashMap()
        serverCallbackArgs["user_id"] = "no"
        serverCallbackArgs["product_id"] = "17334"

        c.c.b.c.b_2.b().g(
            context, params.b(),
            serverCallbackArgs, object : c.c.d.j.a<c.c.b.c.a>() {
                // Success and failure only show a toast; neither reaches the completion listener.
                override fun e(kakaoLinkResponse: c.c.b.c.a) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.all_text_send_timetable_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun c(errorResult: c.c.d.c_2) {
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
