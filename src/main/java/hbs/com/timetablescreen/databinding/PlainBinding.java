/*
 * Bare ViewDataBinding base that exposes no views or variables and only forwards its constructor
 * arguments.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
