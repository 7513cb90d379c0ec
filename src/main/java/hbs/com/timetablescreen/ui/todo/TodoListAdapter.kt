package hbs.com.timetablescreen.ui.todo

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemTodoHeaderBinding
import hbs.com.timetablescreen.databinding.ItemTodoContentBinding
import hbs.com.timetablescreen.model.TodoContentListItem
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.utils.setHtmlText
import hbs.com.timetablescreen.worker.TodoReminderScheduler
import java.util.Calendar

class TodoListAdapter(private val compositeDisposable: CompositeDisposable, private val clickCallback: (View, TodoItem) -> Unit) :
    ListAdapter<TodoContentListItem, RecyclerView.ViewHolder>(TodoDiffCallbacks.diffCallback) {
    init {
        // Row ids come from getItemId, which uses each row's own id field.
        setHasStableIds(true)
    }

    lateinit var todoViewModel: TodoViewModel
    /**
     * Passed to completeTodoItem on every check or uncheck.
     */
    lateinit var choiceCalendar: Calendar
    lateinit var todoSchedulerManager: TodoReminderScheduler

    /**
     * Maps row kinds to the view type ints 0 to 3. onCreateViewHolder relies on 1 and 3 being
     * content rows and on 0 and 2 being headers, so the two methods must change together.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).viewType
        return when (type) {
            TodoItemViewType.FINISHED_CONTENT -> 3
            TodoItemViewType.FINISHED_HEADER -> 2
            TodoItemViewType.NOT_FINISHED_HEADER -> 0
            TodoItemViewType.NOT_FINISHED_CONTENT -> 1
        }
    }

    /**
     * Because stable ids are on, each row's id must be unique among the rows.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val todoContentListItem = getItem(position)
        if (holder is HeaderViewHolder) {
            if (todoContentListItem.viewType == TodoItemViewType.FINISHED_HEADER) {
                holder.bindHeaderTitle(holder.binding.root.context.getString(R.string.all_text_finished))
            } else if (todoContentListItem.viewType == TodoItemViewType.NOT_FINISHED_HEADER) {
                holder.bindHeaderTitle(holder.binding.root.context.getString(R.string.all_text_will_start))
            }
        } else if (holder is ContentViewHolder) {
            todoContentListItem.todoItem?.let { t ->
                holder.bind(t)
            }
        } else {
            throw Exception("You should not attach here.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 3 -> {
                val binding = ItemTodoContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentViewHolder(binding)
            }
            0, 2 -> {
                val binding = ItemTodoHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                throw Exception("You should not attach here.")
            }
        }
    }

    inner class ContentViewHolder
        (val binding: ItemTodoContentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads the item from the binding at tap time, so a recycled holder reports its
            // current item; a null item does nothing.
            binding.root.setOnClickListener {
                binding.item?.run {
                    clickCallback.invoke(it, this)
                }
            }

            binding.ivTodoCheckBackground.setOnClickListener(CheckClickListener())
        }

        private fun makeCategoryList(resources: android.content.res.Resources): ArrayList<String> {
            return ArrayList<String>().apply {
                addAll(resources.getStringArray(R.array.categories))
            }
        }

        fun bind(todoItem: TodoItem) {
            binding.item = todoItem
            binding.ivTodoCheckBackground.isActivated = todoViewModel.isSelected(todoItem.id.toLong())
            binding.ivTodoCheckIcon.isActivated = todoViewModel.isSelected(todoItem.id.toLong())
            // When the row is checked, strike-through is added to the title's current flags.
            // Otherwise the flags are set to 0, which clears every paint flag, and the same value
            // is written to the content text.
            val flag = if (todoViewModel.isSelected(todoItem.id.toLong())) {
                binding.tvTodoTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                0
            }
            binding.tvTodoTitle.paintFlags =
                flag
            binding.tvTodoContent.paintFlags =
                flag

            // category holds an index into the categories array as text; for example, "2" shows
            // the third entry, and an empty category clears the chip.
            if (todoItem.category.isEmpty()) {
                binding.tvRegisterChip.text = ""
            } else {
                val arrayList = makeCategoryList(binding.tvRegisterChip.resources)
                val cate = arrayList[todoItem.category.toInt()]
                binding.tvRegisterChip.setHtmlText(cate)
            }
        }

        inner class CheckClickListener : android.view.View.OnClickListener {

            override fun onClick(v: android.view.View?) {
                binding.item?.let { item ->
                    val itemId = item.id.toLong()

                    // Tapping a checked row undoes completion (false), and tapping an unchecked
                    // row completes it (true). The view model's selection only changes after the
                    // call succeeds.
                    if (todoViewModel.isSelected(itemId)) {
                        compositeDisposable.add(
                            todoViewModel.completeTodoItem(item, choiceCalendar, false)
                                .subscribe(UncheckSuccessConsumer(item, itemId),
                                        UncheckErrorConsumer.ignoreErrors
                                )
                        )
                    } else {
                        compositeDisposable.add(
                            todoViewModel.completeTodoItem(item, choiceCalendar, true)
                                .subscribe(CheckSuccessConsumer(item, itemId),
                                        CheckErrorConsumer.ignoreErrors
                                )
                        )
                    }
                }
            }

            inner class UncheckSuccessConsumer(private val item: TodoItem, private val itemId: Long) :
                Consumer<Long?> {

                override fun accept(t: Long?) {
                    if (item.todoCycleType == -1) {
                        todoSchedulerManager.scheduleReminder(item)
                    }
                    todoViewModel.deselect(itemId)
                    // Selection is not part of the list data, so DiffUtil sees no change; a full
                    // redraw makes bind pick up the new checked state.
                    notifyDataSetChanged()
                }
            }

            inner class CheckSuccessConsumer(private val item: TodoItem, private val itemId: Long) :
                Consumer<Long?> {

                override fun accept(t: Long?) {
                    if (item.todoCycleType == -1) {
                        todoSchedulerManager.cancelReminder(item)
                    }
                    todoViewModel.select(itemId)
                    notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Discards errors from an undo call, so a failed call leaves the row unchanged and shows no
     * message.
     */
    class UncheckErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable?) { }

        companion object {

            val ignoreErrors: Consumer<Throwable> = UncheckErrorConsumer()
        }
    }

    /**
     * Does the same as UncheckErrorConsumer, for failed completion calls.
     */
    class CheckErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable?) {  }

        companion object {

            val ignoreErrors: Consumer<Throwable> = CheckErrorConsumer()
        }
    }

    /**
     * Shows a header title; onBindViewHolder picks the text from the row's view type.
     */
    inner class HeaderViewHolder(val binding: ItemTodoHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindHeaderTitle(headerTitle: String){
            binding.tvTodoHeaderTitle.text = headerTitle
        }

    }


}
