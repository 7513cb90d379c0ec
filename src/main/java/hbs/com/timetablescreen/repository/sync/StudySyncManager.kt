package hbs.com.timetablescreen.repository.sync

import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Observable

import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.local.StudyStatsRepository

/**
 * Joins the local study records with the cloud ranking and headcount. Records are kept under the
 * anonymous user id, the id the rank board looks for to mark the user's own row.
 */
class StudySyncManager(private val firebaseRepository: CloudStudyRepository,
                       private val activityRepository: StudyStatsRepository) {

    fun uploadDailyRecord(collectionName: String, yyyyMMdd: String, countryCode: String, todayStudyTime: Long) {
        withUserId { firebaseRepository.uploadRank(collectionName, yyyyMMdd, it, countryCode, todayStudyTime) }
    }

    fun uploadUserDocument(collectionName: String, documentName: String, yyyyMMdd: String) {
        withUserId { firebaseRepository.incrementPeopleNumber(collectionName, documentName, yyyyMMdd, it) }
    }

    fun deleteDocument(collectionName: String, documentName: String, yyyyMMdd: String) {
        withUserId { firebaseRepository.decrementPeopleNumber(collectionName, documentName, it, yyyyMMdd) }
    }

    /**
     * The sum of every stored day, in seconds.
     */
    fun observeStudyTime(): Observable<Int> = activityRepository.loadTotalStudyTime()

    fun uploadTotalStudyTime(yyyyMMdd: String, totalStudyTime: String) {
        withUserId { firebaseRepository.uploadTotalStudyTime(yyyyMMdd, it, totalStudyTime) }
    }

    /**
     * The per-day headcount document; its listeners see every change of PeopleNumber.
     */
    fun getDocument(yyyyMMdd: String) = firebaseRepository.getWithPeopleDoc(yyyyMMdd)

    private fun withUserId(action: (String?) -> Unit) {
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnSuccessListener { action(it.user?.uid) }
    }
}
