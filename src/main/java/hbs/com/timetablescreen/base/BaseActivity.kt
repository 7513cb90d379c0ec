package hbs.com.timetablescreen.base

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.transition.Hold
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import hbs.com.timetablescreen.LockApplication
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.di.activity.ActivityComponent
import hbs.com.timetablescreen.transition.TransitionFactory
import hbs.com.timetablescreen.transition.TransitionFactoryImpl
import hbs.com.timetablescreen.ui.profile.ProfileFiles
import hbs.com.timetablescreen.utils.PermissionLists
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.ads.ImageSourceListener
import hbs.com.timetablescreen.utils.ads.LinkImageSheet
import hbs.com.timetablescreen.utils.ads.LinkInputListener
import hbs.com.timetablescreen.viewmodel.injection.UiComponent
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A base activity class that provides common functionality to its subclasses.
 *
 * @param B The type of data-binding used by the activity.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    // Properties for dependency injection.
    lateinit var activityComponent: ActivityComponent

    lateinit var binding: B

    // Helper object for managing transitions.
    val transitionHelper: TransitionFactory = TransitionFactoryImpl()

    val lifecycleDisposables = CompositeDisposable()
    lateinit var fragmentComponent: UiComponent

    lateinit var currentPhotoPath: String

    /**
     * Get the layout resource ID for this activity.
     */
    @LayoutRes
    abstract fun getLayoutId2(): Int

    /**
     * Set up the application component for dependency injection.
     */
    abstract fun setupComponent()

    /**
     * Initialize custom transitions for this activity.
     */
    open fun initTransitions() {
        setupSharedElementTransitions()
    }

    // A variable to hold the data sender.
    lateinit var dataSender: DataSender

    /**
     * Create a listener that handles the chosen image source: camera, gallery or link.
     *
     * @return The implemented ImageSourceListener.
     */
    fun getPhotoPickerCallback(): ImageSourceListener = object : ImageSourceListener {
        override fun onImageSourceSelected(location: Int) {
            // Source 0 is the camera, 1 the gallery and 2 a typed link; any other value does
            // nothing.
            when (location) {
                0 -> {
                    // Below Android M permissions are granted at install time, so the action
                    // starts directly without a runtime request.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        dispatchTakePictureIntent()
                    } else {
                        // Request code 101 marks a capture request and 102 a gallery request; the
                        // permission result handler has to use the same codes.
                        requestStoragePermissions(
                            PermissionLists.getPermissionsWithCamera(), 101
                        )
                    }
                }

                1 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        openGallery()
                    } else {
                        requestStoragePermissions(
                            PermissionLists.getStoragePermissions(), 102
                        )
                    }
                }

                2 -> {
                    val linkInputSheet = LinkImageSheet(
                        this@BaseActivity, object : LinkInputListener {
                            override fun onLinkEntered(url: String) {
                                // dataSender is lateinit, so a subclass must assign it before a
                                // link is entered or this throws.
                                dataSender.send(url)
                            }
                        })
                    linkInputSheet.show()
                }
            }
        }
    }

    /**
     * Set up dependency injection, the display settings and the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize custom transitions.
        if (isCustomLayout()) {
            // Transitions must be configured before super.onCreate, because window.requestFeature
            // fails once content has been added.
            initTransitions()
        }

        // Set up the application component and dependency injection.
        activityComponent =
            (application as LockApplication).applicationComponent.activityBuilder()
                .build()
        // setupComponent runs before fragmentComponent is built and before super.onCreate, so
        // injected fields are ready when fragments are restored.
        setupComponent()

        fragmentComponent = activityComponent.uiComponentBuilder().build()

        // Orientation and night mode are applied before super.onCreate so the first layout already
        // uses them.
        applyOrientationLock(isLandscapeModeEnabled())
        applyNightMode(isDarkModeEnabled())

        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }

        if (isCustomLayout()){
            // With a custom layout the subclass must have assigned binding before this point;
            // otherwise the lateinit access throws.
            setContentView(binding.root)
            binding.lifecycleOwner = this
        }else{
            // Inflate the binding and set it as the content view.
            binding = DataBindingUtil.setContentView(this, getLayoutId2())
            binding.lifecycleOwner = this
        }
    }

    /**
     * Return true when the subclass inflates binding itself; this also turns on initTransitions in
     * onCreate.
     */
    open fun isCustomLayout(): Boolean{
        return false
    }

    private fun createImageFile(): File {
        // The timestamp uses the default locale and second precision; createTempFile adds a unique
        // suffix, so two captures in the same second do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (storageDir != null) {
            if (!storageDir.exists()) {
                // Directory does not exist, create it
                storageDir.mkdirs()
            }
        }
        // If storageDir is null, createTempFile falls back to the system temporary directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_", ".jpg", storageDir
        ).apply {
            // The path is kept so onActivityResult can read it once the camera returns.
            currentPhotoPath = absolutePath
        }
    }

    private fun scanMediaFile() {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(File(currentPhotoPath))
        intent.data = contentUri
        sendBroadcast(intent)
    }


    /**
     * Handle the home button by finishing with the shared element transition.
     *
     * @param item The selected MenuItem.
     * @return `true` if the menu item is handled, otherwise the result of the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Set up the toolbar with the specified title and visibility for the home button.
     *
     * @param toolbar The MaterialToolbar to be set up.
     * @param title The title to be displayed on the toolbar.
     * @param showHomeButton `true` to show the home button, `false` otherwise.
     */
    fun setupToolbar(toolbar: MaterialToolbar, title: String, showHomeButton: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayShowHomeEnabled(showHomeButton)
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeButton)
    }

    /**
     * Open the gallery to choose a picture.
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*" // Set the type of content to be picked

        // Request code 202 is matched in onActivityResult to handle the picked image.
        startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), 202)
    }


    /**
     * Send the path of a captured or picked picture to the data sender.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 201 is the camera capture started in dispatchTakePictureIntent; the image is
        // already written to currentPhotoPath.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // The photo was taken successfully.
            dataSender.send(currentPhotoPath)
            scanMediaFile()
        }

        // For code 202 the picked content is copied into a new file named after the current
        // millis, for example 1700000000000.jpg.
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            data?.data?.let { uri ->
                // Handle the selected image URI here
                val filePath = ProfileFiles.ImageFileHelper.saveImage(
                    context = this, imageUri = uri, fileName = "${Date().time}.jpg"
                ) {
                    Toast.makeText(this, R.string.all_text_fail_load_image, Toast.LENGTH_SHORT).show()
                }
                // A null result means the copy failed; the error lambda has already shown the
                // toast.
                filePath?.let {
                    val newUrlAlbum = it.absolutePath
                    dataSender.send(newUrlAlbum)
                }
            }
        }
    }

    /**
     * If isDarkModeEnabled() -> every theme automatically changes to the dark mode.
     */
    private fun applyNightMode(isDarkMode: Boolean) {
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Apply the orientation setting and hide the status bar in landscape.
     */
    fun applyOrientationLock(keepLandscape: Boolean) {
        // true leaves the orientation free; false locks the screen to portrait.
        if (keepLandscape) {
            // Let the system choose the screen orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            // Immersive application.
            val decorView = window
            val resources = resources
            val configuration = resources.configuration

            // The status bar is hidden only when the current configuration is already landscape.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // From Android R the insets controller replaces the deprecated FLAG_FULLSCREEN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val controller = window.insetsController
                    controller?.hide(WindowInsets.Type.statusBars())
                } else {
                    decorView.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }
        } else {
            // Lock the screen to portrait orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Check the status of the landscape mode.
     * @return the status -> YES if 'use landscape mode', NO if 'not use landscape mode'
     */
    fun isLandscapeModeEnabled(): Boolean {
        val resourceProvider = ResourceProvider(this)
        val status = resourceProvider.get("LANDSCAPE_MODE", "NO")

        // Any stored value other than exactly "YES", including a missing one, means portrait only.
        return (status == "YES") // YES - any orientation, NO - portrait only.
    }


    /**
     * Check the status of the dark mode.
     * @return the status -> YES if 'use dark mode', NO if 'not use dark mode'
     */
    private fun isDarkModeEnabled(): Boolean {
        val resourceProvider = ResourceProvider(this)
        val status = resourceProvider.get("USE_DARK_MODE", "NO")

        // Any stored value other than exactly "YES" keeps the light theme.
        return (status == "YES") // YES - use dark mode, NO - not use dark mode.
    }

    /**
     * Start a new activity with a transition animation.
     *
     * @param view The shared view for the transition.
     * @param intent The Intent for the new activity.
     * @param transitionName The name of the transition.
     */
    fun startActivityWithTransition(
        view: View, intent: Intent, transitionName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                view,
                transitionName
            )
            startActivity(intent, options.toBundle())
        } else {
            // For devices running lower than Lollipop, start the activity without transition.
            startActivity(intent)
        }
    }

    fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = try {
                // An IOException leaves photoFile null, so the camera is never launched without a
                // target file.
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, "hbs.com.timetablescreen.provider", it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The camera writes the full image to EXTRA_OUTPUT, so the result intent carries
                // no data and 201 is handled through currentPhotoPath.
                startActivityForResult(takePictureIntent, 201)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Dispose the subscriptions held by this activity.
     */
    override fun onStop() {
        super.onStop()
        // Cleared, not disposed, so subscriptions added after a restart still run.
        lifecycleDisposables.clear()
    }


    /**
     * Set up custom transitions for shared element animations.
     * This method can be overridden by subclasses to provide custom transitions.
     */
    open fun setupSharedElementTransitions() {
        // Check if the device's Android version is Lollipop or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Request the feature that allows activity transitions.
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

            // Ensure that shared elements are not affected by overlays.
            window.sharedElementsUseOverlay = false

            // Set a custom transition callback for exit shared element transitions.
            setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        }
    }

    /**
     * Storage and camera permissions are checked together; a missing one only shows the rationale
     * toast, since the request is made in both branches.
     */
    fun requestStoragePermissions(permissions: Array<String>, permissionType: Int) {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permissions are not granted, request them.
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Show an explanation to the user or a rationale for why the permission is needed.
                showToast(R.string.all_text_not_permission)
            }
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            ) {
                // Show an explanation to the user or a rationale for why the permission is needed.
                showToast(R.string.all_text_not_permission)
            }

            // Request the permissions.
            requestPermissions(permissions, permissionType)
        } else {
            // Permissions are already granted; request them anyway.
            requestPermissions(permissions, permissionType)
        }
    }

    /**
     * Set up the entering transition for an Activity.
     *
     * @param rootView The shared element (e.g., ImageView) to be animated.
     * @param transitionName The transition name for the shared element.
     * @return The MaterialContainerTransform for the forward transition.
     */
    fun setupEnterTransition(
        rootView: View,
        transitionName: String
    ): MaterialContainerTransform? {
        // The transition factory may return null, so every use below is null-safe.
        val forwardTransition = transitionHelper.createForwardTransition()
        val sharedElementTransition = transitionHelper.createSharedElementTransition()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.transitionName = transitionName

            forwardTransition?.addTarget(rootView)
            forwardTransition?.setAllContainerColors(
                MaterialColors.getColor(rootView, R.attr.colorSurface)
            )

            sharedElementTransition?.addTarget(rootView)
            sharedElementTransition?.setAllContainerColors(
                MaterialColors.getColor(rootView, R.attr.colorSurface)
            )

            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

            // Without the overlay the shared element is drawn within its own view hierarchy during
            // the transition.
            window.sharedElementsUseOverlay = false

            window.sharedElementEnterTransition = forwardTransition
            window.sharedElementReturnTransition = sharedElementTransition
        }
        return forwardTransition
    }

    /**
     * Set up the entering transition for an Activity with a hold behavior.
     *
     * @param rootView The shared element (e.g., ImageView) to be animated.
     * @param transitionName The transition name for the shared element.
     * @return The MaterialContainerTransform used as the shared element enter transition.
     */
    fun setupHoldTransition(
        rootView: View,
        transitionName: String
    ): MaterialContainerTransform? {
        val backwardTransition = transitionHelper.createReturnTransition(isForward = false)
        val returnTransition = transitionHelper.createReturnTransition(isForward = true)

        // This Hold instance is never attached to the window, so it has no effect on the
        // transitions set below.
        Hold().addTarget(rootView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.transitionName = transitionName

            backwardTransition?.addTarget(rootView)
            returnTransition?.addTarget(rootView)

            backwardTransition?.setAllContainerColors(
                MaterialColors.getColor(rootView, R.attr.colorSurface)
            )
            returnTransition?.setAllContainerColors(
                MaterialColors.getColor(rootView, R.attr.colorSurface)
            )

            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

            window.sharedElementsUseOverlay = false

            // The enter transition is the one built with isForward = false, and the return
            // transition the one built with isForward = true.
            window.sharedElementEnterTransition = backwardTransition
            window.sharedElementReturnTransition = returnTransition
        }
        return backwardTransition
    }

    /**
     * Set up a mixed transition for an Activity with a shared element.
     *
     * @param rootView The shared element (e.g., ImageView) to be animated.
     * @param transitionName The transition name for the shared element.
     * @return The MaterialContainerTransform used as the shared element enter transition.
     */
    fun setupMixedTransition(
        rootView: View,
        transitionName: String
    ): MaterialContainerTransform? {
        val backTransition = transitionHelper.createReturnTransition(isForward = false)
        val returnTransition = transitionHelper.createReturnTransition(isForward = true)

        // Unlike the other setups, this one leaves the container colors as the factory created
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.transitionName = transitionName

            backTransition?.addTarget(rootView)
            returnTransition?.addTarget(rootView)

            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

            window.sharedElementsUseOverlay = false

            window.sharedElementEnterTransition = backTransition
            window.sharedElementReturnTransition = returnTransition
        }
        return backTransition
    }

    fun showToast(textId: Int) {
        Toast.makeText(this, getString(textId), Toast.LENGTH_SHORT).show()
    }

    fun startActivityForResultWithTransition(
        view: View, intent: Intent, requestCode: Int, transitionName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                view,
                transitionName
            )
            startActivityForResult(intent, requestCode, options.toBundle())
        } else {
            // For devices running lower than Lollipop, start the activity without transition.
            startActivityForResult(intent, requestCode)
        }
    }
}
