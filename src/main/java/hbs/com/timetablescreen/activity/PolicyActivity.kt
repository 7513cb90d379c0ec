/*
 * onCreate installs the layout's toolbar as the support action bar with the policy title and an up
 * arrow; onOptionsItemSelected turns that arrow into finish().
 */
package hbs.com.timetablescreen.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import hbs.com.timetablescreen.R

/**
 * Shows the privacy policy text. The toolbar's up arrow closes the screen.
 */
class PolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        // The toolbar must become the action bar first, or supportActionBar is null and the next
        // two calls do nothing.
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.policy_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
