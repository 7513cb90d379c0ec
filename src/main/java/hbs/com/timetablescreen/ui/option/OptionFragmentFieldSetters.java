/*
 * Static setters that each write one dependency straight into a field of an OptionFragment. They
 * have no other logic and return nothing.
 */
package hbs.com.timetablescreen.ui.option;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.ResourceProvider;
import hbs.com.timetablescreen.utils.TooltipHelper;

public final class OptionFragmentFieldSetters
    {

    /**
     * Stores the ResourceProvider in resourceProvider.
     */
    public static void setPreferences(final OptionFragment instance, final ResourceProvider preferences)
        {
        instance.resourceProvider = preferences;
        }

    /**
     * Stores the TooltipHelper in the tooltipManager field.
     */
    public static void setDataSource(final OptionFragment instance, final TooltipHelper tooltipManager)
        {
        instance.tooltipManager = tooltipManager;
        }

    public static void setTimeTableHolder(final OptionFragment instance,
            final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
