/*
 * Static setter that stores the given ViewModelFactory in the viewModelFactory field of an
 * OptionActivity.
 */
package hbs.com.timetablescreen.ui.option;

import hbs.com.timetablescreen.di.ViewModelFactory;

public final class OptionActivityFieldSetters
    {

    public static void setTimeTable(final OptionActivity instance, final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
