/*
 * Lets the user crop a picked image in a fixed 9:16 frame and save it as either the profile image
 * or the background image. onCreate reads the "photoUri" extra, parses it on the io scheduler and
 * loads it into the crop view on the main thread. Each crop request from CropViewModel arrives
 * through croppedResult; the observer saves the cropped bitmap to the file chosen by the
 * "filePath" extra, shows a toast, sets result code 200 and finishes. The view model must exist
 * before it is bound and observed, so onCreate keeps that order.
 */
package hbs.com.timetablescreen.ui.crop

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.CropBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.ui.profile.ProfileFiles
import hbs.com.timetablescreen.utils.EventObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject

class CropActivity : BaseActivity<CropBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: CropViewModel

    /**
     * A missing extra becomes an empty string, which falls into the background-image branch when
     * saving.
     */
    private val filePathLazy = lazy {
        intent.getStringExtra("filePath") ?: ""
    }
    private val filePath: String by filePathLazy

    /**
     * Wraps Uri.parse as a Callable so Single.fromCallable can run it lazily on the scheduler
     * chosen in loadImage.
     */
    private class ParseUriCallable(private val path: String) : Callable<Uri> {
        override fun call(): Uri = Uri.parse(path)
    }

    private fun bindViewModel() {
        binding.setCropViewModel(viewModel)
    }

    private fun loadImage(path: String) {
        // subscribeOn puts the parse on the io scheduler wherever it sits in the chain; observeOn
        // brings the result back to the main thread, where the crop view can be touched.
        lifecycleDisposables.add(
            Single.fromCallable(ParseUriCallable(path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { uri ->
                    binding.cropView.setImageFilePath(uri.toString())
                    binding.cropView.setAspectRatio(9, 16)
                }
        )
    }

    private fun observeViewModel() {
        viewModel.croppedResult.observe(this, EventObserver {
            // A request is dropped while the view is still scaling, or when croppedImage is null,
            // so nothing is saved and the screen stays open.
            if (!binding.cropView.isChangingScale) {
                binding.cropView.croppedImage?.let { image ->
                    ProfileFiles.ImageFileHelper.let { helper ->
                        // Any type other than a profile image is saved as the background image
                        val file = when (filePath) {
                            "PROFILE_TYPE" -> helper.getProfileFile(this)
                            else -> helper.getBackgroundFile(this)
                        }
                        // runOnUiThread posts the toast to the UI thread whichever thread runs
                        // this callback; result code 200 tells the caller that a save finished.
                        helper.saveImage(this, image, file, onSavingComplete = {
                            runOnUiThread {
                                Toast.makeText(
                                    this@CropActivity,
                                    resources.getString(R.string.all_text_changed_text),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            setResult(200)
                            supportFinishAfterTransition()
                        })
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CropViewModel::class.java)
    }

    override fun setupComponent() {
        // Fills viewModelFactory, which initViewModel reads.
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photoUri = intent.getStringExtra("photoUri") ?: ""

        // initViewModel must run first because bindViewModel and observeViewModel both read the
        // lateinit viewModel.
        initViewModel()
        bindViewModel()
        loadImage(photoUri)
        observeViewModel()
        setupToolbar(binding.toolbar, getString(R.string.all_text_edit_image), true)
    }

    override fun getLayoutId2(): Int = R.layout.activity_crop
}
