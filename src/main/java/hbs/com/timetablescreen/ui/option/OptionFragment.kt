/*
 * Renders the options screen: colour swatches for the border and font colours, a background image
 * preview, dark-theme and landscape switches, and a balance of DAMDA credits. onViewCreated builds
 * the CustomUiMaker, reads stored colours and switch states through ResourceProvider, then wires
 * the LiveData observers, and onResume refreshes the background preview from the file
 * CustomUiMaker points to. Colour changes flow colorClickListener → applyColorOrPrompt →
 * tryConsumeDamda, so each change costs one DAMDA unless hasFullAccess is true, while the switches
 * are gated by the SUBSCRIBE_USER preference. Background deletion comes back through the
 * deleteRequest LiveData shared with CustomUiMakerImpl, and image events arrive through the
 * activity-scoped OptionViewModel.
 */
package hbs.com.timetablescreen.ui.option

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.OptionBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.TooltipHelper
import hbs.com.timetablescreen.utils.ads.BillingDialogListener
import hbs.com.timetablescreen.utils.ads.ColorPickListener
import hbs.com.timetablescreen.utils.ads.ColorPickerDialog
import hbs.com.timetablescreen.utils.ads.RewardAdDialog
import hbs.com.timetablescreen.view.CustomUiMaker
import hbs.com.timetablescreen.view.CustomUiMakerImpl

import javax.inject.Inject

class OptionFragment : BaseFragment<OptionBinding>() {

    companion object {
        fun newInstance() = OptionFragment()
    }

    /**
     * Filled in by initComponents together with the two fields below.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var tooltipManager: TooltipHelper

    /**
     * Assigned only in setupViewModelObservers and scoped to the host activity, so it is shared
     * with that activity rather than owned by this fragment; code touching it must run after that
     * call.
     */
    lateinit var optionViewModel: OptionViewModel
    /**
     * Created in onViewCreated from the host activity; onResume and every observer call it, so
     * they rely on onViewCreated having run first.
     */
    private lateinit var customUIMaker: CustomUiMaker

    /**
     * Disables both disk and memory caching so that when the background file at the same path is
     * replaced or deleted, the preview is decoded again instead of served from a cached copy.
     */
    private val glideOptions =
        RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)

    /**
     * Handed to CustomUiMakerImpl so it can request deletion of the background file;
     * observeDeleteRequest acts on a true value and resets it to false.
     */
    private val deleteRequest = MutableLiveData<Boolean>()

    override fun getLayoutId(): Int = R.layout.fragment_option_design


    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }


    override fun onResume() {
        super.onResume()

        // Prefers the user's saved background file and falls back to the bundled default drawable
        // when no file exists at CustomUiMaker's path.
        val bgFile = customUIMaker.getFilePath()
        if (bgFile.exists()) {
            customUIMaker.loadImage(bgFile, binding.ivChangeBackground, glideOptions)
        } else {
            customUIMaker.loadImage(
                R.drawable.bg_default_time_table_background,
                binding.ivChangeBackground,
                glideOptions
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: customUIMaker must exist before setupColorsAndSwitches wires the
        // background click handler and before any observer can call it.
        activity?.let { createCustomUiMaker(it) }
        setupColorsAndSwitches()
        observeDeleteRequest()
        setupViewModelObservers()
        setupDamdaSection()
    }


    private fun createCustomUiMaker(activity: Activity) {
        customUIMaker = CustomUiMakerImpl(activity, deleteRequest)
    }

    /**
     * Shared by the container and the swatch of each colour row; v.id decides which swatch and
     * preference key the chosen colour goes to.
     */
    private val colorClickListener = View.OnClickListener { v ->
        val dialog = ColorPickerDialog(v.context, object : ColorPickListener {
            override fun onColorChanged(colorValue: String) {

                // Example: tapping cl_change_sunday_font_color and picking a colour yields
                // (ivChangeSundayFontColor, "SUNDAY_FONT_COLOR"); an unknown id returns from
                // onColorChanged before anything is charged or stored.
                val (target, key) = when (v.id) {
                    R.id.cl_change_border,
                    R.id.iv_change_border ->
                        binding.ivChangeBorder to "BORDER_COLOR"

                    R.id.cl_change_weekday_font_color,
                    R.id.iv_change_weekday_font_color ->
                        binding.ivChangeWeekdayFontColor to "WEEKDAY_FONT_COLOR"

                    R.id.cl_change_saturday_font_color,
                    R.id.iv_change_saturday_font_color ->
                        binding.ivChangeSaturdayFontColor to "SATURDAY_FONT_COLOR"

                    R.id.cl_change_sunday_font_color,
                    R.id.iv_change_sunday_font_color ->
                        binding.ivChangeSundayFontColor to "SUNDAY_FONT_COLOR"

                    R.id.cl_change_time_font_color,
                    R.id.iv_change_time_font_color ->
                        binding.ivChangeTimeFontColor to "TIME_FONT_COLOR"

                    else -> return
                }

                // Charging and saving happen only once the user has picked a colour, not when the
                // dialog opens.
                applyColorOrPrompt(target, key, colorValue)
            }
        })

        dialog.show()
    }

    private val switchCheckListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

            val isSubscribed =
                (resourceProvider.get(
                    "SUBSCRIBE_USER",
                    "off"
                ) ?: "off") != "off"

            // Any stored SUBSCRIBE_USER value other than "off" counts as subscribed here, and a
            // null read falls back to "off".
            if (!isSubscribed) {
                // The Yes button opens ShopActivity with the SHOP_ACTIVITY_WITH_SUBS extra set to
                // true; No only closes the dialog through DismissListener.
                AlertDialog.Builder(
                    buttonView.context,
                    R.style.AlertDialogTheme
                )
                    .setTitle(R.string.all_text_dada_premium_feature)
                    .setMessage(R.string.all_text_need_subscription)
                    .setIcon(R.drawable.ic_subscribe_color)
                    .setPositiveButton(R.string.all_text_yes) { dialog, _ ->
                        val i = Intent(
                            buttonView.context,
                            ShopActivity::class.java
                        )
                        i.putExtra(
                            "SHOP_ACTIVITY_WITH_SUBS",
                            true
                        )
                        startActivity(i)
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        R.string.all_text_no,
                        DismissListener
                    )
                    .show()

                buttonView.isChecked = !buttonView.isChecked
                return@OnCheckedChangeListener
            }
            when (buttonView.id) {

                // Stores "YES" or "NO" under USE_DARK_MODE, the same strings readSwitchState
                // compares against, and applies the matching night mode app-wide through
                // AppCompatDelegate.
                R.id.switch_dark_theme -> {
                    if (isChecked) {
                        resourceProvider.putString(
                            "USE_DARK_MODE",
                            "YES"
                        )
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )
                    } else {
                        resourceProvider.putString(
                            "USE_DARK_MODE",
                            "NO"
                        )
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }
                }

                // Notifies the view model before the preference is written and the new orientation
                // requested, since requesting an orientation can recreate the activity.
                R.id.switch_landscape_mode -> {
                    optionViewModel.notifyOrientationChanged()

                    if (isChecked) {
                        resourceProvider.putString(
                            "LANDSCAPE_MODE",
                            "YES"
                        )
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        resourceProvider.putString(
                            "LANDSCAPE_MODE",
                            "NO"
                        )
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }


    /**
     * Uses the host activity as the ViewModelStoreOwner so this fragment sees the same
     * OptionViewModel instance as that activity; observers are bound to viewLifecycleOwner so they
     * stop with the fragment's view.
     */
    private fun setupViewModelObservers() {

        optionViewModel = requireActivity().run {
            ViewModelProvider(
                this,
                viewModelFactory
            )[OptionViewModel::class.java]
        }

        // A true value starts a photo capture aimed at the background file's path.
        optionViewModel.storagePermissionGrantedData
            .observe(viewLifecycleOwner) { takePhoto ->
                if (takePhoto) {
                    customUIMaker.takePhoto(
                        customUIMaker.getFilePath().path
                    )
                }
            }

        optionViewModel.accessibilityGrantedData
            .observe(viewLifecycleOwner) { takeMyAlbum ->
                if (takeMyAlbum) {
                    customUIMaker.openMyAlbum()
                }
            }

        // Null URIs are ignored; a non-null one is passed to CustomUiMaker to process.
        optionViewModel.imageUriData
            .observe(viewLifecycleOwner) { uri ->
                uri?.let {
                    customUIMaker.handleImageUri(it)
                }
            }

        // Reloads the preview from the same file path; the caches disabled in glideOptions make
        // that path show the new content.
        optionViewModel.backgroundChangedData
            .observe(viewLifecycleOwner) { changed ->
                if (changed) {
                    customUIMaker.loadImage(
                        customUIMaker.getFilePath(),
                        binding.ivChangeBackground,
                        glideOptions
                    )
                }
            }
    }

    /**
     * The toast and the view model notification happen only when File.delete() returns true, but
     * the default drawable is loaded in either case.
     */
    private fun observeDeleteRequest() {
        deleteRequest.observe(viewLifecycleOwner) { isDeleteRequest ->
            if (isDeleteRequest) {
                if (customUIMaker.getFilePath().delete()) {
                    optionViewModel.notifyBackgroundChanged()
                    Toast.makeText(
                        context,
                        getString(R.string.all_text_changed_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                customUIMaker.loadImage(
                    R.drawable.bg_default_time_table_background,
                    binding.ivChangeBackground,
                    glideOptions
                )
                // Resets the flag so that a later observer, which LiveData hands the last value,
                // does not repeat the deletion.
                deleteRequest.postValue(false)
            }
        }
    }

    /**
     * Each colour is read with a hex default, the elvis operator covers a null read, and
     * Color.parseColor then paints the stored value onto its swatch.
     */
    private fun setupColorsAndSwitches() {

        val borderColor = resourceProvider.get(
            "BORDER_COLOR",
            "#000000"
        ) ?: "#000000"

        val weekdayColor = resourceProvider.get(
            "WEEKDAY_FONT_COLOR",
            "#000000"
        ) ?: "#000000"

        val saturdayColor = resourceProvider.get(
            "SATURDAY_FONT_COLOR",
            "#105469"
        ) ?: "#105469"

        val sundayColor = resourceProvider.get(
            "SUNDAY_FONT_COLOR",
            "#ED1D24"
        ) ?: "#ED1D24"

        val timeColor = resourceProvider.get(
            "TIME_FONT_COLOR",
            "#000000"
        ) ?: "#ED1D24"

        // Both the row container and its swatch share colorClickListener, whose when maps either
        // id to the same key.
        binding.clChangeBorder.setOnClickListener(colorClickListener)
        binding.ivChangeBorder.setOnClickListener(colorClickListener)
        binding.clChangeWeekdayFontColor.setOnClickListener(colorClickListener)
        binding.ivChangeWeekdayFontColor.setOnClickListener(colorClickListener)
        binding.clChangeSaturdayFontColor.setOnClickListener(colorClickListener)
        binding.ivChangeSaturdayFontColor.setOnClickListener(colorClickListener)
        binding.clChangeSundayFontColor.setOnClickListener(colorClickListener)
        binding.ivChangeSundayFontColor.setOnClickListener(colorClickListener)
        binding.clChangeTimeFontColor.setOnClickListener(colorClickListener)
        binding.ivChangeTimeFontColor.setOnClickListener(colorClickListener)

        binding.ivChangeBorder.setBackgroundColor(Color.parseColor(borderColor))
        binding.ivChangeWeekdayFontColor.setBackgroundColor(Color.parseColor(weekdayColor))
        binding.ivChangeSaturdayFontColor.setBackgroundColor(Color.parseColor(saturdayColor))
        binding.ivChangeSundayFontColor.setBackgroundColor(Color.parseColor(sundayColor))
        binding.ivChangeTimeFontColor.setBackgroundColor(Color.parseColor(timeColor))

        // Background options need an attached activity; without one the tap does nothing.
        binding.clChangeBackground.setOnClickListener { view ->
            activity?.let { customUIMaker.showBackgroundOptions(it, view) }
        }

        // Switches
        binding.switchDarkTheme.isChecked = readSwitchState(binding.switchDarkTheme)
        // Switch states are restored before the listeners are attached below, so restoring them
        // does not trigger switchCheckListener.
        binding.switchLandscapeMode.isChecked = readSwitchState(binding.switchLandscapeMode)

        binding.switchDarkTheme.setOnCheckedChangeListener(
            switchCheckListener
        )
        binding.switchLandscapeMode.setOnCheckedChangeListener(
            switchCheckListener
        )
    }

    /**
     * Only the stored string "YES" reads as checked, and any other switch id returns false.
     */
    private fun readSwitchState(
        button: CompoundButton
    ): Boolean {
        return when (button.id) {
            R.id.switch_dark_theme ->
                resourceProvider.get(
                    "USE_DARK_MODE",
                    "NO"
                ) == "YES"

            R.id.switch_landscape_mode ->
                resourceProvider.get(
                    "LANDSCAPE_MODE",
                    "NO"
                ) == "YES"

            else -> false
        }
    }

    /**
     * Sets the DAMDA balance label and, for users without full access, the buttons that add
     * credits and explain them.
     */
    private fun setupDamdaSection() {

        var damdaFromPrefs =
            resourceProvider.get(
                "DAMDA_AMOUNT",
                -1
            ) ?: -1

        // -1 means the key has never been stored, so a first run seeds a balance of 3 credits.
        if (damdaFromPrefs == -1) {
            resourceProvider.putString(
                "DAMDA_AMOUNT",
                3
            )
            damdaFromPrefs = 3
        }

        // With full access the method returns early, so btnAddDamda and tvMoneyQuestion get no
        // click handlers.
        if (hasFullAccess()) {
            binding.tvMoneyAmount.text = "FREE USER"
            return
        } else {
            binding.tvMoneyAmount.text =
                String.format("%d DAMDA", damdaFromPrefs)
        }

        binding.btnAddDamda.setOnClickListener {
            RewardAdDialog(
                requireActivity(),
                object : BillingDialogListener {
                    // Re-reads the stored balance instead of using damdaFromPrefs, because colour
                    // changes may have spent credits since this section was set up; for example, a
                    // stored 2 becomes 7.
                    override fun onUnlocked() {
                        val current =
                            resourceProvider.get(
                                "DAMDA_AMOUNT",
                                0
                            ) ?: 0

                        val updated = current + 5
                        resourceProvider.putString(
                            "DAMDA_AMOUNT",
                            updated
                        )

                        binding.tvMoneyAmount.text =
                            String.format("%d DAMDA", updated)

                        Toast.makeText(
                            context,
                            getString(R.string.all_hint_completed_added_damda),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                getString(R.string.all_hint_how_is_added_damda)
            ).show()
        }

        binding.tvMoneyQuestion.setOnClickListener {
            tooltipManager.showTooltip(
                binding.tvMoneyQuestion,
                getString(R.string.all_hint_what_is_damda),
                disposables
            )
        }
    }


    /**
     * True when either SUBSCRIBE_USER or remove_full_ad is stored as exactly "on"; unlike the
     * check in switchCheckListener, other values do not count.
     */
    private fun hasFullAccess(): Boolean =
        resourceProvider.get(
            "SUBSCRIBE_USER",
            "off"
        ) == "on" ||
                resourceProvider.get(
                    "remove_full_ad",
                    "off"
                ) == "on"

    // Spends one DAMDA unless the user has full access; returns whether the change may be applied.
    private fun tryConsumeDamda(): Boolean {

        if (hasFullAccess()) return true

        // Balance after spending one credit: a stored 1 gives 0, which is saved and allowed; a
        // stored 0 gives -1, which is refused and not saved.
        var damda =
            (resourceProvider.get(
                "DAMDA_AMOUNT",
                0
            ) ?: 0) - 1

        return if (damda >= 0) {
            Toast.makeText(
                activity,
                getString(R.string.all_text_decut_damda),
                Toast.LENGTH_SHORT
            ).show()

            resourceProvider.putString(
                "DAMDA_AMOUNT",
                damda
            )
            true
        } else {
            // The label then shows 0 instead of the negative result.
            damda = 0
            false
        }.also {
            // Runs after both branches so the label matches the balance after each attempt.
            binding.tvMoneyAmount.text =
                String.format("%d DAMDA", damda)
        }
    }

    /**
     * The colour is applied to the swatch and saved under key only when tryConsumeDamda allows it;
     * otherwise the user gets a toast and the tooltip explaining DAMDA.
     */
    private fun applyColorOrPrompt(
        target: ImageView,
        key: String,
        color: String
    ) {
        if (tryConsumeDamda()) {
            target.setBackgroundColor(Color.parseColor(color))
            resourceProvider.putString(key, color)
        } else {
            Toast.makeText(
                binding.root.context,
                getString(R.string.all_hint_what_is_damda),
                Toast.LENGTH_SHORT
            ).show()

            tooltipManager.showTooltip(
                binding.tvMoneyQuestion,
                getString(R.string.all_hint_what_is_damda),
                disposables
            )
        }
    }

}
