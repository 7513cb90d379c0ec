/*
 * Writes and reads study data in Firestore. The data covers per-day rank collections named by a
 * prefix plus "_yyyyMMdd", one shared daily-total document, a per-day head count and
 * shared-timetable lookups. Writes return nothing to the caller, and a failure only shows a toast
 * when its message equals the offline text. The head count changes in two steps: a plain read of
 * the counter document, then a transaction in the success listener that reads, adjusts and
 * overwrites it. The Context supplies toasts, string resources and the network check.
 */
package hbs.com.timetablescreen.cloud

import android.content.Context
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.NewRankInfo
import hbs.com.timetablescreen.model.TotalStudyTime
import hbs.com.timetablescreen.utils.NetworkUtil

class CloudStudyRepository(val context: Context) {

    fun showNetworkError() {
        Toast.makeText(context, context.getString(R.string.all_text_network_error), Toast.LENGTH_SHORT).show()
    }

    fun getWithPeopleDoc(yyyyMMdd: String): DocumentReference {
        // Each date gets its own collection, so every day starts with a fresh "WithPeople" counter
        // document.
        return FirebaseFirestore.getInstance().collection("study_with_people_$yyyyMMdd").document("WithPeople")
    }

    fun uploadRank(collectionName: String, yyyyMMdd: String, nickName: String?, countryCode: String, todayStudyTime: Long) {
        // A null nickname writes nothing and shows no message.
        if (nickName == null) return

        // The name becomes a document ID, so every '~', '*' and '/' is stripped ("a/b" becomes
        // "ab"); names that differ only by these characters share one document.
        val cleanName = nickName.replace(Regex("[~*/]"), "")
        // This naming must match getTopStudyTimes, which queries the same prefix plus "_" plus
        // date.
        val todayRankMap = FirebaseFirestore.getInstance().collection("$collectionName" + "_$yyyyMMdd")

        // 86400 以上の学習時間は不正とみなして登録しない
        if (todayStudyTime >= 86400) {
            Toast.makeText(context, context.getString(R.string.all_cheating_rank), Toast.LENGTH_SHORT).show()
            return
        }
        // This check runs after the cheat check, so the cheat toast still appears offline; offline
        // uploads are dropped without notice.
        if (!NetworkUtil.isNetworkAvailable(context)) return

        // set replaces the whole document, so a second upload for the same cleaned name on the
        // same day overwrites the earlier time instead of adding to it.
        todayRankMap.document(cleanName).set(NewRankInfo(todayStudyTime, countryCode))
            .addOnSuccessListener(RankWriteListener)
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(error: Exception) {
                    // This is an exact string match; every other failure is ignored.
                    if (error.message.equals("Failed to get document because the client is offline.")) {
                        showNetworkError()
                    }
                }
            })
    }

    /**
     * Only the date chooses the counter document; the other parameters are not read.
     */
    fun incrementPeopleNumber(collectionName: String, documentName: String, yyyyMMdd: String, @Suppress("UNUSED_PARAMETER") id: String?) {
        val data = HashMap<String, Long>()
        val withDoc = getWithPeopleDoc(yyyyMMdd)

        // This read only triggers the listener; its snapshot is ignored and the count is read
        // again inside the transaction.
        withDoc.get()
            .addOnSuccessListener(PeopleIncrementListener(data, withDoc))
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(error: Exception) {
                    if (error.message.equals("Failed to get document because the client is offline.")) {
                        showNetworkError()
                    }
                }
            })
    }

    fun uploadTotalStudyTime(yyyyMMdd: String, nickName: String?, totalStudyTime: String) {
        if (nickName == null) return

        val cleanName = nickName.replace(Regex("[~*/]"), "")
        // All users share one document per day, and set overwrites it, so the last upload's name
        // and total replace any earlier ones.
        val totalDoc = FirebaseFirestore.getInstance().collection("total_study_time").document(yyyyMMdd)

        if (!NetworkUtil.isNetworkAvailable(context)) return
        // Integer.valueOf throws NumberFormatException for a non-numeric string before any write
        // starts.
        totalDoc.set(TotalStudyTime(cleanName, Integer.valueOf(totalStudyTime)))
            .addOnSuccessListener(StudyTimeWriteListener)
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(error: Exception) {
                    if (error.message.equals("Failed to get document because the client is offline.")) {
                        showNetworkError()
                    }
                }
            })
    }

    fun getShareTimetableQuery(tableKey: String): Query {
        // Only the query is built here; the caller executes it.
        return FirebaseFirestore.getInstance().collection("share_timetable").whereEqualTo("key", tableKey)
    }

    /**
     * Only the date is used, and it picks the same document that incrementPeopleNumber changes.
     */
    fun decrementPeopleNumber(@Suppress("UNUSED_PARAMETER") collectionName: String, @Suppress("UNUSED_PARAMETER") documentName: String, @Suppress("UNUSED_PARAMETER") id: String?, yyyyMMdd: String) {
        val data = HashMap<String, Long>()
        val withDoc = getWithPeopleDoc(yyyyMMdd)

        withDoc.get()
            .addOnSuccessListener(PeopleDecrementListener(data, withDoc))
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(error: Exception) {
                    if (error.message.equals("Failed to get document because the client is offline.")) {
                        showNetworkError()
                    }
                }
            })
    }

    /**
     * Returns the ten highest todayStudyTime entries, highest first. The caller attaches its own
     * listeners; there is no network check and no toast.
     */
    fun getTopStudyTimes(collectionName: String, yyyyMMdd: String): Task<QuerySnapshot> {
        return FirebaseFirestore.getInstance()
            .collection("$collectionName" + "_$yyyyMMdd")
            .orderBy("todayStudyTime", Query.Direction.DESCENDING)
            .limit(10)
            .get()
    }

    private class PeopleIncrementListener(
        private val data: HashMap<String, Long>,
        private val docRef: DocumentReference
    ) : OnSuccessListener<DocumentSnapshot> {
        override fun onSuccess(documentSnapshot: DocumentSnapshot) {
            // A Firestore transaction retries on contention, so concurrent changes from other
            // devices are not lost.
            docRef.firestore.runTransaction { transaction ->
                data["PeopleNumber"] = transaction.get(docRef).getLong("PeopleNumber") ?: 0L
                // A missing field counts as 0, so the first increment stores 1; a stored 4 becomes
                // 5.
                data["PeopleNumber"] = data["PeopleNumber"]?.plus(1L) ?: 1L
                // The map holds only PeopleNumber, so set replaces any other fields in the
                // document.
                transaction.set(docRef, data)
            }
        }
    }

    private class PeopleDecrementListener(
        private val data: HashMap<String, Long>,
        private val docRef: DocumentReference
    ) : OnSuccessListener<DocumentSnapshot> {
        override fun onSuccess(documentSnapshot: DocumentSnapshot) {
            docRef.firestore.runTransaction { transaction ->
                data["PeopleNumber"] = transaction.get(docRef).getLong("PeopleNumber") ?: 0L
                // A stored 0 becomes -1 here and is raised back to 0 below.
                data["PeopleNumber"] = (data["PeopleNumber"] ?: 0L) - 1L

                // The count never goes below zero, even when decrements outnumber increments.
                if ((data["PeopleNumber"] ?: 0L) < 0L) {
                    data["PeopleNumber"] = 0L
                }
                transaction.set(docRef, data)
            }
        }
    }

    /**
     * Successful rank and total writes need no follow-up, so these listeners do nothing.
     */
    private object RankWriteListener : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {}
    }

    private object StudyTimeWriteListener : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {}
    }
}
