/*
 * Static setters that store dependencies into two fields of an OptionCommonFragment, one per
 * method.
 */
package hbs.com.timetablescreen.ui.option;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class OptionCommonFragmentFieldSetters
    {

    /**
     * Stores the ResourceProvider in the fragment's resourceProvider field.
     */
    public static void setHelper(final OptionCommonFragment instance, final ResourceProvider appUtil)
        {
        instance.resourceProvider = appUtil;
        }

    /**
     * Stores the factory in the fragment's viewModelFactory field.
     */
    public static void setTimeTableBinder(final OptionCommonFragment instance,
            final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
