/*
 * Binds one ranking row to a RankInfo. The rank number is passed to the rank image adapter and
 * also becomes the rank text. The user id and my-rank flag both go to the title, and the time goes
 * to the time text, through ViewBindingAdapters helpers and the text binding adapter. setRankInfo
 * stores the model, marks bit 0x1 and schedules a pass, while invalidateAll marks bit 0x2.
 * executeBindings clears both bits under the lock and, for either one, reads the model once and
 * pushes every value to the views.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.model.RankInfo;

public class ItemRankDashboardBinding extends RankBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Two views are found by id at slots 5 and 6. Slots 1 to 4 are tagged views and slot 0 is
        // the root, so mapBindings gets size 7.
        viewIds.put(R.id.tv_rank_country_img, 5);
        viewIds.put(R.id.iv_best, 6);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemRankDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
    }

    private ItemRankDashboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the superclass parameter order. The 0 means no observable slots, so
        // changes inside a RankInfo object are not observed and only setRankInfo triggers a
        // refresh.
        super(bindingComponent, view, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rankImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setRankInfo((RankInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable RankInfo RankInfo) {
        this.rankInfo = RankInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ranking = null;
        java.lang.String rankInfoUserId = null;
        int rankInfoRank = 0;
        boolean rankInfoMyRankFlag = false;
        java.lang.String rankInfoTime = null;
        RankInfo rankInfo = this.rankInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the defaults stand: rank 0 gives the text "0", the flag is false,
            // and the user id and time are null.
            if (rankInfo != null) {
                rankInfoUserId = rankInfo.getUserId();
                rankInfoRank = rankInfo.getRank();
                rankInfoMyRankFlag = rankInfo.getMyRankFlag();
                rankInfoTime = rankInfo.getTime();
            }
            // Example: a rank of 3 becomes the string "3".
            ranking = java.lang.String.valueOf(rankInfoRank);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            hbs.com.timetablescreen.view.ViewBindingAdapters.setRankCharacter(this.rankImage, rankInfoRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, ranking);
            // The title text goes through two adapters: the first receives the my-rank flag, the
            // second the user id.
            hbs.com.timetablescreen.view.ViewBindingAdapters.setRankTextColor(this.titleText, rankInfoMyRankFlag);
            hbs.com.timetablescreen.view.ViewBindingAdapters.setRankTitleText(this.titleText, rankInfoUserId);
            hbs.com.timetablescreen.view.ViewBindingAdapters.setRankTimeText(this.timeText, rankInfoTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
