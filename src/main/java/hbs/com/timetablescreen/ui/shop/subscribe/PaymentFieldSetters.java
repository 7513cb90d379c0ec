package hbs.com.timetablescreen.ui.shop.subscribe;

/**
 * Static setter that puts the view model into SubscribeFragment's shopSubscribeViewModel field.
 */
public final class PaymentFieldSetters
    {

    public static void setHandler(final SubscribeFragment instance, final SubscribeViewModel viewModel)
        {
        instance.shopSubscribeViewModel = viewModel;
        }
    }
