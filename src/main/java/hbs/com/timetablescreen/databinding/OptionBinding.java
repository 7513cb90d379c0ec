/*
 * Gives typed, final access to the views of an options screen so callers can reach each row,
 * switch and label without looking it up by id. A concrete subclass locates the views and passes
 * them to the protected constructor. That constructor only stores them and forwards the binding
 * component, root and observed-field count to ViewDataBinding. Nothing here reads or writes view
 * state such as switch positions or label text, so the code that holds the binding owns all of
 * that.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the fragment_option_design layout: the background, colour, switch and DAMDA rows. It has no variables.
 */
public abstract class OptionBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddDamda;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeBorder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeSaturdayFontColor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeSundayFontColor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeTimeFontColor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeWeekdayFontColor;
    @NonNull
    public final android.widget.ImageView ivChangeBackground;
    @NonNull
    public final android.widget.ImageView ivChangeBorder;
    @NonNull
    public final android.widget.ImageView ivChangeSaturdayFontColor;
    @NonNull
    public final android.widget.ImageView ivChangeSundayFontColor;
    @NonNull
    public final android.widget.ImageView ivChangeTimeFontColor;
    @NonNull
    public final android.widget.ImageView ivChangeWeekdayFontColor;
    /**
     * Only the switch reference is kept. Its checked state is never set here, so the holder must
     * load it from stored settings and listen for changes itself.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchDarkTheme;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchLandscapeMode;
    /**
     * Plain label reference; no text is bound to it by this class.
     */
    @NonNull
    public final android.widget.TextView tvMoneyAmount;
    @NonNull
    public final android.widget.TextView tvMoneyQuestion;

    /**
     * Parameters run in the same order as the fields, and many share a type: seven
     * ConstraintLayouts, six ImageViews, two switches and two TextViews. A subclass that swaps two
     * of them still compiles but wires the wrong view to a field.
     */
    protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAddDamda, androidx.constraintlayout.widget.ConstraintLayout clChangeBackground, androidx.constraintlayout.widget.ConstraintLayout clChangeBorder, androidx.constraintlayout.widget.ConstraintLayout clChangeSaturdayFontColor, androidx.constraintlayout.widget.ConstraintLayout clChangeSundayFontColor, androidx.constraintlayout.widget.ConstraintLayout clChangeTimeFontColor, androidx.constraintlayout.widget.ConstraintLayout clChangeWeekdayFontColor, android.widget.ImageView ivChangeBackground, android.widget.ImageView ivChangeBorder, android.widget.ImageView ivChangeSaturdayFontColor, android.widget.ImageView ivChangeSundayFontColor, android.widget.ImageView ivChangeTimeFontColor, android.widget.ImageView ivChangeWeekdayFontColor, com.google.android.material.switchmaterial.SwitchMaterial switchDarkTheme, com.google.android.material.switchmaterial.SwitchMaterial switchLandscapeMode, android.widget.TextView tvMoneyAmount, android.widget.TextView tvMoneyQuestion) {
        // The base constructor must run first; _localFieldCount tells it how many observable local
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are the only place the references are set, and
        // they stay fixed for the binding's life.
        this.btnAddDamda = btnAddDamda;
        this.clChangeBackground = clChangeBackground;
        this.clChangeBorder = clChangeBorder;
        this.clChangeSaturdayFontColor = clChangeSaturdayFontColor;
        this.clChangeSundayFontColor = clChangeSundayFontColor;
        this.clChangeTimeFontColor = clChangeTimeFontColor;
        this.clChangeWeekdayFontColor = clChangeWeekdayFontColor;
        this.ivChangeBackground = ivChangeBackground;
        this.ivChangeBorder = ivChangeBorder;
        this.ivChangeSaturdayFontColor = ivChangeSaturdayFontColor;
        this.ivChangeSundayFontColor = ivChangeSundayFontColor;
        this.ivChangeTimeFontColor = ivChangeTimeFontColor;
        this.ivChangeWeekdayFontColor = ivChangeWeekdayFontColor;
        this.switchDarkTheme = switchDarkTheme;
        this.switchLandscapeMode = switchLandscapeMode;
        this.tvMoneyAmount = tvMoneyAmount;
        this.tvMoneyQuestion = tvMoneyQuestion;
    }
}
