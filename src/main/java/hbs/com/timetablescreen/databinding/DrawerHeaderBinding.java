/*
 * Holds the bot and own message blocks, their two pictures, and the ChatItemObservable being shown
 * for a chat row. A subclass passes the four views once through the protected constructor and must
 * implement setItem; getItem returns whatever mItem holds.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.k.ChatItemObservable;

/**
 * Base binding for one chat message (chat_recycler_item): the user's and the bot's blocks with
 * their pictures, and the bound message item.
 */
public abstract class DrawerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chatBotLL;
    @NonNull
    public final LinearLayout chatMeLL;
    @NonNull
    public final ImageView myChatIV;
    @NonNull
    public final ImageView yourChatIV;
    /**
     * Null until assigned; nothing in this class writes it.
     */
    @Bindable
    protected ChatItemObservable mItem;

    /**
     * The order is bot block, own block, own picture, other picture. Both pairs share a type, so a
     * swapped pair would still compile.
     */
    protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout chatBotLL
            , LinearLayout chatMeLL
            , ImageView myChatIV
            , ImageView yourChatIV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBotLL = chatBotLL;
        this.chatMeLL = chatMeLL;
        this.myChatIV = myChatIV;
        this.yourChatIV = yourChatIV;
    }

    @Nullable
    public ChatItemObservable getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable ChatItemObservable item);
}
