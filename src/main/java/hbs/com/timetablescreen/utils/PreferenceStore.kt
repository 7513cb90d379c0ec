/*
 * Stores one int or string per key, each in its own private SharedPreferences file named after
 * that key. Every method takes a context per call instead of using the constructor argument. A
 * missing key reads as 0 or the empty string.
 */
package hbs.com.timetablescreen.utils

import android.app.Activity
import android.content.Context

class PreferenceStore(context: Context? = null) {
    private var defaultValue: Int = 0
    fun setInt (context: Context, KEY: String, value: Int) {
        val pref = context.getSharedPreferences(KEY, Activity.MODE_PRIVATE)
        val edit = pref.edit()
        edit.putInt(KEY, value)
        // apply updates memory at once and writes to disk in the background, so an immediate get
        // already sees the new value.
        edit.apply()
    }

    fun putValue (context: Context, KEY: String, work: String) {
        val pref = context.getSharedPreferences(KEY, Activity.MODE_PRIVATE)
        val edit = pref.edit()
        edit.putString(KEY, work)
        edit.apply()
    }

    fun getInt (context: Context, KEY: String): Int {
        val pref = context.getSharedPreferences(KEY, Activity.MODE_PRIVATE)
        val value = pref.getInt(KEY, defaultValue)
        return value
    }

    fun getValue (context: Context, KEY: String) : String {
        val pref = context.getSharedPreferences(KEY, Activity.MODE_PRIVATE)
        val dummy = ""
        val work = pref.getString(KEY, dummy) ?: dummy

        return work!!
    }
}
