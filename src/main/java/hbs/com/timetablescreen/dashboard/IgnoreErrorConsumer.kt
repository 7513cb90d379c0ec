package hbs.com.timetablescreen.dashboard

/**
 * 受け取ったエラーを何もせずに無視するエラーハンドラ
 */
internal object IgnoreErrorConsumer : f.b.y.d_2<Throwable> {
    /**
     * Every error is swallowed, so failures routed here leave no trace.
     */
    override fun accept(t: Throwable) {
    }
}
