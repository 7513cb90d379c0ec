/*
 * main hands this class to JUnitCore, so the RobolectricTestRunner named in @RunWith builds the
 * simulated application before start() runs, and an exception in start() comes back as a failure
 * instead of escaping main. start() first creates the manifest's content providers, then follows
 * the chain of started activities and keeps only the last one, and finally renders and walks that
 * activity's view tree. printText is the depth-first walk used in that last step.
 */
package hbs.com.timetablescreen.host;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app here, where Robolectric stands in for Android: it starts the
 * manifest's launcher activity as Android would (application class first), follows each activity
 * that one starts, lets the main looper run, saves a PNG of the screen it reaches to
 * target/start.png and prints the text that screen shows. Not a test: README's start command runs
 * its main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when start() finished without throwing; each failure's stack trace
        // is printed before the exit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers when the process starts (WorkManager
        // starts through one); Robolectric leaves that to the host.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName throws for a provider class that cannot be loaded, which fails the run
            // before any activity starts.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Example: SplashActivity starts TimeTableActivity and finishes, so a second pass builds
        // TimeTableActivity; the loop ends once an activity starts nothing.
        while (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs posted and delayed main-thread work due within five seconds of simulated time,
            // so an activity that starts the next one from a callback is still caught.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; real pixels come from the class's
        // NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/start.png; text shown:");
        printText(root);
    }

    private static void printText(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only visible text
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents print; empty
        // text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
