/*
 * Observable holder for one chat item, which only this class can assign.
 */
package hbs.com.timetablescreen.k

import androidx.databinding.BaseObservable
import hbs.com.timetablescreen.model.ChatItem

class ChatItemObservable : BaseObservable() {
    var chatItem : ChatItem? = null
        private set
}
