/*
 * Static setter that stores the given ViewModelFactory in the viewModelFactory field of an
 * AddTimeTableFragment.
 */
package hbs.com.timetablescreen.ui.timetable;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class TimeTableFieldSetters
    {

    public static void setTimeTable(final AddTimeTableFragment instance,
            final ViewModelFactory timeTableViewModelBinder)
        {
        instance.viewModelFactory = timeTableViewModelBinder;
        }
    }
