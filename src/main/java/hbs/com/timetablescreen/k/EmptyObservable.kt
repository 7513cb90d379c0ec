/*
 * Data-binding observable that adds no state or members of its own.
 */
package hbs.com.timetablescreen.k

import androidx.databinding.BaseObservable

class EmptyObservable : BaseObservable() {
}
