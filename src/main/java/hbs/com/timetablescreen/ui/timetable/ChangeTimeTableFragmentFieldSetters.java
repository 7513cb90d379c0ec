/*
 * Static setter that stores the given ViewModelFactory in the viewModelFactory field of a
 * ChangeTimeTableFragment.
 */
package hbs.com.timetablescreen.ui.timetable;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class ChangeTimeTableFragmentFieldSetters
    {

    public static void setTimeTable(final ChangeTimeTableFragment instance,
            final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
