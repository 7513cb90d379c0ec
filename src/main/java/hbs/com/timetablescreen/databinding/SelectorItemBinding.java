/*
 * Base binding for a selector item; of the checkbox and update-time views it is given, only
 * updateTime is kept as a field.
 */
package hbs.com.timetablescreen.databinding;

public abstract class SelectorItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView updateTime;

        protected SelectorItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , android.widget.ImageView checkbox
                    , android.widget.TextView updateTime
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.updateTime=updateTime;
        }
}
