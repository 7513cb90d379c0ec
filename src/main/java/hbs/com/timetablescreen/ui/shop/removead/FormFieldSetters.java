package hbs.com.timetablescreen.ui.shop.removead;

/**
 * Static setter that puts the view model into RemoveAdFragment's shopRemoveAdViewModel field.
 */
public final class FormFieldSetters
    {

    public static void setHandler(final RemoveAdFragment instance, final RemoveAdViewModel viewModel)
        {
        instance.shopRemoveAdViewModel = viewModel;
        }
    }
