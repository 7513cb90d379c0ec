/*
 * Binds the activity_timetable_update layout, exposing its tab icon, tab layout, toolbar and
 * ViewPager2 as public final fields; both inflate overloads end in one inflateInternal call with
 * no parent.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import hbs.com.timetablescreen.R;

public abstract class TimetableUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected TimetableUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab, TabLayout tabLayout, MaterialToolbar toolbarUpdate, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivTab and toolbarUpdate are stored as tabIcon and toolbar, so callers must pass views in
    // this parameter order.
    this.tabIcon = ivTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbarUpdate;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TimetableUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimetableUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, and the caller attaches it, for example as an activity's
    // content view.
    return (TimetableUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_timetable_update, null, false, component);
  }
}
