/*
 * Adapts a Kotlin one-argument function to ProfileActivity so image-copy failures reach its
 * onImageLoadError method.
 */
package hbs.com.timetablescreen.ui.profile;

import kotlin.jvm.functions.Function1;

public final class ImageLoadErrorListener implements Function1
    {
    public final ProfileActivity activity;

    public ImageLoadErrorListener(ProfileActivity activity)
        {
        this.activity = activity;
        }

    @Override
    public final Object invoke(Object o)
        {
        // The argument is cast to Exception, so any other type throws ClassCastException; null is
        // returned as the Unit result.
        activity.onImageLoadError((Exception) o);
        return null;
        }
    }
