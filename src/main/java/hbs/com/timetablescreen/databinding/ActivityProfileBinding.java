/*
 * Abstract binding holding the profile screen's views: an ad view, an optional guideline, the
 * profile image, the name text, the toolbar and three medal count texts. inflate passes a null
 * parent and the default component to inflateInternal. The concrete layout binding then passes its
 * views to the protected constructor, which stores them under the public field names. The app bar
 * and medal container views are accepted by the constructor but kept in no field.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the activity_profile layout. The medal counts are kept as birthdayText (gold,
 * over three hours), genderText (silver) and nicknameText (bronze); the guideline exists only in
 * the landscape layout.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    /**
     * Inflates and binds the activity_profile layout.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is unattached, so the caller must set it as content or add it to a
        // parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach flag mean no parent layout params are applied to the
        // root.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }

    @NonNull
    public final AdView adView;
    /**
     * Nullable because a layout variant may lack the view, so callers must check it before use.
     */
    @Nullable
    public final Guideline guideline;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView genderText;

    /**
     * profileImageIV is stored as profileImage and profileNameTV as nameText. ablToolbar and
     * llMedalContainer have no field, so those views cannot be reached through this binding.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout ablToolbar, AdView adView, Guideline guideline, LinearLayout llMedalContainer, ImageView profileImageIV, TextView profileNameTV, MaterialToolbar toolbar, TextView tvBronzeMedalCount, TextView tvGoldMedalCount, TextView tvSilverMedalCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.guideline = guideline;
        this.profileImage = profileImageIV;
        this.nameText = profileNameTV;
        this.toolbar = toolbar;
        this.nicknameText = tvBronzeMedalCount;
        this.birthdayText = tvGoldMedalCount;
        this.genderText = tvSilverMedalCount;
    }
}
