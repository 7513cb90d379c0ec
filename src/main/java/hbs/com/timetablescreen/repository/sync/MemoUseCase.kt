package hbs.com.timetablescreen.repository.sync

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import hbs.com.timetablescreen.local.MemoDao
import hbs.com.timetablescreen.local.MemoRepository
import hbs.com.timetablescreen.model.MemoItem

import java.util.concurrent.Callable

/**
 * Memo reads for the screens; queries run on the io scheduler and results arrive on the main
 * thread.
 */
class MemoUseCase(private val memoRepository: MemoRepository,
                  private val memoGalleryRepository: MemoDao) {

    fun getMemos(timeTableTitle: String, timeTableIndex: Int): Observable<List<MemoItem>> =
            Observable.fromCallable(Callable { memoRepository.getMemos(timeTableTitle, timeTableIndex) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getAllMemos(): Observable<List<MemoItem>> =
            Observable.fromCallable(Callable { memoRepository.getAllMemos() })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
