/*
 * Holds every view of the class edit form as a public final field. These are seven ordinal
 * buttons, two toggle groups, three text inputs with three input layouts, a color picker image
 * with a drop-down, the alarm and one-time buttons, the start and end time buttons, the cancel and
 * OK texts, and several containers. A subclass constructor passes all thirty views up once. The
 * base constructor stores them by parameter position with no checks, and nothing reassigns them
 * afterward. Only scrollView is marked nullable.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the class edit form; the default layout scrolls, the landscape one has no scroll view.
 */
public abstract class TimetableFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Marked nullable, so callers must check it before use: a layout variant without this view
     * passes null.
     */
    @androidx.annotation.Nullable
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Seven buttons named by ordinal; code that walks them by position must keep the
     * first-to-seventh order.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton fourthButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton fifthButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton sixthButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton seventhButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectContent;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectLocation;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectTitle;
    /**
     * Marked non-null, unlike scrollView, so every layout variant is expected to supply a
     * guideline.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutLocation;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutSubject;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLocationContent;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton ivAlarm;
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivColorPicker;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton ivOneTime;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llEtcContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFinishContainer;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout llSelectColorContainer;
    /**
     * A MaterialButtonToggleGroup tracks the checked state of the MaterialButtons inside it. Which
     * buttons sit in each of the two groups is decided by the layout.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupDayButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupEtc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCancel;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView tvColorPickerDropDown;
    /**
     * tvStartTime and tvEndTime are MaterialButtons, while tvCancel, tvGroupDayTitle and tvOk are
     * plain TextViews. Code that casts them must use these types.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tvEndTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvGroupDayTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOk;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tvStartTime;

        /**
         * Subclasses pass views positionally in exactly this order. Swapping two arguments of the
         * same type, such as two of the seven ordinal MaterialButtons, compiles and silently
         * assigns the wrong views.
         */
        protected TimetableFormBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , androidx.core.widget.NestedScrollView scrollView
                    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                    , com.google.android.material.button.MaterialButton firstButton
                    , com.google.android.material.button.MaterialButton secondButton
                    , com.google.android.material.button.MaterialButton thirdButton
                    , com.google.android.material.button.MaterialButton fourthButton
                    , com.google.android.material.button.MaterialButton fifthButton
                    , com.google.android.material.button.MaterialButton sixthButton
                    , com.google.android.material.button.MaterialButton seventhButton
                    , com.google.android.material.textfield.TextInputEditText etSubjectContent
                    , com.google.android.material.textfield.TextInputEditText etSubjectLocation
                    , com.google.android.material.textfield.TextInputEditText etSubjectTitle
                    , androidx.constraintlayout.widget.Guideline guideline
                    , com.google.android.material.textfield.TextInputLayout inputLayoutLocation
                    , com.google.android.material.textfield.TextInputLayout inputLayoutSubject
                    , com.google.android.material.textfield.TextInputLayout inputLocationContent
                    , com.google.android.material.button.MaterialButton ivAlarm
                    , com.google.android.material.imageview.ShapeableImageView ivColorPicker
                    , com.google.android.material.button.MaterialButton ivOneTime
                    , android.widget.LinearLayout llEtcContainer
                    , android.widget.LinearLayout llFinishContainer
                    , com.google.android.material.textfield.TextInputLayout llSelectColorContainer
                    , com.google.android.material.button.MaterialButtonToggleGroup toggleGroupDayButton
                    , com.google.android.material.button.MaterialButtonToggleGroup toggleGroupEtc
                    , android.widget.TextView tvCancel
                    , com.google.android.material.textfield.MaterialAutoCompleteTextView tvColorPickerDropDown
                    , com.google.android.material.button.MaterialButton tvEndTime
                    , android.widget.TextView tvGroupDayTitle
                    , android.widget.TextView tvOk
                    , com.google.android.material.button.MaterialButton tvStartTime
                ) {
            // The super call must come first. Because every field is final, each must be assigned
            // exactly once here, and the references never change afterward.
            super(_bindingComponent, _root, _localFieldCount);
                this.scrollView=scrollView;
                this.rootLayout=rootLayout;
                this.firstButton=firstButton;
                this.secondButton=secondButton;
                this.thirdButton=thirdButton;
                this.fourthButton=fourthButton;
                this.fifthButton=fifthButton;
                this.sixthButton=sixthButton;
                this.seventhButton=seventhButton;
                this.etSubjectContent=etSubjectContent;
                this.etSubjectLocation=etSubjectLocation;
                this.etSubjectTitle=etSubjectTitle;
                this.guideline=guideline;
                this.inputLayoutLocation=inputLayoutLocation;
                this.inputLayoutSubject=inputLayoutSubject;
                this.inputLocationContent=inputLocationContent;
                this.ivAlarm=ivAlarm;
                this.ivColorPicker=ivColorPicker;
                this.ivOneTime=ivOneTime;
                this.llEtcContainer=llEtcContainer;
                this.llFinishContainer=llFinishContainer;
                this.llSelectColorContainer=llSelectColorContainer;
                this.toggleGroupDayButton=toggleGroupDayButton;
                this.toggleGroupEtc=toggleGroupEtc;
                this.tvCancel=tvCancel;
                this.tvColorPickerDropDown=tvColorPickerDropDown;
                this.tvEndTime=tvEndTime;
                this.tvGroupDayTitle=tvGroupDayTitle;
                this.tvOk=tvOk;
                this.tvStartTime=tvStartTime;
        }

}
