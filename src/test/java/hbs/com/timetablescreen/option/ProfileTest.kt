/*
 * Seeds study records into the app's Room file, launches the app, opens the profile from the
 * dashboard icon and checks the medal counts derived from those records. It then renames through
 * NameDialog, checks that the name survives a new activity instance, and checks that the sheet is
 * gone after a rotation. Last, it runs the picture flow from the album through CropActivity and
 * back. The same profile activity is used across these steps, so their order matters.
 */
package hbs.com.timetablescreen.option

import androidx.room.Room
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.rotate
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.startNext
import android.view.View
import hbs.com.timetablescreen.ui.crop.CropActivity
import hbs.com.timetablescreen.ui.profile.ImageFileHelper
import hbs.com.timetablescreen.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile (ProfileActivity, NameDialog, CropActivity). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Read through a getter, so each use gets the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun nameAndCroppedPictureAreKeptAndMedalsCountTheStudyDays() {
        // Study records as the study timer keeps them (seconds per day).
        val db = Room.databaseBuilder(app, AppDataBase::class.java, "CHECK_TIME.db").allowMainThreadQueries().build()
        // Written before launchHome under the database file name the app opens. Day keys are
        // yyyyMMdd and values are seconds as strings: 12000 and 14400 are over 3 hours, 9000 is
        // 2.5 hours, 5400 is 1.5 hours and 3600 is exactly one hour. The expected 1-to-2-hour
        // count of 1 below leaves that last day out.
        mapOf("20261201" to "12000", "20261202" to "9000", "20261203" to "5400", "20261204" to "3600", "20261205" to "14400")
            .forEach { (day, seconds) -> db.dailyTimeDao().insertDailyTime(DailyTime(day, seconds)) }
        // Closed so the app's own connection reads the seeded rows.
        db.close()

        val home = launchHome()
        // Switching the bottom bar to the dashboard puts DashboardFragment in the container, and
        // its icon opens the profile.
        home.binding.navigationBottom.selectedItemId = R.id.menu_dashboard
        idle()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.container_fragment) as DashboardFragment
        dashboard.binding.iconImage.performClick()
        idle()
        val profile = startNext(home, ProfileActivity::class.java)
        settle()
        assertEquals("2", profile.binding.birthdayText.text.toString())  // over 3 hours
        assertEquals("1", profile.binding.genderText.text.toString())    // 2 to 3 hours
        assertEquals("1", profile.binding.nicknameText.text.toString())  // 1 to 2 hours

        // The name: typed in the sheet, shown, and kept for the next visit. An empty name changes nothing.
        fun rename(name: String) {
            profile.binding.nameText.performClick()
            idle()
            val sheet = profile.supportFragmentManager.findFragmentByTag("PROFILE_NAME_DIALOG") as BottomSheetDialogFragment
            // The sheet is found by its tag, and its own views take the typed name and the confirm
            // tap.
            sheet.requireView().findViewById<android.widget.EditText>(R.id.et_profile_name).setText(name)
            sheet.requireView().findViewById<View>(R.id.btn_change_name).performClick()
            idle()
        }
        rename("Minji")
        // NameDialog trims the input, so whitespace becomes empty and the stored and shown name
        // stay as they were.
        rename("   ")
        assertEquals("Minji", profile.binding.nameText.text.toString())
        // A fresh ProfileActivity from the same intent shows the stored name, so it was saved and
        // not only set on the old view.
        val again = Robolectric.buildActivity(ProfileActivity::class.java, profile.intent).setup().get()
        assertEquals("Minji", again.binding.nameText.text.toString())
        // turned with the name sheet open, the screen comes back without it
        again.binding.nameText.performClick()
        idle()
        // NameDialog dismisses itself in onCreate when re-created without a name view, so the
        // rotated activity has no sheet under the tag.
        assertNull(rotate(again).supportFragmentManager.findFragmentByTag("PROFILE_NAME_DIALOG"))

        // The picture: album, permissions, crop, then shown.
        profile.binding.profileImage.performClick()
        idle()
        // Item 0 of the picture dialog is the album path, which leads to cropping.
        pickDialogItem(0)
        val crop = pickFromAlbum(profile, "12")
        // CropActivity finishes with result code 200 once the profile image file is written.
        assertEquals(200, shadowOf(crop).resultCode)
        assertTrue(ImageFileHelper.getProfileImageFile(app).exists())
        // The crop result is handed back to the profile by hand before it loads and shows the
        // picture.
        shadowOf(profile).receiveResult(crop.intent, 200, null)
        settle()
        assertTrue(profile.binding.profileImage.drawable != null)
    }
}
