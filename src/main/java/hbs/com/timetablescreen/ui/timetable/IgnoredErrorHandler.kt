package hbs.com.timetablescreen.ui.timetable

object IgnoredErrorHandler: io.reactivex.functions.Consumer<Throwable> {
    /**
     * Swallows every error, including null; nothing is logged or reported.
     */
    override fun accept(t: Throwable) { /* errors are deliberately ignored */ }
}
