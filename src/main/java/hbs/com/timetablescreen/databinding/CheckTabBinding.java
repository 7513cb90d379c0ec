/*
 * Exposes tabLayout and vpCheck as final fields, set once through the protected constructor. There
 * is no inflate method, so a subclass builds the binding from an existing view.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_check: the tab row and the pager of the study screens.
 */
public abstract class CheckTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpCheck;

  /**
   * The tab row comes first and the pager second, matching the subclass's slots 1 and 2.
   */
  protected CheckTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 vpCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpCheck = vpCheck;
  }
}
