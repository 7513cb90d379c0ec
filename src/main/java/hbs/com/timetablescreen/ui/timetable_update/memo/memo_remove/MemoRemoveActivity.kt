package hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.MemoRemoveBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.utils.MemoResourceManager
import javax.inject.Inject

/**
 * Screen for picking memos and deleting them after a confirmation dialog.
 */
class MemoRemoveActivity:BaseActivity<MemoRemoveBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    lateinit var memoRemoveViewModel: MemoRemoveViewModel
    lateinit var adapter: MemoRemoveAdapter
    private var removeMenuItem: MenuItem ?= null

    override fun getLayoutId2(): Int {
        return R.layout.activity_remove_memo
    }
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.toolbar,getString(R.string.all_text_memo_remove_title),true)
        observeViewModel()
        // Must run after observeViewModel, because the adapter needs the view model; the observers
        // only reach the adapter once events arrive later.
        setupRecyclerView(binding)
    }
    /**
     * 메모 삭제에 사용될 옵션메뉴 설정
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_remove_menu, menu)
        removeMenuItem = menu?.findItem(R.id.item_remove_todo)
        removeMenuItem?.isVisible = false
        return true
    }
    /**
     * 메모 삭제 옵션메뉴 선택 시 이벤트 처리
     */
    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        when(item.itemId){
            android.R.id.home ->{
                finish()
            }
            R.id.item_remove_todo ->{
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.all_text_want_delete))
                    .setMessage(getString(R.string.all_text_delete_confirm))
                    .setPositiveButton(R.string.all_text_yes) { _, _ ->
                        memoRemoveViewModel.getSelectedMemoIds().value?.let { memosIdList ->
                            lifecycleDisposables.add(
                                memoRemoveViewModel.removeMemos(memosIdList).subscribe {
                                    // The result code 200 is what the caller sees after a
                                    // completed delete; it is set only once removeMemos emits, so
                                    // a failed removal never reports success.
                                    setResult(200)
                                    finish()
                                }
                            )
                        }
                    }
                    .setNegativeButton(R.string.all_text_no,DismissClickListener)
                    .show()
            }
        }
        return true
    }

    private fun observeViewModel(){
        memoRemoveViewModel = ViewModelProvider(viewModelStore,viewModelFactory).get(
            MemoRemoveViewModel::class.java)

        memoRemoveViewModel.getAllSelected().observe(this,Observer {check ->
            binding.cbAllSelectionItems.isChecked = check

            // Select-all works from the adapter's current list, so memos not yet delivered by
            // getMemos are not included.
            if (binding.cbAllSelectionItems.isChecked) {
                memoRemoveViewModel.selectAll(adapter.currentList)
                // The adapter is told to redraw after each selection change so row checkboxes
                // match the view model.
                adapter.refreshSelection()
            } else {
                memoRemoveViewModel.clearSelection()
                adapter.refreshSelection()
            }
        })

        lifecycleDisposables.add(
            memoRemoveViewModel.getMemos(memoResourceManager.getTimeTableTitle(),memoResourceManager.getSelectedTimeTableItem().index).subscribe(
                {
                    adapter.updateItems(it)
                }
            )
        )

        memoRemoveViewModel.getSelectedMemoIds().observe(this,Observer {
            // The remove action is shown only while at least one memo is selected; it stays hidden
            // from menu creation until this observer fires with a non-empty list.
            removeMenuItem?.isVisible = it.size>0
            binding.tvAllSelectionMount.text = getString(R.string.all_mount_text,it.size)
            // Keeps the select-all checkbox in step with manual picks: checked exactly when every
            // listed memo is selected, so an empty list with an empty selection also shows it
            // checked.
            binding.cbAllSelectionItems.isChecked = it.size == adapter.currentList.size
        })
    }

    private fun setupRecyclerView(binding: MemoRemoveBinding){
        adapter = MemoRemoveAdapter(memoRemoveViewModel)
        with(binding) {
            lifecycleOwner = this@MemoRemoveActivity
            viewModel = memoRemoveViewModel
            rvMemoList.adapter = adapter
            rvMemoList.layoutManager = LinearLayoutManager(this@MemoRemoveActivity)
        }
    }
}

/**
 * Shared stateless listener that just closes the dialog, used for the "no" button.
 */
private object DismissClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
