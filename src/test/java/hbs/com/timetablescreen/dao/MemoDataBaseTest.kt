/*
 * Checks memo and gallery storage in the Room database under its app file name, including the
 * foreign key that ties each gallery row to a stored memo.
 */
package hbs.com.timetablescreen.dao

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import hbs.com.timetablescreen.model.MemoGallery
import hbs.com.timetablescreen.model.MemoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoDataBaseTest {
    @Test
    fun storesMemosWithTheirGalleries() {
        // As di/DatabaseModule opens it.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MemoDataBase::class.java, "MEMO_DATABASE.db")
            .allowMainThreadQueries()
            .build()
        val memoDao = db.memoItemDao()
        val galleryDao = db.memoGalleryDao()

        // The 123 ms part checks that Date values survive storage to the millisecond, since Date
        // equality compares milliseconds.
        val made = Date(1_700_000_000_123L)
        // Id 0 lets SQLite assign the key, which insert returns.
        val id = memoDao.insertMemoItem(MemoItem(0, "Spring", 7, "bring the lab book", made)).toInt()
        val otherId = memoDao.insertMemoItem(MemoItem(0, "Spring", 8, "quiz", made)).toInt()
        // Same index but a different title, so the lookup below leaves it out.
        memoDao.insertMemoItem(MemoItem(0, "Autumn", 7, "other table", made))

        // both the title and the index must match
        assertEquals(listOf(MemoItem(id, "Spring", 7, "bring the lab book", made)), memoDao.getMemoItemsByTimetable("Spring", 7))
        memoDao.updateMemoItem(MemoItem(id, "Spring", 7, "bring the lab book and pen", made))
        assertEquals("bring the lab book and pen", memoDao.getMemoItemsByTimetable("Spring", 7).single().content)
        assertEquals(3, memoDao.getAllMemoItems().size)

        val galleryId = galleryDao.insertMemoGallery(MemoGallery(0, "/photos/a.jpg", id)).toInt()
        galleryDao.insertMemoGallery(MemoGallery(0, "/photos/b.jpg", id))
        galleryDao.insertMemoGallery(MemoGallery(0, "/photos/c.jpg", otherId))
        // minByOrNull is used because the order of the gallery rows is not asserted.
        assertEquals(MemoGallery(galleryId, "/photos/a.jpg", id), galleryDao.getMemoGalleries(id).minByOrNull { it.id })
        assertEquals(2, galleryDao.getMemoGalleries(id).size)

        // deleting a memo deletes its gallery rows (foreign key cascade)
        memoDao.deleteMemoItem(id)
        assertEquals(0, galleryDao.getMemoGalleries(id).size)
        assertEquals(1, galleryDao.getMemoGalleries(otherId).size)
        galleryDao.deleteMemoGalleries(otherId)
        assertEquals(0, galleryDao.getMemoGalleries(otherId).size)

        // a gallery row must belong to a stored memo
        try {
            // The memo with this id was deleted above, so the foreign key refuses the new row.
            galleryDao.insertMemoGallery(MemoGallery(0, "/photos/d.jpg", id))
            fail()
        } catch (expected: SQLiteConstraintException) {
        }
        db.close()
    }
}
