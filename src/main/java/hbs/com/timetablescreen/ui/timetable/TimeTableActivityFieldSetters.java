/*
 * Static setters that each write one injected dependency into a field of TimeTableActivity.
 * Several field names differ from the setter and type names, so the mapping below is the one to
 * check when tracing which helper an activity field holds.
 */
package hbs.com.timetablescreen.ui.timetable;

import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.utils.DialogHelper;
import hbs.com.timetablescreen.utils.HourCounter;
import hbs.com.timetablescreen.utils.NotificationHelper;
import hbs.com.timetablescreen.utils.ResourceProvider;
import hbs.com.timetablescreen.utils.TooltipHelper;
import hbs.com.timetablescreen.utils.billing.BillingManager;

public final class TimeTableActivityFieldSetters
    {

    /**
     * Stores the BillingManager in billingManager.
     */
    public static void setHandler(final TimeTableActivity instance, final BillingManager billingManager)
        {
        instance.billingManager = billingManager;
        }

    /**
     * Stores the DialogHelper in the dialogFactory field.
     */
    public static void setListener(final TimeTableActivity instance, final DialogHelper dialogFactory)
        {
        instance.dialogFactory = dialogFactory;
        }

    /**
     * Stores the HourCounter in the notificationUtil field.
     */
    public static void setCounter(final TimeTableActivity instance, final HourCounter hourCounter)
        {
        instance.notificationUtil = hourCounter;
        }

    /**
     * Stores the ResourceProvider in resourceProvider.
     */
    public static void setPreferences(final TimeTableActivity instance, final ResourceProvider resourceProvider)
        {
        instance.resourceProvider = resourceProvider;
        }

    /**
     * Stores the NotificationHelper in the snapshotUtil field.
     */
    public static void setRepository(final TimeTableActivity instance, final NotificationHelper snapshotUtil)
        {
        instance.snapshotUtil = snapshotUtil;
        }

    /**
     * Stores the TooltipHelper in tooltipManager.
     */
    public static void setDataSource(final TimeTableActivity instance, final TooltipHelper tooltipManager)
        {
        instance.tooltipManager = tooltipManager;
        }

    /**
     * Stores the factory in viewModelFactory.
     */
    public static void setTimeTable(final TimeTableActivity instance,
            final ViewModelFactory timeTableViewModelFactory)
        {
        instance.viewModelFactory = timeTableViewModelFactory;
        }
    }
