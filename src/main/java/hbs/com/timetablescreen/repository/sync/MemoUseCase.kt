package hbs.com.timetablescreen.repository.sync

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import hbs.com.timetablescreen.local.MemoDao
import hbs.com.timetablescreen.local.MemoRepository
import hbs.com.timetablescreen.model.MemoGallery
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

    /**
     * Stores the memo, then its images under the memo's new id; emits that id.
     */
    fun insertMemo(memoItem: MemoItem, memoGalleries: List<MemoGallery>): Observable<Long> =
            Observable.fromCallable(Callable {
                val memoId = memoRepository.insertMemo(memoItem)
                memoGalleries.forEach { memoGalleryRepository.insertMemoGallery(it.copy(id = 0, memoId = memoId.toInt())) }
                memoId
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getMemoGalleries(memoId: Int): Observable<List<MemoGallery>> =
            Observable.fromCallable(Callable { memoGalleryRepository.getMemoGalleries(memoId) })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun removeMemos(memoIds: List<Int>): Observable<Unit> =
            Observable.fromCallable(Callable { memoIds.forEach { memoRepository.deleteMemo(it) } })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
