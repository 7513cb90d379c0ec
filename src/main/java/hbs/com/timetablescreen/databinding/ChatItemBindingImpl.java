/*
 * Binds a chat row layout to a ChatItemObservable. setItem stores the item, registers it in
 * observable slot 0 and marks the row dirty, and executeBindings later reads
 * item.chatItem.chatContent and writes its text and two visibilities to the views. The dirtyFlags
 * field is shared by these methods under a lock on the binding: setters and change callbacks only
 * set bits, and executeBindings takes and clears them in one step.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.k.ChatItemObservable;

public class ChatItemBindingImpl extends DrawerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found through this table, each id
        // naming its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatMeLL, 6);
        sViewsWithIds.put(R.id.myChatIV, 7);
        sViewsWithIds.put(R.id.chatBotLL, 8);
        sViewsWithIds.put(R.id.yourChatIV, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from root: slot 0 is the root, 1 to 5 are the views
        // with expressions, and 6 to 9 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, index 0, which setItem fills; the four
        // id-only views go to the superclass in its constructor's parameter order, not in slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that let mapBindings find this view; the same is
        // done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Comes after every field is assigned, so the first bind requested here finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, means a bind is still owed.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit, which executeBindings
                // handles like an item change because it tests the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the item variable; any other id returns false so the caller can tell the
            // variable is not in this layout.
            if (1 == variableId) {
                setItem((ChatItemObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable ChatItemObservable Item) {
        // Moves the slot-0 change listener to the new item, dropping the one on the previous item;
        // with a null item the later bind writes null text, hides mboundView2 and shows
        // mboundView4.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings
        // rather than binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; reports for other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ChatItemObservable) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ChatItemObservable item, int fieldId) {
        // Only field id 0 marks the item dirty and returns true to ask for a rebind; any other
        // property id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mboundView2AndroidViewVisibilityVisibleViewGONE = 0;
        java.lang.String chatItemChatContentContent_text = null;
        java.lang.String chatItemChatContentImg_path = null;
        int mboundView4AndroidViewVisibilityVisibleViewGONE = 0;
        boolean chatItemChatContentImg_pathEqualsBot = false;
        hbs.com.timetablescreen.model.ChatItem chatItem = null;
        hbs.com.timetablescreen.model.ChatItem.ChatContent chatItemChatContent = null;

        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemObservable item = mItem;
        // 0x3 covers both the item bit and the full-rebind bit; with neither set the views are
        // left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each step of item.chatItem.chatContent is null-checked; a null anywhere leaves
                // the text null and the path check false.
                if (item != null) {
                    // read item.chatItem
                    chatItem = item.getChatItem();
                }


                if (chatItem != null) {
                    // read chatItem.chatContent
                    chatItemChatContent = chatItem.getChatContent();
                }


                if (chatItemChatContent != null) {
                    // read chatItem.chatContent.content_text
                    chatItemChatContentContent_text = chatItemChatContent.getContent_text();
                    // read chatItem.chatContent.img_path
                    chatItemChatContentImg_path = chatItemChatContent.getImg_path();
                }
            // The flag is true only for an empty image path; a null path also leaves it false, so
            // a missing path is handled like a non-empty one.
            if (chatItemChatContentImg_path != null) {
                // read chatItem.chatContent.img_path.equals("")
                chatItemChatContentImg_pathEqualsBot = chatItemChatContentImg_path.equals("");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(chatItemChatContentImg_pathEqualsBot) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read chatItemChatContentImg_path.equals("") ? View.VISIBLE : View.GONE
                mboundView2AndroidViewVisibilityVisibleViewGONE = ((chatItemChatContentImg_pathEqualsBot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatItemChatContentImg_path.equals("") ? View.GONE : View.VISIBLE
                mboundView4AndroidViewVisibilityVisibleViewGONE = ((chatItemChatContentImg_pathEqualsBot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked example: content_text "hi" with img_path "" puts "hi" in all three text views,
        // makes mboundView2 VISIBLE and mboundView4 GONE; with img_path "a.png" the two
        // visibilities swap.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three text views receive the same content text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chatItemChatContentContent_text);
            this.mboundView2.setVisibility(mboundView2AndroidViewVisibilityVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, chatItemChatContentContent_text);
            this.mboundView4.setVisibility(mboundView4AndroidViewVisibilityVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chatItemChatContentContent_text);
        }
    }
    // bit 0x1: item changed, bit 0x2: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
