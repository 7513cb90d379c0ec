/*
 * Declares the typed view references of the activity_make_timetable form: a subject auto-complete
 * field, seven day buttons and their toggle group, title, location and content inputs, alarm and
 * one-time buttons, start and end time buttons, an image, a toolbar, and cancel and ok texts.
 * Layout-specific subclasses such as ActivityMakeTimetableBindingLandImpl map the inflated views
 * and pass them to the protected constructor. They pass them in its parameter order, which is
 * alphabetical by field name, not by position on screen. Which subclass inflate returns depends on
 * the layout variant the resources resolve to.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the new-class form in both orientations.
 */
public abstract class ActivityMakeTimetableBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView actvSubject;
    /**
     * The seven dayView buttons are separate fields with no array over them. Code that needs them
     * in sequence must list dayView1 to dayView7 itself.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView1;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView2;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView3;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView4;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView5;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView6;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton dayView7;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectContent;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectLocation;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText etSubjectTitle;
    /**
     * ivAlarm and ivOneTime are typed MaterialButton while ivTimetableImage is an ImageView. A
     * subclass's casts must match these types, or construction throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton ivAlarm;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton ivOneTime;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivTimetableImage;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupDays;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCancel;
    /**
     * tvEndTime and tvStartTime are MaterialButtons, but tvCancel and tvOk are TextViews. The same
     * cast rule applies to them.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tvEndTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOk;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tvStartTime;

        /**
         * Adding a view means inserting a parameter at its alphabetical place here and updating
         * every subclass's argument list to match. Two MaterialButtons passed in swapped order
         * still compile and bind to the wrong fields.
         */
        protected ActivityMakeTimetableBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.textfield.MaterialAutoCompleteTextView actvSubject
                    , com.google.android.material.button.MaterialButton dayView1
                    , com.google.android.material.button.MaterialButton dayView2
                    , com.google.android.material.button.MaterialButton dayView3
                    , com.google.android.material.button.MaterialButton dayView4
                    , com.google.android.material.button.MaterialButton dayView5
                    , com.google.android.material.button.MaterialButton dayView6
                    , com.google.android.material.button.MaterialButton dayView7
                    , com.google.android.material.textfield.TextInputEditText etSubjectContent
                    , com.google.android.material.textfield.TextInputEditText etSubjectLocation
                    , com.google.android.material.textfield.TextInputEditText etSubjectTitle
                    , com.google.android.material.button.MaterialButton ivAlarm
                    , com.google.android.material.button.MaterialButton ivOneTime
                    , android.widget.ImageView ivTimetableImage
                    , com.google.android.material.button.MaterialButtonToggleGroup toggleGroupDays
                    , com.google.android.material.appbar.MaterialToolbar toolbar
                    , android.widget.TextView tvCancel
                    , com.google.android.material.button.MaterialButton tvEndTime
                    , android.widget.TextView tvOk
                    , com.google.android.material.button.MaterialButton tvStartTime
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.actvSubject=actvSubject;
                this.dayView1=dayView1;
                this.dayView2=dayView2;
                this.dayView3=dayView3;
                this.dayView4=dayView4;
                this.dayView5=dayView5;
                this.dayView6=dayView6;
                this.dayView7=dayView7;
                this.etSubjectContent=etSubjectContent;
                this.etSubjectLocation=etSubjectLocation;
                this.etSubjectTitle=etSubjectTitle;
                this.ivAlarm=ivAlarm;
                this.ivOneTime=ivOneTime;
                this.ivTimetableImage=ivTimetableImage;
                this.toggleGroupDays=toggleGroupDays;
                this.toolbar=toolbar;
                this.tvCancel=tvCancel;
                this.tvEndTime=tvEndTime;
                this.tvOk=tvOk;
                this.tvStartTime=tvStartTime;
        }
    /**
     * Inflated with no parent, so the caller sets the root view as content itself.
     */
    @androidx.annotation.NonNull
    public static ActivityMakeTimetableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The default component is whatever was set with DataBindingUtil.setDefaultComponent, and
        // it may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMakeTimetableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Because root is null and attachToRoot is false, the root view is not attached and gets
        // no layout params from a parent.
        return androidx.databinding.ViewDataBinding.<ActivityMakeTimetableBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.activity_make_timetable, null, false, component);
    }

}
