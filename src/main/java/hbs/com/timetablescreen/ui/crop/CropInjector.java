/*
 * Assigns the view-model factory directly to a CropActivity field; null is not rejected.
 */
package hbs.com.timetablescreen.ui.crop;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class CropInjector {

    public static void setDependency(CropActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
