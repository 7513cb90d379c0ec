/*
 * Base type for the onboarding screen binding. Its constructor takes an animation view, tab dots,
 * two text views and a pager, but forwards only the component, root and field count, so none of
 * these views is exposed as a field.
 */
package hbs.com.timetablescreen.databinding;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {

        protected OnboardingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.airbnb.lottie.LottieAnimationView lottieAnimationView
                    , com.google.android.material.tabs.TabLayout tablayoutDot
                    , android.widget.TextView tvCancel
                    , android.widget.TextView tvOk
                    , androidx.viewpager2.widget.ViewPager2 vpContent
                ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
}
