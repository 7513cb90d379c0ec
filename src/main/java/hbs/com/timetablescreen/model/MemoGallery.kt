/*
 * Room table row that ties one stored file path to a MemoItem through memo_id. It can also be
 * passed between Android components as a Parcelable.
 */
package hbs.com.timetablescreen.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Deleting a MemoItem also deletes every gallery row whose memo_id equals that item's id.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = MemoItem::class,
            parentColumns = ["id"],
            childColumns = ["memo_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Parcelize generates the Parcel writing and reading code for all three constructor properties.
 */
@Parcelize
data class MemoGallery(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "file_path")
    val filePath: String,
    @ColumnInfo(name = "memo_id")
    var memoId: Int,
) : Parcelable
