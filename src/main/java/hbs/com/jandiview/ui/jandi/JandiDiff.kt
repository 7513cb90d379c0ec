/*
 * Supplies a DiffUtil callback for Jandi that uses data-class equality for both checks, so any
 * changed field makes it a different item.
 */
package hbs.com.jandiview.ui.jandi

import androidx.recyclerview.widget.DiffUtil
import hbs.com.jandiview.model.Jandi

object JandiDiff {
    val callback = object : DiffUtil.ItemCallback<Jandi>() {
        override fun areItemsTheSame(oldItem: Jandi, newItem: Jandi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Jandi, newItem: Jandi): Boolean {
            return oldItem == newItem
        }
    }
}
