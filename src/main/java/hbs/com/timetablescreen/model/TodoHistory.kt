package hbs.com.timetablescreen.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(foreignKeys =
[ForeignKey(entity = TodoItem::class, parentColumns = ["id"], childColumns = ["todo_id"],
        onDelete = ForeignKey.CASCADE)]
)
data class TodoHistory (
        @ColumnInfo(name = "todo_id")
        var todoId: Int,

        @ColumnInfo(name = "is_finished")
        var isFinished: Boolean,

        @ColumnInfo(name = "finish_date")
        var finishedDate: Calendar,

        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "todo_history_id")
        var historyId: Int
) : Parcelable {
    /**
     * The order of these writes is the parcel format, and createFromParcel reads the fields back
     * in exactly this order, so adding a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(todoId)
        // The Boolean is written as an Int, 1 for true and 0 for false; on reading, any non-zero
        // value becomes true.
        parcel.writeInt(if (isFinished) 1 else 0)
        // Calendar is Serializable, so it travels as a serialized object and is cast back to
        // Calendar when read.
        parcel.writeSerializable(finishedDate)
        parcel.writeInt(historyId)
    }

    override fun describeContents(): Int {
        // Returns 0 because nothing written needs special content flags.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoHistory> = object : Parcelable.Creator<TodoHistory> {
            override fun createFromParcel(parcel: Parcel): TodoHistory {
                return TodoHistory(
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readSerializable() as Calendar,
                        parcel.readInt())
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<TodoHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
