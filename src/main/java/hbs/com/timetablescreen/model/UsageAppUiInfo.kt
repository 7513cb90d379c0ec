/*
 * Pairs an app's display name and icon with its UsageAppInfo record.
 */
package hbs.com.timetablescreen.model

import android.graphics.drawable.Drawable

data class UsageAppUiInfo(
    val appName: String,
    val appIcon: Drawable,
    val usageAppInfo: UsageAppInfo
)
