package hbs.com.timetablescreen.ui.todo.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemTodoCalendarBinding
import hbs.com.timetablescreen.ui.todo.TodoViewModel
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.util.Calendar
import java.util.Date

class CalendarAdapter(
    val todoViewModel: TodoViewModel,
    private val itemClickCallback: (Int) -> Unit
) : ListAdapter<Date, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Stable ids come from getItemId, so two entries with the same millisecond time would share an
     * id.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Linear scan for an exact millisecond match; returns the first matching index, or -1 when the
     * list is empty or nothing matches.
     */
    fun indexOfTime(time: Long): Int {
        if (currentList.isNotEmpty()) {
            currentList.forEachIndexed { index, date ->
                if (date.time == time) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).time
    }

    /**
     * onCreateViewHolder only makes CalendarViewHolder, so the else branch is reached only by a
     * holder created elsewhere.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CalendarViewHolder -> {
                holder.bind(item, position)
            }
            else -> {
                throw Exception("여기에 오면 말이 안 됨 ㅋㅋ 어림도 없지2")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTodoCalendarBinding =
            ItemTodoCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarViewHolder(binding)
    }

    inner class CalendarViewHolder(val binding: ItemTodoCalendarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: Date, position: Int) {

            // Uses the position captured at bind time; only this holder is recoloured here, and
            // other cells pick up the new selection when they are rebound.
            binding.root.setOnClickListener {
                todoViewModel.setSelectedDate(date.time)
                highlightToday(date)
                itemClickCallback(position)
            }

            val c = Calendar.getInstance().apply { time = date }
            binding.eventSubtitle = c.get(Calendar.DAY_OF_MONTH).toString()
            binding.eventTitle = c.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT,
                binding.root.context.getCurrentLocale()
            )

            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 12)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Both calendars are set to 12:00:00.000 so the millisecond difference is a whole
            // number of days on ordinary days: tomorrow gives 86400000 / 86400000 = 1.
            c.set(Calendar.HOUR_OF_DAY, 12)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            // 86400000 ms = one day
            val diffInDays = (c.time.time - today.time.time) / 86400000
            val days = binding.root.context.resources.getStringArray(R.array.calendar_days)

            val newMonth = if (c.get(Calendar.DAY_OF_MONTH) == 1) {
                c.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    binding.root.context.getCurrentLocale()
                ) + " "
            } else {
                ""
            }
            // A difference of -1, 0 or 1 picks days[0], days[1] or days[2]; any other day shows
            // only the month prefix, which is empty except on the 1st.
            binding.tvTodoCalendarEvent.text =
                "${newMonth}${if (diffInDays == -1L) {
                    days[0]
                } else if (diffInDays == 0L) {
                    days[1]
                } else if (diffInDays == 1L) {
                    days[2]
                } else ""}"

            highlightToday(date)
        }

        private fun highlightToday(date: Date) {
            // Posting defers the colouring to the view's message queue; while no date is selected
            // nothing is changed, so the cell keeps its previous colour.
            binding.root.post {
                val c = Calendar.getInstance().apply { time = date }
                todoViewModel.selectedDate.value?.let {
                    // The selected cell wins over weekend colours; Sunday and Saturday get their
                    // own colours, and every other day gets main_black.
                    val color = if (it == date.time) {
                        R.color.realreal_white
                    } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        R.color.sun_text_color
                    } else if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        R.color.sta_text_color
                    } else {
                        R.color.main_black
                    }
                    binding.tvTodoCalendarEventSubtitle.isActivated = it == date.time
                    binding.tvTodoCalendarEventSubtitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            color
                        )
                    )
                }
            }
        }
    }
}
