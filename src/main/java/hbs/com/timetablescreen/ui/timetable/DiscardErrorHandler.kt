package hbs.com.timetablescreen.ui.timetable

object DiscardErrorHandler: f.b.y.d_2<Throwable> {
    /**
     * Same behaviour as IgnoredErrorHandler: every error is dropped without logging.
     */
    override fun accept(t: Throwable?) { /* errors are deliberately ignored */ }
}
