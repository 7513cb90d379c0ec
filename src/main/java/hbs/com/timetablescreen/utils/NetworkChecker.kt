/*
 * Reports whether the active network uses Wi-Fi or cellular, or Ethernet from Android M on. A null
 * context, a missing ConnectivityManager, no active network or any other transport yields false.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtil {
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                // activeNetwork may be null, in which case getNetworkCapabilities returns null and
                // the method falls through to false.
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    // Each return true leaves the function directly; the if-expression's false
                    // becomes the result only when no branch matches.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            }
            false
        } else {
            if (connectivityManager != null) {
                // Before M only the Wi-Fi and mobile types count; Ethernet and all other types
                // return false.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null) { // connected to the internet
                    if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        return true
                    } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        return true
                    }
                }
            }
            false
        }
    }
}
