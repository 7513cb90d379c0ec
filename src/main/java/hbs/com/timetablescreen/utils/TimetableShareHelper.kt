/*
 * Shares a timetable in three stages: upload the screen image, write a Firestore record, then send
 * it by KakaoLink or the system share sheet. shareTimetableWithImage compresses the image, encodes
 * the items and signs in anonymously. TokenUploadListener then uploads the image, and
 * UploadSuccessListener calls saveSharedTable with a key made from the upload's MD5 hash. The
 * upload listeners read shareUrlPrefix and kakaoAnimationListener from this helper, so the
 * listener must be set before the upload ends.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.firestore.FirebaseFirestore
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.TimeTableItem
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

class TimetableShareHelper(val context: Context) {
    /**
     * UploadSuccessListener joins this prefix with the uploaded file's path and an alt=media query
     * to form the image address.
     */
    internal val shareUrlPrefix = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o?name="

    private val kakaoSender by lazy { KakaoShareSender(context) }
    /**
     * The upload listeners call onFinished when the upload fails, or when it succeeds with
     * metadata.
     */
    internal var kakaoAnimationListener: CompletionListener? = null


    /**
     * Requests a short link that opens the app with the table key. The link carries a social
     * preview title, a description and the uploaded image. The result is an async task, so nothing
     * is shared until it succeeds.
     */
    private fun buildDynamicLink(tableKey: String, imageUrl: String): Task<ShortDynamicLink> {
        val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        dynamicLinkBuilder.setLink(Uri.parse("https://share.example/?link=https://share.example/share&apn=hbs.com.timetablescreen&table_key=$tableKey"))
        dynamicLinkBuilder.setDomainUriPrefix("https://share.example")
        dynamicLinkBuilder.setAndroidParameters(DynamicLink.AndroidParameters.Builder("hbs.com.timetablescreen").build())
        val socialTagBuilder = DynamicLink.SocialMetaTagParameters.Builder()
        socialTagBuilder.setTitle(context.getString(R.string.all_text_receive_timetable))
        socialTagBuilder.setDescription(context.getString(R.string.all_text_recieve_timetable_content))
        socialTagBuilder.setImageUrl(Uri.parse(imageUrl))
        dynamicLinkBuilder.setSocialMetaTagParameters(socialTagBuilder.build())
        return dynamicLinkBuilder.buildShortDynamicLink(2)
    }


    internal fun saveSharedTable(
        collectionRef: String,
        content: String,
        key: String,
        imageUrl: String,
        kakaoShare: Boolean
    ) {
        saveAndShare(collectionRef, content, key, imageUrl, kakaoShare)
    }


    private fun saveAndShare(
        collectionRef: String,
        content: String,
        key: String,
        imageUrl: String,
        kakaoShare: Boolean
    ) {
        // The record stores only the key and the encoded items, while the image address travels in
        // the share message. There is no failure listener, so a failed add shares nothing.
        val timeTableMap = hashMapOf("key" to key, "content" to content)
        FirebaseFirestore.getInstance().collection(collectionRef)
            .add(timeTableMap)
            .addOnSuccessListener { documentReference ->
                if (kakaoShare) {
                    val appName = context.getString(R.string.timetable_name)
                    val timetableMsg = context.getString(R.string.all_text_recieve_timetable_content)
                    kakaoSender.sendKakaoShare(appName, timetableMsg, imageUrl, key)
                } else {
                    // The short link becomes the text of a plain-text chooser. If the link build
                    // fails, NoOpFailureListener drops the error and no share happens.
                    val dynamicLinkTask = buildDynamicLink(key, imageUrl)
                    if (dynamicLinkTask != null) {
                        dynamicLinkTask.addOnSuccessListener { shortDynamicLink ->
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                context.getString(R.string.app_name)
                            )
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shortDynamicLink.shortLink.toString())
                            context.startActivity(Intent.createChooser(shareIntent, "Sharing Timetable"))
                        }
                        dynamicLinkTask.addOnFailureListener(NoOpFailureListener)
                    }
                }
            }
    }

    /**
     * Removes ~, *, = and every character from + through /. For example, ab+c/d== becomes abcd.
     * This turns an MD5 hash into the table key.
     */
    fun stripSymbols(pushId: String): String = pushId.replace("[~*+-/=]".toRegex(), "")
    fun shareTimetableWithImage(
        bitmap: Bitmap,
        timeTableItems: List<TimeTableItem>,
        share: Boolean
    ) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so compress ignores the quality value.
        bitmap.compress(Bitmap.CompressFormat.PNG, 5, baos)
        val bitmapData = baos.toByteArray()
        // A Ref holder carries the encoded string to TokenUploadListener, and from there to
        // UploadSuccessListener.
        val content = Ref.ObjectRef<String>()
        content.element = ""
        for (timetableItem in timeTableItems) {
            val tmpContent = timetableItem.todayString + ""
            content.element += serializeItem(timetableItem, tmpContent)
        }
        // With no network, only a toast appears and kakaoAnimationListener is never told to
        // finish.
        if (NetworkUtil.isNetworkAvailable(context)) {
            val auth = FirebaseAuth.getInstance()
            // TokenUploadListener handles the sign-in result and uploads the image even when
            // sign-in fails.
            auth.signInAnonymously().addOnCompleteListener(TokenUploadListener(this, bitmapData, content, share))
        } else
            Toast.makeText(
                context,
                context.getString(R.string.all_text_network_error),
                Toast.LENGTH_SHORT
            ).show()
    }

    // Fields are joined with "llokoll"; each item ends with "cloklc"
    private fun serializeItem(timetableItem: TimeTableItem, tmpContent: String) =
        timetableItem.subject + "llokoll" +
                timetableItem.content + "llokoll" +
                timetableItem.location + "llokoll" +
                tmpContent.trim() + "llokoll" +
                timetableItem.startHour + "llokoll" +
                timetableItem.startMin + "llokoll" +
                timetableItem.endHour + "llokoll" +
                timetableItem.endMin + "llokoll" +
                timetableItem.alarm + "llokoll" +
                timetableItem.color + "cloklc"


    fun setAnimationListener(kakaoAnimationListener: CompletionListener) {
        this.kakaoAnimationListener = kakaoAnimationListener
    }
}
