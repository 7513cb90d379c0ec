/*
 * Wraps a context for string resources and typed key-value storage, where each key gets its own
 * private SharedPreferences file named after that key.
 */
package hbs.com.timetablescreen.utils

import android.content.Context

class ResourceProvider(private var context: Context){

    fun getString(resourceId: Int) : String {
        return context.getString(resourceId)
    }

    fun <T> putString(key: String, value: T) {
        val sharedPreference =  context.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        // The runtime type of value picks the editor method; any other type, null included, writes
        // nothing, though apply still runs.
        when(value){
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
        }
        editor.apply()
    }

    fun <T> get(key: String, default: T) : T?{
        val sharedPreference =  context.getSharedPreferences(key, Context.MODE_PRIVATE)
        // The type of default picks the getter, so it must match the stored type or
        // SharedPreferences throws ClassCastException; any other default returns null.
        val value: T? = when(default){
            is String -> sharedPreference.getString(key, default) as T?
            is Long -> sharedPreference.getLong(key, default)  as T?
            is Float -> sharedPreference.getFloat(key, default) as T?
            is Boolean -> sharedPreference.getBoolean(key, default) as T?
            is Int -> sharedPreference.getInt(key, default) as T?
            else -> return null
        }
        return value
    }
}
