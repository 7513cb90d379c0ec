package hbs.com.timetablescreen.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity

/**
 * The launcher. Widgets and alarms open it too (no action, GO_MAIN_ACTIVITY, or STOP_USAGE with
 * WIDGET=TODO); it goes straight on to the home screen, on the to-do tab for the to-do widget.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val home = Intent(this, TimeTableActivity::class.java)
        if (intent?.getStringExtra("WIDGET") == "TODO") {
            home.putExtra("WIDGET", "TODO")
        }
        startActivity(home)
        // Finishing removes the splash from the back stack, so back from the home screen leaves
        // the app.
        finish()
    }
}
