/*
 * Bridges the check-time screen and StudySyncManager. Upload calls pass straight through, and a
 * Firestore snapshot listener keeps the live count of people studying on a given day in
 * peopleCount. A throttled event tells the view to refresh. Rx subscriptions stay in
 * compositeDisposables until clearDisposables is called, and the snapshot listener is replaced per
 * day and removed in onCleared.
 */
package hbs.com.timetablescreen.checkstudy

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import hbs.com.timetablescreen.repository.sync.StudySyncManager
import hbs.com.timetablescreen.utils.Event
import hbs.com.timetablescreen.utils.ResourceProvider
import io.reactivex.disposables.CompositeDisposable

class CheckTimeViewModel(
    private val checkTimeUseCase: StudySyncManager,
    resourceProvider: ResourceProvider
) : ViewModel(){

    /**
     * Holds SystemClock.elapsedRealtime milliseconds of the last refresh; zero means no refresh
     * has happened yet.
     */
    private var lastRefreshTime = 0L

    private val _peopleCount = MutableLiveData<String>()
    val peopleCount: LiveData<String>
        get() = _peopleCount

    private val compositeDisposables = CompositeDisposable()

    private var peopleListener: ListenerRegistration? = null

    fun clearDisposables(){
        compositeDisposables.clear()
    }

    fun updateRank(
        collectionName: String,
        yyyyMMdd: String,
        countryCode: String,
        timeToInt: Long
    ) {
        checkTimeUseCase.uploadDailyRecord(
            collectionName,
            yyyyMMdd,
            countryCode,
            timeToInt
        )
    }

    fun addStudyingPeople(
        collectionName: String,
        documentName: String,
        yyyyMMdd: String
    ) {
        checkTimeUseCase.uploadUserDocument(collectionName, documentName, yyyyMMdd)
    }


    fun updateStudyStart(yyyyMMdd: String) {
        // Each time observeStudyTime emits, its value is uploaded as text as that day's total
        // study time; the subscription stays active until clearDisposables is called.
        compositeDisposables.add(
            checkTimeUseCase.observeStudyTime()
                .subscribe({
                    checkTimeUseCase.uploadTotalStudyTime(yyyyMMdd, it.toString())
                }, {

                })
        )
    }

    private val refreshEventMutable = MutableLiveData<Event<Unit>>()
    val startClickEvent: LiveData<Event<Unit>>
        get() = refreshEventMutable


    fun requestRefresh(){
        // Lets one refresh event through per 5 seconds: with the last one at 10000 ms, a call at
        // 14000 ms is ignored and a call at 15001 ms fires.
        if(lastRefreshTime == 0L
            || SystemClock.elapsedRealtime() - lastRefreshTime > 5000L) {
            lastRefreshTime = SystemClock.elapsedRealtime()
            refreshEventMutable.value = Event(Unit)
        }
    }

    fun removeStudyingPeople(
        collectionName: String,
        documentName: String,
        yyyyMMdd: String
    ) {
        checkTimeUseCase.deleteDocument(
            collectionName,
            documentName,
            yyyyMMdd
        )
    }

    fun loadStudyingPeople(yyyyMMdd: String) {
        // The previous listener is removed before a new one is added.
        peopleListener?.remove()
        peopleListener = checkTimeUseCase.getDocument(yyyyMMdd).addSnapshotListener(object : EventListener<DocumentSnapshot> {
            override fun onEvent(
                value: DocumentSnapshot?,
                e: FirebaseFirestoreException?
            ) {
                // A missing document or field makes toString give "null", which is then reported
                // as "0".
                val p = value?.get("PeopleNumber").toString()

                // postValue lets the listener callback update the LiveData from any thread.
                _peopleCount.postValue(if (p.isEmpty() || p == "null") "0" else p)
            }

        })
    }

    override fun onCleared() {
        // Detaching here stops the listener from posting after the ViewModel is gone.
        peopleListener?.remove()
        peopleListener = null
        super.onCleared()
    }
}
