/*
 * Static setter that puts a BillingManager into ShopActivity's billingManager field.
 */
package hbs.com.timetablescreen.ui.shop;

import hbs.com.timetablescreen.utils.billing.BillingManager;

public final class ShopActivityFieldSetters
    {

    public static void setBilling(final ShopActivity instance, final BillingManager billingManager)
        {
        instance.billingManager = billingManager;
        }
    }
