/*
 * Defines a Room entity for one part of a day's timer, stored under snake_case column names and
 * keyed by its start time. The same object can also travel in a Parcel: writeToParcel writes the
 * five fields in a fixed order, and DailyTimePartCreator reads them back in that same order.
 * Equality and hashing cover all five fields, so two instances loaded separately compare equal
 * when every column matches.
 */
package hbs.com.timetablescreen.dao

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DailyTimePart(startAt: String, timerType: String, endAt: String, partCount: Int, isFinished: String) : Parcelable {
    /**
     * startAt is the primary key, so there is at most one part per start value. An insert with
     * REPLACE for an existing startAt overwrites that row.
     */
    @ColumnInfo(name="start_at")
    @PrimaryKey val startAt: String = startAt
    @ColumnInfo(name="timer_type")
    val timerType: String = timerType
    @ColumnInfo(name="end_at")
    val endAt: String = endAt
    @ColumnInfo(name="part_count")
    val partCount: Int = partCount
    /**
     * isFinished is the only mutable field. After changing it, the row has to be saved through
     * DailyTimePartDao.updateDailyTimePart.
     */
    @ColumnInfo(name="is_finished")
    var isFinished: String = isFinished

    override fun describeContents(): Int = 0

    /**
     * The read order must match writeToParcel exactly: string, string, string, int, string.
     * Reordering either side would put values into the wrong fields.
     */
    class DailyTimePartCreator : Parcelable.Creator<DailyTimePart> {
        override fun createFromParcel(input: Parcel): DailyTimePart = DailyTimePart(input.readString(), input.readString(), input.readString(), input.readInt(), input.readString())

        override fun newArray(size: Int): Array<DailyTimePart?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DailyTimePart> = DailyTimePartCreator()
    }

    /**
     * The test is identity first, then all five fields. Changing this set requires matching
     * changes in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DailyTimePart ->
                startAt == other.startAt && timerType == other.timerType && endAt == other.endAt && partCount == other.partCount && isFinished == other.isFinished
            else -> false
        }

    }

    /**
     * The hash combines the same five fields as equals using the 31 multiplier. This keeps equal
     * objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = startAt.hashCode()
        result = 31 * result + timerType.hashCode()
        result = 31 * result + endAt.hashCode()
        result = 31 * result + partCount
        result = 31 * result + isFinished.hashCode()
        return result
    }

    override fun toString(): String {
        return "DailyTimePart(startAt=$startAt, timerType=$timerType, endAt=$endAt, partCount=$partCount, isFinished=$isFinished)"
    }

    /**
     * The write order defines the wire layout that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startAt)
        parcel.writeString(timerType)
        parcel.writeString(endAt)
        parcel.writeInt(partCount)
        parcel.writeString(isFinished)
    }
}
