package hbs.com.timetablescreen.ui.timetable

object DiscardErrorHandler: io.reactivex.functions.Consumer<Throwable> {
    /**
     * Same behaviour as IgnoredErrorHandler: every error is dropped without logging.
     */
    override fun accept(t: Throwable) { /* errors are deliberately ignored */ }
}
