/*
 * Holds an ImageView and a TextView as public final fields; a concrete row binding finds both in
 * its inflated layout and passes them through the protected constructor, which stores them once.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of one colour row: the swatch and its name.
 */
public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvColorName;

        protected ImageTextItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.ImageView icon
                    , android.widget.TextView tvColorName
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.icon=icon;
                this.tvColorName=tvColorName;
        }

}
