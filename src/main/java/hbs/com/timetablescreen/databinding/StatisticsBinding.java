/*
 * Gives typed access to the statistics layout: its root ConstraintLayout, two RecyclerViews, a
 * Spinner and an MPAndroidChart BarChart. A concrete subclass passes every view to the
 * constructor, which stores five of them in final fields.
 */
package hbs.com.timetablescreen.databinding;

public abstract class StatisticsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @androidx.annotation.NonNull
    public final android.widget.Spinner spinner;
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

        /**
         * Also takes a guideline and an animation view, but keeps no field for either, so callers
         * cannot reach those two through this binding.
         */
        protected StatisticsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                    , androidx.constraintlayout.widget.Guideline guideline
                    , com.airbnb.lottie.LottieAnimationView lottieAnimationView
                    , androidx.recyclerview.widget.RecyclerView recyclerView
                    , androidx.recyclerview.widget.RecyclerView secondRecyclerView
                    , android.widget.Spinner spinner
                    , com.github.mikephil.charting.charts.BarChart barChart
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                // Each field is set exactly once here and never changes after construction.
                this.rootLayout=rootLayout;
                this.recyclerView=recyclerView;
                this.secondRecyclerView=secondRecyclerView;
                this.spinner=spinner;
                this.barChart=barChart;
        }
}
