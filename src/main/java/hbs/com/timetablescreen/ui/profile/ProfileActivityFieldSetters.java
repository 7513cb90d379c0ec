/*
 * Static setters that inject two dependencies into ProfileActivity's package-private fields, one
 * field per method.
 */
package hbs.com.timetablescreen.ui.profile;

import hbs.com.timetablescreen.utils.AdManager;
import hbs.com.timetablescreen.utils.ResourceProvider;

public final class ProfileActivityFieldSetters
    {

    public static void setPreferences(final ProfileActivity instance, final ResourceProvider preferences)
        {
        instance.preferences = preferences;
        }

    /**
     * Stores the AdManager in imageStore; setupViews uses it to load the banner ad.
     */
    public static void setImageStore(final ProfileActivity instance, final AdManager imageStore)
        {
        instance.imageStore = imageStore;
        }
    }
