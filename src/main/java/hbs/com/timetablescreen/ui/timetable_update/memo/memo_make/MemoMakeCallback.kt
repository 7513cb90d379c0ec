/*
 * Lets MemoDraft pass the add-image tap to the screen that owns it.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make

/**
 * Events of the memo screens; every member has an empty default so a listener overrides only what
 * it handles.
 */
interface MemoMakeCallback {
    fun onAddGalleryClick() {}
}
