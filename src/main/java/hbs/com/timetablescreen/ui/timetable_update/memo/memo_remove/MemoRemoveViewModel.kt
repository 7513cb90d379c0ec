package hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.repository.sync.MemoUseCase

/**
 * Which memos are picked for removal, and the removal itself.
 */
class MemoRemoveViewModel(private val memoUseCase: MemoUseCase) : ViewModel() {

    private val allSelected = MutableLiveData<Boolean>()
    private val selectedMemoIds = MutableLiveData<List<Int>>(emptyList())

    fun getAllSelected(): LiveData<Boolean> = allSelected

    fun getSelectedMemoIds(): LiveData<List<Int>> = selectedMemoIds

    /**
     * Called by the select-all check box.
     */
    fun onAllSelectionClick(isChecked: Boolean) {
        allSelected.value = isChecked
    }

    fun selectAll(memos: List<MemoItem>) {
        selectedMemoIds.value = memos.map { it.id }
    }

    fun clearSelection() {
        selectedMemoIds.value = emptyList()
    }

    fun isSelected(memoItem: MemoItem) = selectedMemoIds.value.orEmpty().contains(memoItem.id)

    fun toggleSelection(memoItem: MemoItem) {
        val ids = selectedMemoIds.value.orEmpty()
        selectedMemoIds.value = if (ids.contains(memoItem.id)) ids - memoItem.id else ids + memoItem.id
    }

    fun getMemos(timeTableTitle: String, index: Int) = memoUseCase.getMemos(timeTableTitle, index)

    fun removeMemos(memoIds: List<Int>) = memoUseCase.removeMemos(memoIds)
}
