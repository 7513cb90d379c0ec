package hbs.com.timetablescreen.ui.usage

import android.app.usage.UsageStats
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * Holds the usage statistics of the last range asked for with loadUsage.
 */
class UsageViewModel(private val usageStatsUseCase: UsageStatsInteractor) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableUsageStats = MutableLiveData<List<UsageStats>>()
    val usageStats: LiveData<List<UsageStats>> = mutableUsageStats

    // The query runs on the io scheduler; the list is published on the main thread.
    fun loadUsage(start: Calendar, end: Calendar) {
        disposables.add(Observable.fromCallable { usageStatsUseCase.getUsageStats(start, end) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableUsageStats.value = it }, { mutableUsageStats.value = emptyList() }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
