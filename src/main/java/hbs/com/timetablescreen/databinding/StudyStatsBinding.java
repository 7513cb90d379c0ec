/*
 * Concrete binding for the study statistics layout: fourteen setters store values into
 * StudyReportBinding's variable fields, and executeBindings formats or unboxes them and pushes
 * them into the views. mapBindings fills thirty-four slots from the inflated root, slots 14 to 33
 * through the static id table. Each setter sets its own bit in mDirtyFlags, and 0x4000 is the
 * full-refresh bit set by invalidateAll; every update in executeBindings tests its variable's bit
 * together with 0x4000, so one pass redoes only views whose inputs changed, or all of them after
 * an invalidate.
 */
package hbs.com.timetablescreen.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import hbs.com.jandiview.ui.jandi.JandiView;
import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.view.CircularProgressView;
import hbs.com.timetablescreen.view.ViewBindingAdapters;

public class StudyStatsBinding extends StudyReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 14 to 33 are views found by id; slots 0 to 13 are the views whose tags the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_memo_list_container, 14);
        sViewsWithIds.put(R.id.tv_memo_list_title, 15);
        sViewsWithIds.put(R.id.tv_memo_show_more, 16);
        sViewsWithIds.put(R.id.rv_memo_list, 17);
        sViewsWithIds.put(R.id.tv_empty_title, 18);
        sViewsWithIds.put(R.id.tv_compare_study_time_container, 19);
        sViewsWithIds.put(R.id.tv_compare_study_time_title, 20);
        sViewsWithIds.put(R.id.tv_pre_compare_study_time_title, 21);
        sViewsWithIds.put(R.id.cv_today_study, 22);
        sViewsWithIds.put(R.id.guideline_compare_study_time, 23);
        sViewsWithIds.put(R.id.tv_today_study_mount_title, 24);
        sViewsWithIds.put(R.id.tv_weekly_study_mount_title, 25);
        sViewsWithIds.put(R.id.ll_jandi_container, 26);
        sViewsWithIds.put(R.id.tv_jandi_header, 27);
        sViewsWithIds.put(R.id.jandi_view, 28);
        sViewsWithIds.put(R.id.jandi_hint_container, 29);
        sViewsWithIds.put(R.id.tv_jandi_completed, 30);
        sViewsWithIds.put(R.id.cv_monthly_study, 31);
        sViewsWithIds.put(R.id.tv_weekly_study_chart_title, 32);
        sViewsWithIds.put(R.id.verticalBar, 33);
    }
    // views
    @NonNull
    private final CircularProgressView mboundView6;
    @NonNull
    private final CircularProgressView mboundView9;

    public StudyStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: 0 to 13 for the root and the bound views, plus the twenty ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private StudyStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[22]
            , (Guideline) bindings[23]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[29]
            , (JandiView) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[14]
            , (CircularProgressView) bindings[7]
            , (CircularProgressView) bindings[10]
            , (RecyclerView) bindings[17]
            , (ScrollView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[32]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (BarChart) bindings[33]
        );
        // Tags of the bound views, including the root scroll view, are cleared once here;
        // setRootTag then stores this binding on the root.
        this.iconImage.setTag(null);
        // Slots 6 and 9 are progress views not passed to the superclass, so this class keeps them
        // in its own fields for executeBindings.
        this.mboundView6 = (CircularProgressView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (CircularProgressView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressView.setTag(null);
        this.secondaryProgress.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalText.setTag(null);
        this.completedText.setTag(null);
        this.pendingText.setTag(null);
        this.minText.setTag(null);
        this.colorText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4000 alone, which still matches every mask in
        // executeBindings and so schedules a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches numeric variable ids to setters; an unknown id changes nothing and returns
        // false, and a value of the wrong type for its id throws ClassCastException at the cast,
        // while null passes the cast and is stored as is.
        if (35 == variableId) {
            setUnit((String) variable);
        }
        else if (31 == variableId) {
            setLabel((String) variable);
        }
        else if (38 == variableId) {
            setMaxValue((Integer) variable);
        }
        else if (5 == variableId) {
            setFooterText((String) variable);
        }
        else if (34 == variableId) {
            setMinValue((Integer) variable);
        }
        else if (3 == variableId) {
            setHeaderTitle((String) variable);
        }
        else if (40 == variableId) {
            setSubtitle((String) variable);
        }
        else if (30 == variableId) {
            setPendingCount((Integer) variable);
        }
        else if (15 == variableId) {
            setEmptyMessage((String) variable);
        }
        else if (39 == variableId) {
            setColor((Integer) variable);
        }
        else if (29 == variableId) {
            setCompletedCount((Integer) variable);
        }
        else if (18 == variableId) {
            setTitle((String) variable);
        }
        else if (16 == variableId) {
            setSummary((Spanned) variable);
        }
        else if (21 == variableId) {
            setTotalCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable String Unit) {
        // Every setter follows this order: store the value, set its bit under the lock, notify
        // listeners of the property id, then request a rebind, so the scheduled pass already sees
        // the new bit; here 0x1 matches the mask 0x4001 that updates titleText.
        this.unit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x2 selects the 0x4002 blocks, which reformat colorText from label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setMaxValue(@Nullable Integer MaxValue) {
        this.maxValue = MaxValue;
        synchronized(this) {
            // Bit 0x4 re-reads maxValue as the progress color id of secondaryProgress.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFooterText(@Nullable String FooterText) {
        this.footerText = FooterText;
        synchronized(this) {
            // Bit 0x8 re-sends footerText to pendingText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMinValue(@Nullable Integer MinValue) {
        this.minValue = MinValue;
        synchronized(this) {
            // Bit 0x10 updates the color id of both kept progress views from minValue.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setHeaderTitle(@Nullable String HeaderTitle) {
        this.headerTitle = HeaderTitle;
        synchronized(this) {
            // Bit 0x20 re-sets minText from headerTitle.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x40 reformats summaryText from subtitle.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPendingCount(@Nullable Integer PendingCount) {
        this.pendingCount = PendingCount;
        synchronized(this) {
            // Bit 0x80 drives three progress views at once: the two kept ones through setProgress
            // and progressView through setProgressValue.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setEmptyMessage(@Nullable String EmptyMessage) {
        this.emptyMessage = EmptyMessage;
        synchronized(this) {
            // Bit 0x100 reformats completedText from emptyMessage.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable Integer Color) {
        this.color = Color;
        synchronized(this) {
            // Bit 0x200 sets the progress value of secondaryProgress from color.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setCompletedCount(@Nullable Integer CompletedCount) {
        this.completedCount = CompletedCount;
        synchronized(this) {
            // Bit 0x400 updates progressView's color id from completedCount.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x800 reloads iconImage from title through setProfileImage.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable Spanned Summary) {
        this.summary = Summary;
        synchronized(this) {
            // Bit 0x1000 is tested with the full-refresh bit as 0x5000, updating subtitleText.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(@Nullable Integer TotalCount) {
        this.totalCount = TotalCount;
        synchronized(this) {
            // Bit 0x2000 pairs with 0x4000 as 0x6000 to refresh totalText's help message.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so only the setters and invalidateAll mark
        // bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from a single read of
        // every field.
        java.lang.String emptyMessage = this.emptyMessage;
        java.lang.String title = this.title;

        java.lang.Integer minValue = this.minValue;

        java.lang.String subtitle = this.subtitle;

        java.lang.Integer completedCount = this.completedCount;

        java.lang.String footerText = this.footerText;

        java.lang.String label = this.label;

        java.lang.Integer pendingCount = this.pendingCount;

        java.lang.String unit = this.unit;

        java.lang.Integer maxValue = this.maxValue;

        java.lang.Integer totalCount = this.totalCount;

        java.lang.String headerTitle = this.headerTitle;

        Spanned summary = this.summary;

        java.lang.Integer color = this.color;

        // Derived values start at null or 0 but are only used under the same mask that computes
        // them, so these defaults never reach a view.
        java.lang.String colorTitle = null;
        int minValueAccess = 0;
        int completedCountAccess = 0;
        java.lang.String summaryTitle = null;
        int pendingCountAccess = 0;
        java.lang.String completedTitle = null;
        int maxValueAccess = 0;
        int totalCountAccess = 0;
        int colorAccess = 0;

        if ((dirtyFlags & 0x4002L) != 0) {
            // Worked case: setLabel sets 0x2, and 0x2 & 0x4002 is nonzero, so label is formatted
            // into R.string.format_day_study here and written to colorText below; a pass triggered
            // only by setUnit (0x1) skips both.
            colorTitle = colorText.getResources().getString(R.string.format_day_study, label);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a null Integer into 0, so a null maxValue yields color id 0 instead
            // of throwing.
            maxValueAccess = safeUnbox(maxValue);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            minValueAccess = safeUnbox(minValue);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            summaryTitle = summaryText.getResources().getString(R.string.format_weekly_study, subtitle);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            // For example setPendingCount(null) yields 0 here, and all three progress views then
            // receive 0.
            pendingCountAccess = safeUnbox(pendingCount);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            completedTitle = completedText.getResources().getString(R.string.format_total_study_time, emptyMessage);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            colorAccess = safeUnbox(color);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            completedCountAccess = safeUnbox(completedCount);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // totalCount's bit 0x2000 is tested in the mask 0x6000 together with the full-refresh
            // bit.
            totalCountAccess = safeUnbox(totalCount);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
                // View updates run only after all derived values are ready; each block's mask
                // equals the one that computed its input.
                ViewBindingAdapters.setProfileImage(this.iconImage, title);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
                ViewBindingAdapters.setProgress(this.mboundView6, pendingCountAccess);
                ViewBindingAdapters.setProgress(this.mboundView9, pendingCountAccess);
                ViewBindingAdapters.setProgressValue(this.progressView, pendingCountAccess);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
                ViewBindingAdapters.setProgressColorId(this.mboundView6, minValueAccess);
                ViewBindingAdapters.setProgressColorId(this.mboundView9, minValueAccess);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
                ViewBindingAdapters.setProgressColorId(this.progressView, completedCountAccess);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
                ViewBindingAdapters.setProgressColorId(this.secondaryProgress, maxValueAccess);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
                ViewBindingAdapters.setProgressValue(this.secondaryProgress, colorAccess);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
                // TextViewBindingAdapter.setText skips the update when the new text equals the
                // current one, avoiding a needless relayout.
                TextViewBindingAdapter.setText(this.titleText, unit);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, summary);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                ViewBindingAdapters.setStudyHelpMessage(this.totalText, totalCountAccess);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
                ViewBindingAdapters.setTextWithOutNull(this.completedText, completedTitle);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
                ViewBindingAdapters.setCompareStudyTime(this.pendingText, footerText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
                TextViewBindingAdapter.setText(this.minText, headerTitle);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
                ViewBindingAdapters.setTextWithOutNull(this.colorText, colorTitle);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
                ViewBindingAdapters.setTextWithOutNull(this.summaryText, summaryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): label
        flag 2 (0x4L): maxValue
        flag 3 (0x8L): footerText
        flag 4 (0x10L): minValue
        flag 5 (0x20L): headerTitle
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): pendingCount
        flag 8 (0x100L): emptyMessage
        flag 9 (0x200L): color
        flag 10 (0x400L): completedCount
        flag 11 (0x800L): title
        flag 12 (0x1000L): summary
        flag 13 (0x2000L): totalCount
        flag 14 (0x4000L): null
    flag mapping end*/
}
