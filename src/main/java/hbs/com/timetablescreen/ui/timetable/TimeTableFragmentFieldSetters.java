/*
 * Static setters that each write one injected dependency into a field of TimeTableFragment. Some
 * field names differ from the setter and type names, so these mappings show which helper each
 * fragment field holds.
 */
package hbs.com.timetablescreen.ui.timetable;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.AdManager;
import hbs.com.timetablescreen.utils.DialogHelper;
import hbs.com.timetablescreen.utils.MemoResourceManager;
import hbs.com.timetablescreen.utils.ResourceProvider;
import hbs.com.timetablescreen.utils.TooltipHelper;

public final class TimeTableFragmentFieldSetters
    {

    /**
     * Stores the AdManager in adRequestManager.
     */
    public static void setAdapter(final TimeTableFragment instance, final AdManager adRequestManager)
        {
        instance.adRequestManager = adRequestManager;
        }

    /**
     * Stores the DialogHelper in the screenUtil field.
     */
    public static void setListener(final TimeTableFragment instance, final DialogHelper screenUtil)
        {
        instance.screenUtil = screenUtil;
        }

    /**
     * Stores the MemoResourceManager in memoResourceManager.
     */
    public static void setMediator(final TimeTableFragment instance, final MemoResourceManager memoResourceManager)
        {
        instance.memoResourceManager = memoResourceManager;
        }

    /**
     * Stores the ResourceProvider in resourceProvider.
     */
    public static void setPreferences(final TimeTableFragment instance, final ResourceProvider resourceProvider)
        {
        instance.resourceProvider = resourceProvider;
        }

    /**
     * Stores the TooltipHelper in the settingsStore field.
     */
    public static void setDataSource(final TimeTableFragment instance, final TooltipHelper settingsStore)
        {
        instance.settingsStore = settingsStore;
        }

    public static void setTimeTable(final TimeTableFragment instance,
            final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
