package hbs.com.timetablescreen.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * A memo written for one class: linked to its timetable cell by the table's title and the cell's
 * index (MemoItemDao matches both). Parcelable so MemoReadActivity gets it as the "MemoItem" extra.
 */
@Entity
@Parcelize
data class MemoItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "link_timetable_title")
    val timeTableTitle: String,
    @ColumnInfo(name = "link_timetable_index")
    val linkTimeTableIndex: Int,
    val content: String,
    @ColumnInfo(name = "make_at")
    val makeAt: Date
) : Parcelable
