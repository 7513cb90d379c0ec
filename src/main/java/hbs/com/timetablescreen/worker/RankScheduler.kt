/*
 * Reads yesterday's study ranking from Firestore and posts a notification telling the signed-in
 * user their study minutes and position on it. doWork only starts the query through
 * CloudStudyRepository and reports success at once. The result is handled later in the task's
 * completion listener. There, an RxJava Maybe drops an empty result. The documents are then walked
 * in returned order until one's id equals the signed-in user id. That match is formatted into a
 * message and passed to postRankNotification.
 */
package hbs.com.timetablescreen.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.utils.AesEncryptor
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.utils.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID

class RankScheduler(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        // The query finishes after this returns, so the work counts as successful even if the
        // query later fails.
        loadYesterdayRank()

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    /**
     * Always returns 0; the rank reaches the user only through the notification posted from the
     * listener.
     */
    private fun loadYesterdayRank(): Int {

        // Yesterday's date as an eight-digit yyyyMMdd string selects which day's ranking is
        // queried.
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        val date = dateFormat.format(calendar.time)
        val myRank: Int = 0

        val cloudStudyRepository = CloudStudyRepository(applicationContext)

        cloudStudyRepository.getTopStudyTimes("RANK_PEOPLES", date)
            .addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
                override fun onComplete(task: Task<QuerySnapshot>) {

                    // Listeners added to an already completed task run right away, so exactly one
                    // of these two fires; a failure is silently ignored and no notification is
                    // posted.
                    task.addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(exception: Exception) {
                        }
                    })

                    task.addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
                        override fun onSuccess(querySnapshot: QuerySnapshot) {
                            val list: List<DocumentSnapshot> = querySnapshot.documents

                            // filter stops the chain when the query returned no documents, so an
                            // empty ranking posts nothing.
                            Maybe.just(list)
                                .filter(object : Predicate<List<DocumentSnapshot>> {
                                    override fun test(it: List<DocumentSnapshot>): Boolean {
                                        return !(list == null || list.isEmpty())
                                    }
                                })
                                .map(object : Function<List<DocumentSnapshot>, List<DocumentSnapshot>> {
                                    override fun apply(snapShots: List<DocumentSnapshot>): List<DocumentSnapshot>? {
                                        return snapShots.toList()
                                    }
                                })
                                .subscribe(object : Consumer<List<DocumentSnapshot>> {
                                    override fun accept(list: List<DocumentSnapshot>) {
                                        var preferenceStore = PreferenceStore()

                                        // A missing UNIQUE_ID is replaced by an encrypted random
                                        // UUID and stored, so later runs reuse it.
                                        var uniqueId =
                                            preferenceStore.getValue(applicationContext, "UNIQUE_ID")
                                        if (uniqueId.equals("")) {
                                            var aesEncryptor = AesEncryptor()
                                            uniqueId = aesEncryptor.encrypt(UUID.randomUUID().toString())
                                            preferenceStore.putValue(
                                                applicationContext,
                                                "UNIQUE_ID",
                                                uniqueId
                                            )
                                        }
                                        // Strips the characters ~, * and /; the same stripping is
                                        // applied to the user id below before it is compared with
                                        // document ids.
                                        uniqueId = uniqueId.replace("[~*/]".toRegex(), "")
                                        // RANK_PEOPLES documents are keyed by the signed-in user id,
                                        // as the rank board reads them.
                                        var myUid = (FirebaseAuth.getInstance().uid ?: "").replace("[~*/]".toRegex(), "")

                                        // rank is the 1-based position of the document in the list
                                        var rank = 0
                                        for (document in list) {
                                            rank++

                                            if (myUid == document.id) {
                                                // todayStudyTime is stored as a Long of seconds;
                                                // dividing by 60 and truncating gives whole minutes,
                                                // e.g. 3725 gives 62. A missing field counts as 0.
                                                val uTodayStudyTimeMin =
                                                    ((document.getLong("todayStudyTime") ?: 0L)
                                                        .toDouble() / 60.toDouble()).toInt()
                                                val strCountryCode =
                                                    document.getString("countryCode") ?: ""
                                                val strDateAt: String = document.getString("dateAt") ?: ""

                                                val myMessage = String.format(
                                                    applicationContext.getString(R.string.all_text_format_my_rank_yesterday),
                                                    uTodayStudyTimeMin,
                                                    rank
                                                )

                                                // Posted once per document whose id matches the
                                                // signed-in user; with no matching document nothing
                                                // is shown.
                                                postRankNotification(myMessage)
                                            }
                                        }

                                    }
                                })

                        }
                    })
                }
            })

        return myRank
    }

    /**
     * Builds the texts and tap target for the yesterday-rank notification and passes them to
     * HourCounter with the channel label "RANK".
     */
    private fun postRankNotification(message: String) {

        var hourCounter = HourCounter(applicationContext)
        var title = applicationContext.getString(R.string.all_text_study_worker_title_yesterday)
        var message = message

        var notificationTitle = applicationContext.getString(R.string.notification_title_rank)
        var notificationTicker = applicationContext.getString(R.string.notification_title_rank)
        var notificationContent = applicationContext.getString(R.string.notification_description_rank)

        val intent = Intent(applicationContext, TimeTableActivity::class.java);
        val pIntent = PendingIntent.getActivity(
                applicationContext,
                3,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        )

        hourCounter.showBigTextNotification(
                title,
                "RANK",
                message,
                notificationTitle,
                notificationTicker,
                notificationContent,
                pIntent
        )
    }
}
