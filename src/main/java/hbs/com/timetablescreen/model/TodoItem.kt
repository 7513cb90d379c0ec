/*
 * Defines a Room-stored to-do record that can also travel through an Android Parcel, plus a
 * builder that fills unset fields with defaults. Callers create items through Builder, whose
 * setters turn null arguments into defaults; build() passes an id of 0 so Room's autoGenerate
 * assigns the real key on insert. writeToParcel and Creator.createFromParcel handle the thirteen
 * fields in the same order, because a Parcel is read back sequentially. The Date.init extension
 * rewrites a Date in place and produces the default dates in year 9999.
 */
package hbs.com.timetablescreen.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.Date

@Entity
data class TodoItem(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "due_to") val dueTo: Date,
    @ColumnInfo(name = "alarm_time") val alarmTime: Date,
    @ColumnInfo(name = "alarm_flag") val alarmFlag: Boolean,
    @ColumnInfo(name = "link_timetable_index") val linkTimeTableIndex: Int,
    @ColumnInfo(name = "link_timetable_title") val timeTableTitle: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "todo_cycle_type") val todoCycleType: Int,
    @ColumnInfo(name = "make_at") var makeAt: Date,
    @ColumnInfo(name = "finish_at") var finishAt: Date,
    @ColumnInfo(name = "is_finished") var isFinished: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Int
) : Parcelable {
    /**
     * Only title is required; every other field starts at a default, and the setters built with
     * apply return the builder so calls can be chained.
     */
    class Builder(
        var title: String
    ) {
        var content: String = ""
        var dueTo: Date = Date()
        var alarmTime: Date = Date()
        var alarmFlag: Boolean = false
        var linkTimeTableIndex: Int = TodoObject.EMPTY_TABLE_INDEX
        var linkTimeTableTitle: String = TodoObject.EMPTY_TABLE_TITLE
        var category: String = TodoObject.EMPTY_CATEGORY
        var todoCycleType: Int = TodoObject.NONE_CYCLE
        var makeAt: Date = Date()
        var isFinished = false
        var finishAt: Date = Date().init(9999, 12, 31)

        fun content(s: String?) = apply { content = s ?: "" }
        /**
         * A null date falls back to 31 December 9999, the same value finishAt starts with, not to
         * the current time set by the field initializer.
         */
        fun dueTo(date: Date?) = apply { dueTo = date ?: Date().init(9999, 12, 31) }
        fun alarmTime(date: Date?) = apply { alarmTime = date ?: Date().init(9999, 12, 31) }
        fun alarmFlag(b: Boolean?) = apply { alarmFlag = b ?: false }
        fun linkTimeTableIndex(integer: Int?) =
            apply { linkTimeTableIndex = integer ?: TodoObject.EMPTY_TABLE_INDEX }

        /**
         * Order matters: call linkTimeTableIndex with a real index first, otherwise this call is
         * ignored and the title stays EMPTY_TABLE_TITLE; with a linked index, null becomes an
         * empty string.
         */
        fun linkTimeTableTitle(s: String?) = apply {
            if (linkTimeTableIndex != TodoObject.EMPTY_TABLE_INDEX) {
                linkTimeTableTitle = s ?: ""
            }
        }

        fun category(s: String?) = apply { category = s ?: "" }
        fun todoCycleType(integer: Int?) =
            apply { todoCycleType = integer ?: TodoObject.NONE_CYCLE }

        fun finishAt(finishAt: Date) {
            this.finishAt = finishAt
        }

        fun build() = TodoItem(
            title = title,
            content = content,
            dueTo = dueTo,
            alarmTime = alarmTime,
            alarmFlag = alarmFlag,
            linkTimeTableIndex = linkTimeTableIndex,
            timeTableTitle = linkTimeTableTitle,
            category = category,
            todoCycleType = todoCycleType,
            makeAt = makeAt,
            finishAt = finishAt,
            isFinished = isFinished,
            id = 0
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 and read back as != 0; any field added here needs a matching
     * read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(content)
            writeSerializable(dueTo)
            writeSerializable(alarmTime)
            writeInt(if (alarmFlag) 1 else 0)
            writeInt(linkTimeTableIndex)
            writeString(timeTableTitle)
            writeString(category)
            writeInt(todoCycleType)
            writeSerializable(makeAt)
            writeSerializable(finishAt)
            writeInt(if (isFinished) 1 else 0)
            writeInt(id)
        }
    }

    class Creator : Parcelable.Creator<TodoItem> {
        /**
         * readString()!! throws if a null string was written, and the Date casts rely on
         * writeToParcel having stored Date objects in those slots.
         */
        override fun createFromParcel(p: Parcel) = TodoItem(
            title = p.readString()!!,
            content = p.readString()!!,
            dueTo = p.readSerializable() as Date,
            alarmTime = p.readSerializable() as Date,
            alarmFlag = p.readInt() != 0,
            linkTimeTableIndex = p.readInt(),
            timeTableTitle = p.readString()!!,
            category = p.readString()!!,
            todoCycleType = p.readInt(),
            makeAt = p.readSerializable() as Date,
            finishAt = p.readSerializable() as Date,
            isFinished = p.readInt() != 0,
            id = p.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<TodoItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoItem> = Creator()
    }
}

// Moves this date to the given day (month is 1-based), keeping the current time of day.
fun Date.init(year: Int, month: Int, day: Int): Date {
    val calendar = Calendar.getInstance()
    // Calendar months are 0-based, so init(9999, 12, 31) calls set(9999, 11, 31); hour, minute and
    // second keep the values of the moment from getInstance, not those of this date.
    calendar.set(year, month - 1, day)
    this.time = calendar.time.time
    return this
}
