package hbs.com.timetablescreen.ui.timetable_update.memo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.core.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.FragmentMemoBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeCallback
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadActivity
import hbs.com.timetablescreen.utils.MemoResourceManager
import hbs.com.timetablescreen.utils.ResourceProvider
import javax.inject.Inject

class MemoListFragment : BaseFragment<FragmentMemoBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var prefHelper: ResourceProvider

    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    lateinit var memoViewModel: MemoViewModel

    private var isHereActivity: Boolean = false

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.getFragmentComponent()?.inject(this)
    }

    /**
     * Reloads on each resume so that memos added or edited in another screen appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before refreshList runs, because it decides which query is used.
        isHereActivity = arguments?.getBoolean("isHereActivityFragment") ?: false
        setupViewModel()
        setupRecyclerView(binding)
        // refreshList runs here and again in onResume, and each call adds another subscription to
        // disposables.
        refreshList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_memo
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun refreshList() {
        // When hosted by MemoListActivity, every memo is listed and adding is hidden.
        if (isHereActivity) {
            binding.fabAddMemo.visibility = View.GONE
            observeAllMemos()
        } else {
            observeMemosByTitle()
        }
    }

    private fun observeAllMemos() {
        disposables.b(
            memoViewModel.getAllMemos()
                .E { list ->
                    binding.clEmptyContainer.visibility =
                        if (list.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitSortedList(
                        list
                    ) {
                        // Runs after the sorted list has been applied, so position 0 holds the
                        // newest memo.
                        binding.rvMemoList.smoothScrollToPosition(0)
                    }
                }
        )

        val refreshLayout = binding.splMemoList

        // This runs right after subscribing and does not wait for data, so the spinner stops at
        // once.
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    private fun observeMemosByTitle() {
        disposables.b(
            memoViewModel
                .getMemos(memoResourceManager.getTimeTableTitle(), memoResourceManager.getSelectedTimeTableItem().index)
                .E { list ->
                    binding.clEmptyContainer.visibility =
                        if (list.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitSortedList(
                        list
                    ) {
                        binding.rvMemoList.smoothScrollToPosition(0)
                    }
                }
        )

        val refreshLayout = binding.splMemoList

        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    private fun setupRecyclerView(recyclerBinding: FragmentMemoBinding) {
        recyclerBinding.rvMemoList.setHasFixedSize(true)
        recyclerBinding.rvMemoList.adapter = adapter
        recyclerBinding.rvMemoList.layoutManager = LinearLayoutManager(requireContext())

        recyclerBinding.fabAddMemo.setOnClickListener {
            // Request code 300 marks the create-memo screen.
            startActivityForResult(Intent(requireContext(), MemoMakeActivity::class.java), 300)
        }
        recyclerBinding.splMemoList.setOnRefreshListener {
            recyclerBinding.splMemoList.isRefreshing = true
            refreshList()
        }
    }

    /**
     * Declared as a property initializer, so the adapter exists before setupRecyclerView attaches
     * it. The lambda reads binding only on click, after the view exists.
     */
    private val adapter = MemoAdapter {view, memoItem ->
        val context = binding.root.context
        val intent = Intent(context, MemoReadActivity::class.java)
        intent.putExtra("MemoItem", memoItem)
        (activity as BaseActivity<*>).startActivityForResultWithTransition(
            view,
            intent,
            401,
            "ENTER_MEMO_READ"
        )
    }

    private fun setupViewModel() {
        // Scoped to this fragment's own store, so the view model is not shared with the activity.
        memoViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(MemoViewModel::class.java)
        memoViewModel.listener = object : MemoMakeCallback {

        }
    }

    companion object {
        fun newInstance(isHereActivity: Boolean = false) = MemoListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isHereActivityFragment", isHereActivity)
            }
        }
    }


}
