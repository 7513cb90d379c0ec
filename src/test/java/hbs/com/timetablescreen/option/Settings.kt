/*
 * Shared steps for the screen tests: reaching settings from the drawer, tapping list-dialog items,
 * feeding a store purchase to the shop's billing manager, serving a fake gallery picture, and
 * walking the permission, album and crop flow. pickFromAlbum builds on galleryPicture and settle,
 * so a caller only has to open the album chooser first. Each step ends by idling the main looper
 * so the next assertion sees its result.
 */
package hbs.com.timetablescreen.option

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.crop.CropActivity
import hbs.com.timetablescreen.ui.option.OptionActivity
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import java.io.ByteArrayOutputStream
import android.graphics.Bitmap
import android.graphics.Color

/** Home, then the drawer's settings item: the settings screen it starts. */
fun openSettings(home: TimeTableActivity = launchHome()): OptionActivity {
    // Runs the drawer item's action directly without opening the drawer; startNext then takes the
    // activity it launched.
    home.binding.navView.menu.performIdentifierAction(R.id.menu_option, 0)
    idle()
    return startNext(home, OptionActivity::class.java)
}

/** Taps item [index] of the list dialog on screen. */
fun pickDialogItem(index: Int) {
    // Works only while the latest dialog is an AlertDialog with a list; the cast fails otherwise.
    val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    list.performItemClick(list.getChildAt(index), index, index.toLong())
    idle()
}

/**
 * What the store hands the app after the user bought [sku]: the purchase, built from the store's
 * JSON, goes through BillingManager's own purchase handling.
 */
fun storeCompletesPurchase(shop: ShopActivity, sku: String) {
    // The token is built from the sku, so purchases of different products carry different tokens.
    val json = """{"orderId":"GPA.0000-0000","packageName":"hbs.com.timetablescreen","productId":"$sku",
        "purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-$sku","acknowledged":false}"""
    val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    // Calls the listener the billing client would call, so the manager's own handling runs with no
    // store connection.
    shop.billingManager.onPurchasesUpdated(ok, listOf(Purchase(json, "signature")))
    idle()
}

/** A picture in the gallery, served under a content Uri as a gallery app would. */
fun galleryPicture(name: String, color: Int = Color.BLUE): Uri {
    // A 90 by 160 bitmap filled with one colour and compressed to JPEG at quality 90 gives real
    // image bytes that any decoder can read.
    val bmp = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    val bytes = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val uri = Uri.parse("content://media/external/images/media/$name")
    shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        .registerInputStreamSupplier(uri) { bytes.inputStream() }
    return uri
}

/**
 * The permissions [screen] asked for granted, the album's picture [name] picked, and the crop
 * screen it opens confirmed: that crop screen.
 */
fun pickFromAlbum(screen: Activity, name: String): CropActivity {
    val asked = shadowOf(screen).lastRequestedPermission
    assertEquals(102, asked.requestCode)
    // Granting in the shadow application does not call the screen back, so the screen's result
    // method is called by hand with every permission granted.
    shadowOf(screen.application).grantPermissions(*asked.requestedPermissions)
    screen.onRequestPermissionsResult(102, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    idle()
    val album = shadowOf(screen).nextStartedActivityForResult
    assertEquals(9202, album.requestCode)
    // The album's answer is faked as RESULT_OK with the gallery Uri as its data.
    shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(galleryPicture(name)))
    idle()
    val crop = startNext(screen, CropActivity::class.java)
    // Lets the crop screen load the picture before confirm is tapped.
    settle()
    crop.binding.confirmButton.performClick()
    idle()
    return crop
}

/** Lets background work (Rx io, Glide) finish and its results reach the main looper. */
fun settle(rounds: Int = 20) {
    // Each round sleeps 50 ms of real time for other threads, then runs what they posted; the
    // default 20 rounds wait about one second.
    repeat(rounds) { Thread.sleep(50); idle() }
}

/**
 * Reads the latest toast Robolectric recorded, whichever screen showed it.
 */
fun Activity.lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
