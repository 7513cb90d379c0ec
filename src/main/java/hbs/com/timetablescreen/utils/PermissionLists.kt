/*
 * Supplies fixed permission arrays for runtime requests: storage read and write, and that same
 * pair plus camera.
 */
package hbs.com.timetablescreen.utils

import android.Manifest

object PermissionLists {
    /**
     * Each getter returns the same array instance, so changing an element changes it for every
     * later caller.
     */
    fun getPermissionsWithCamera() : Array<String> {
        return permissionsWithCamera
    }

    fun getStoragePermissions() : Array<String> {
        return storagePermissions
    }

    private val permissionsWithCamera = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
