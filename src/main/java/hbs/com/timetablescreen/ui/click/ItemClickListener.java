/*
 * Binds a fixed position to a click handler so one shared callback can tell which item was tapped.
 * onClick forwards the stored position together with the clicked view.
 */
package hbs.com.timetablescreen.ui.click;

import android.view.View;

public final class ItemClickListener implements android.view.View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickCallback itemClickCallback, int i) {
        super();
        callback = itemClickCallback;
        position = i;
    }

    @Override // android.view.View$OnClickListener
    public void onClick(android.view.View view) {
        callback.onItemClick(position, view);
    }
}
