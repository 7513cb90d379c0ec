/*
 * Shows the stored user name, a profile photo and three counts of days grouped by study length. On
 * start, daily records are read from a Room database on an IO thread and tallied on the main
 * thread. Tapping the photo leads through a one-item chooser, a permission request on API 23 and
 * up, the content picker (request 9202), a temporary copy and CropActivity (request 203); the
 * cropped file is then reloaded. Back or home sets result 311 and finishes after the
 * shared-element transition.
 */
package hbs.com.timetablescreen.ui.profile;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.base.BaseActivity;
import hbs.com.timetablescreen.dao.AppDataBase;
import hbs.com.timetablescreen.databinding.ActivityProfileBinding;
import hbs.com.timetablescreen.model.DailyTime;
import hbs.com.timetablescreen.ui.crop.CropActivity;
import hbs.com.timetablescreen.ui.profile.dialog.NameDialog;
import hbs.com.timetablescreen.utils.AdManager;
import hbs.com.timetablescreen.utils.AppConstants;
import hbs.com.timetablescreen.utils.ResourceProvider;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding>
    {
    /**
     * The three tallies are never reset, so each countStudyTimes call adds to earlier totals.
     */
    private int oneToTwoHourCount = 0;
    private int twoToThreeHourCount = 0;
    private int overThreeHourCount = 0;
    private NameDialog nameDialog;
    private CharSequence[] albumOptions;
    /**
     * Both caches are off, so a profile file replaced at the same path is read again rather than
     * shown stale; the default drawable shows while loading and on failure.
     */
    private RequestOptions imageOptions = RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .placeholder(R.drawable.ic_normal_profile).error(R.drawable.ic_normal_profile);

    /**
     * Package-private so ProfileActivityFieldSetters can inject it.
     */
    ResourceProvider preferences;
    AdManager imageStore;

    /**
     * The medal counts reach the text views once the background load has counted them.
     */
    private void setupViews()
        {
        // The dialog gets the name view, and the click listener set next shows it.
        nameDialog = new NameDialog(binding.nameText);

        binding.nameText.setOnClickListener(nameClickListener);

        imageStore.loadAd(binding.adView);
        // Room rejects queries on the main thread by default, so the load runs on the IO scheduler
        // and only the counting and text updates run on the main thread.
        getLifecycleDisposables().add(Observable.fromCallable(this::loadDailyTimes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::countStudyTimes));

        binding.profileImage.setOnClickListener(photoClickListener);

        // The stored name is passed through String.valueOf, with the anonymous label as the
        // default when no name is saved.
        binding.nameText.setText(String.valueOf(preferences.
                get("appProfileUserNameKey",
                        getString(R.string.all_text_anonymous))));

        loadStoredProfileImage(binding.profileImage, imageOptions);
        }

    private List loadDailyTimes()
        {
        // A fresh database handle is built on every call, and a schema change drops the data
        // instead of failing.
        AppDataBase db = Room.databaseBuilder(binding.nameText.getContext(),
                AppDataBase.class, "CHECK_TIME.db").fallbackToDestructiveMigration().build();
        try
            {
            return db.dailyTimeDao().getAllDailyTimes();
            }
        finally
            {
            // Closing in finally releases the database even when the query throws.
            db.close();
            }
        }

    /**
     * Each record falls into at most one bucket by strict comparison, and days of one hour or less
     * are not counted. For example, a study time of 9000 gives 9000 / 360 = 25, then 25 / 10 =
     * 2.5, which lands in twoToThreeHourCount. Exactly 10800 gives 3.0, which also lands there
     * because the test is > 3.
     */
    private void countStudyTimes(List list)
        {
        for (int i = 0; i < list.size(); i++)
            {
            int dailyStudyTime = Integer.valueOf(((DailyTime) list.get(i)).getStudyTime());
            // Dividing by 360 and then by 10 is dividing by 3600 in total.
            float eachDayHour = (float) dailyStudyTime / (float) 360 / 10;
            if (eachDayHour > 3)
                {
                ++overThreeHourCount;
                }
            else if (eachDayHour > 2)
                {
                ++twoToThreeHourCount;
                }
            else if (eachDayHour > 1)
                {
                ++oneToTwoHourCount;
                }
            }
        // The views are filled in this order: over three hours into birthdayText, two to three
        // into genderText, and one to two into nicknameText.
        binding.birthdayText.setText(String.format("%d", overThreeHourCount));
        binding.genderText.setText(String.format("%d", twoToThreeHourCount));
        binding.nicknameText.setText(String.format("%d", oneToTwoHourCount));
        }

    /**
     * Shows a short failure toast and returns null as the Unit value.
     */
    private Unit onImageLoadFailed(Exception exception)
        {
        Toast.makeText(this, R.string.all_text_fail_load_image, Toast.LENGTH_SHORT).show();
        return null;
        }

    private void loadProfileImage(Object any, ImageView imageView,
                                  RequestOptions options)
        {

        // Only a File or an Integer resource id is passed to Glide; any other value returns
        // without loading anything.
        if (!(any instanceof File) && !(any instanceof Integer)) return;

        Glide.with(imageView)
                .load(any)
                .apply(options)
                .into(imageView);
        }

    private void loadStoredProfileImage(ImageView imageView, RequestOptions imageOptions)
        {
        // Falls back to the default drawable when no saved profile file exists yet.
        File profileImageFile = ImageFileHelper.Companion.getProfileImageFile(this);

        if (profileImageFile.exists())
            loadProfileImage(profileImageFile, imageView, imageOptions);
        else
            loadProfileImage(R.drawable.ic_normal_profile, imageView,
                    imageOptions);
        }

    // Opens image gallery
    public void openGallery2()
        {
        // The chooser's result comes back to onActivityResult under request code 9202.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent chosenIntent = Intent.createChooser(intent,
                "Choose a Picture");
        startActivityForResult(chosenIntent, 9202);
        }

    @Override
    public void setupComponent()
        {
        getActivityComponent().inject(this);
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
        {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is copied to Image_Tmp.jpg, and the listener forwards copy failures to
        // onImageLoadError. A null file stops the flow before the crop screen opens.
        if (resultCode == RESULT_OK && requestCode == 9202)
            {
            Uri photoUri = data.getData();
            if (photoUri != null)
                {
                // Copy the picked image to a temporary file and open it for cropping
                File tmpFile = ImageFileHelper.Companion.copyUriToFile(this, photoUri,
                        "Image_Tmp.jpg", new ImageLoadErrorListener(this));
                if (tmpFile == null) return;

                Intent intent = new Intent(this, CropActivity.class);
                // CropActivity receives the marker PROFILE_TYPE under filePath and the temporary
                // copy's absolute path under photoUri.
                intent.putExtra("filePath", "PROFILE_TYPE");
                intent.putExtra("photoUri", tmpFile.getAbsolutePath());
                startActivityForResult(intent, 203);
                }
            }
        // The crop screen reports success with result code 200, and the image is reloaded only if
        // the profile file now exists.
        if (resultCode == 200 && requestCode == 203)
            {
            File profileImageFile = ImageFileHelper.Companion
                    .getProfileImageFile(this);
            if (profileImageFile.exists())
                {
                loadProfileImage(profileImageFile, binding.profileImage,
                        imageOptions);
                }
            }
        }

    @Override
    public void onBackPressed()
        {
        // Result 311 tells the caller the profile screen closed, and the finish waits for the
        // shared-element exit transition.
        setResult(311);
        supportFinishAfterTransition();
        }

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        // The chooser has one entry, so index 0 in onPhotoOptionSelected is the album choice.
        albumOptions = new CharSequence[]{getString(R.string.pickAlbum)};

        setupViews();
        setupToolbar(binding.toolbar, getString(R.string.profile_name), true
        );
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
        {
        // The toolbar's up button behaves exactly like back.
        if (item.getItemId() == android.R.id.home)
            {
            setResult(311);
            supportFinishAfterTransition();
            return true;
            }

        return super.onOptionsItemSelected(item);
        }

    /**
     * When all three permissions are already granted, the request is still sent, and
     * onRequestPermissionsResult then opens the gallery. Otherwise rationale toasts may appear for
     * storage and camera before the same request. An exception shows a not-supported toast and is
     * recorded in Crashlytics. The permission APIs used here exist from API 23, and the only
     * caller reaches this method only there.
     */
    private void requestStoragePermissions(int permissionsRequestCode)
        {
        try
            {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED)
                {
                requestPermissions(AppConstants.REQUIRED_PERMISSIONS, permissionsRequestCode);
                }
            else
                {
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ))
                    {
                    // Show an explanation to the user!
                    Toast.makeText(this, getString(
                            R.string.permissionStorage),
                            Toast.LENGTH_SHORT).show();
                    }

                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                ))
                    {
                    // Show an explanation to the user!
                    Toast.makeText(this, getString(
                            R.string.permissionCamera),
                            Toast.LENGTH_SHORT).show();
                    }

                requestPermissions(AppConstants.REQUIRED_PERMISSIONS,
                        permissionsRequestCode);
                }
            }
        catch (Exception e)
            {
            Toast.makeText(this, getString(R.string.all_not_provide_feature),
                    Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
        {
        // Only request code 102, as sent by the photo chooser, is handled. The first two results
        // must both be granted before the gallery opens.
        if (requestCode == 102)
            {

            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED))
                {
                openGallery2();
                }
            else
                {
                Toast.makeText(this,
                        getString(R.string.you_should_admin_permissions),
                        Toast.LENGTH_SHORT).show();
                }
            }
        }

    @Override
    protected void onStop()
        {
        super.onStop();
        // Clears the lifecycle disposables, so a daily-time load still pending at stop may never
        // update the counts.
        getLifecycleDisposables().clear();
        }

    @Override
    public void setupSharedElementTransitions()
        {
        super.setupSharedElementTransitions();

        // The binding is created here, and setupViews and the click listeners read it, so this
        // must run before them.
        binding = ActivityProfileBinding.inflate(LayoutInflater.from(this));

        // Retrieve the TRANSITION_TYPE from the Intent
        String transitionType = getIntent().getStringExtra("TRANSITION_TYPE");

        // With no TRANSITION_TYPE extra, or an unknown one, only the base transition setup from
        // super applies.
        if (transitionType == null) return;

        if (transitionType.equals("TRANSITION_ARC"))
            setupEnterTransition(binding.getRoot(), "ENTER_PROFILE");
        else if (transitionType.equals("TRANSITION_LINEAR")) setupMixedTransition(binding.getRoot(),
                "ENTER_PROFILE");
        }

    View.OnClickListener nameClickListener = new View.OnClickListener()
        {
        @Override
        public void onClick(View view)
            {
            // nameDialog is set in setupViews, which also attaches this listener, so it is never
            // null here.
            nameDialog.show(getSupportFragmentManager(), "PROFILE_NAME_DIALOG");
            }
        };

    /**
     * Public entry point that lets ImageLoadErrorListener reach the private failure handler; it
     * returns null as Unit.
     */
    public Unit onImageLoadError(Exception exception)
        {
        onImageLoadFailed(exception);
        return null;
        }

    // Shows a dialog to choose where the profile photo comes from
    View.OnClickListener photoClickListener =
            new View.OnClickListener()
                {
                @Override
                public void onClick(View view)
                    {
                    final AlertDialog.Builder alertDialogBuilder =
                            new AlertDialog.Builder(ProfileActivity.this,
                                    R.style.AlertDialogTheme)
                                    .setTitle(getString(R.string.selectPhoto))
                                    .setItems(albumOptions, this::onPhotoOptionSelected);
                    alertDialogBuilder.show();
                    }

                private void onPhotoOptionSelected(DialogInterface dialog, int selectIndex)
                    {
                    // Installing a VM policy built with no options leaves no VM-level StrictMode
                    // checks active for the whole process.
                    if (selectIndex == 0)
                        {
                        // Use an ACTION_GET_CONTENT intent to launch the file manager
                        StrictMode.VmPolicy.Builder builder =
                                new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        // Check permission for android 6.0
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                            openGallery2();
                            }
                        else
                            {
                            requestStoragePermissions(102);
                            }
                        }
                    // The dialog is dismissed whichever item was chosen.
                    dialog.dismiss();
                    }
                };

    @Override
    public boolean isCustomLayout()
        {
        // Returning true together with getLayoutId2 is how this screen tells BaseActivity about
        // its layout.
        return true;
        }

    @Override
    public int getLayoutId2()
        {
        return R.layout.activity_profile;
        }
    }
