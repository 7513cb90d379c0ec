/*
 * Passes memo queries through to MemoUseCase: getMemos filters by timetable title and index, and
 * getAllMemos returns every memo. The listener must be set before it is read.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.repository.sync.MemoUseCase
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeCallback

class MemoViewModel(
    private val memoUseCase: MemoUseCase
) : ViewModel() {

    lateinit var listener: MemoMakeCallback

    fun getMemos(timeTableTitle: String, index: Int) =
        memoUseCase.getMemos(timeTableTitle, index)

    fun getAllMemos() =
        memoUseCase.getAllMemos()
}
