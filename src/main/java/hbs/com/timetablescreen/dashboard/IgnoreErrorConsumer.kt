/*
 * Discards every Throwable it receives, so Rx errors pass silently.
 */
package hbs.com.timetablescreen.dashboard

import io.reactivex.functions.Consumer

/**
 * 受け取ったエラーを何もせずに無視するエラーハンドラ
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
