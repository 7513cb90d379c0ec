package hbs.com.timetablescreen.ui.lockscreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import hbs.com.timetablescreen.LockApplication;
import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.barUtils.UnlockBar;
import hbs.com.timetablescreen.di.activity.ActivityComponent;
import hbs.com.timetablescreen.model.TimeTableItem;
import hbs.com.timetablescreen.ui.option.OptionActivity;
import hbs.com.timetablescreen.ui.profile.ProfileFiles;
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel;
import hbs.com.timetablescreen.utils.AppConstants;
import hbs.com.timetablescreen.utils.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

/**
 * Lock-screen timetable. Each hour has its own row and each weekday its own column. Item blocks
 * are placed by absolute margins measured from the laid-out grid cells.
 */
public class LockScreenActivity extends AppCompatActivity{
    TimeTableViewModel presenter;
    private MaterialToolbar toolbar;
    private FrameLayout rootView;
    private FrameLayout timetableFrame;
    private ImageView backgroundView;
    private TextView optionButton;

    private ArrayList<View> emptyViews;
    private ArrayList<TextView> itemTextViews;
    /**
     * Indexed [row][day]. Hour h is drawn in row h + 1. Only the rows that styleGrid leaves
     * visible are ever filled, so other entries stay null.
     */
    private TextView[][] cellViews = new TextView[25][7];
    private LinearLayout[] rowLayouts = new LinearLayout[25];
    private String startTime = "7";
    private String finishTime = "24";

    private UnlockBar unlockBar;
    ResourceProvider prefs;

    private int[] rowCellIds = {
            R.id.ll_cell0
            , R.id.ll_cell1
            , R.id.ll_cell2
            , R.id.ll_cell3
            , R.id.ll_cell4
            , R.id.ll_cell5
            , R.id.ll_cell6
            , R.id.ll_cell7
            , R.id.ll_cell8
            , R.id.ll_cell9
            , R.id.ll_cell10
            , R.id.ll_cell11
            , R.id.ll_cell12
            , R.id.ll_cell13
            , R.id.ll_cell14
            , R.id.ll_cell15
            , R.id.ll_cell16
            , R.id.ll_cell17
            , R.id.ll_cell18
            , R.id.ll_cell19
            , R.id.ll_cell20
            , R.id.ll_cell21
            , R.id.ll_cell22
            , R.id.ll_cell23
            , R.id.ll_cell24
    };

    private int[] timeLabelIds = {
            R.id.tv_normal_attribute0
            , R.id.tv_time_attribute1
            , R.id.tv_time_attribute2
            , R.id.tv_time_attribute3
            , R.id.tv_time_attribute4
            , R.id.tv_time_attribute5
            , R.id.tv_time_attribute6
            , R.id.tv_time_attribute7
            , R.id.tv_time_attribute8
            , R.id.tv_time_attribute9
            , R.id.tv_time_attribute10
            , R.id.tv_time_attribute11
            , R.id.tv_time_attribute12
            , R.id.tv_time_attribute13
            , R.id.tv_time_attribute14
            , R.id.tv_time_attribute15
            , R.id.tv_time_attribute16
            , R.id.tv_time_attribute17
            , R.id.tv_time_attribute18
            , R.id.tv_time_attribute19
            , R.id.tv_time_attribute20
            , R.id.tv_time_attribute21
            , R.id.tv_time_attribute22
            , R.id.tv_time_attribute23
            , R.id.tv_time_attribute24
            , R.id.tv_time_attribute25};

    private int[] normalLabelIds = {
            R.id.tv_normal_attribute1
            , R.id.tv_normal_attribute2
            , R.id.tv_normal_attribute3
            , R.id.tv_normal_attribute4
            , R.id.tv_normal_attribute5
            , R.id.tv_saturday_attribute
            , R.id.tv_sunday_attribute
    };

    /**
     * Each inner array is one grid row, with seven day columns from Monday to Sunday. The row
     * order must match rowCellIds.
     */
    private int[][]cellIds = {
            {R.id.cell11
                    ,R.id.cell21
                    ,R.id.cell31
                    ,R.id.cell41
                    ,R.id.cell51
                    ,R.id.cell61
                    ,R.id.cell71
            }
            ,{R.id.cell12
            ,R.id.cell22
            ,R.id.cell32
            ,R.id.cell42
            ,R.id.cell52
            ,R.id.cell62
            ,R.id.cell72
    }
            ,{R.id.cell13
            ,R.id.cell23
            ,R.id.cell33
            ,R.id.cell43
            ,R.id.cell53
            ,R.id.cell63
            ,R.id.cell73
    }
            ,{R.id.cell14
            ,R.id.cell24
            ,R.id.cell34
            ,R.id.cell44
            ,R.id.cell54
            ,R.id.cell64
            ,R.id.cell74
    }
            ,{R.id.cell15
            ,R.id.cell25
            ,R.id.cell35
            ,R.id.cell45
            ,R.id.cell55
            ,R.id.cell65
            ,R.id.cell75
    }
            ,{R.id.cell16
            ,R.id.cell26
            ,R.id.cell36
            ,R.id.cell46
            ,R.id.cell56
            ,R.id.cell66
            ,R.id.cell76
    }
            ,{R.id.cell17
            ,R.id.cell27
            ,R.id.cell37
            ,R.id.cell47
            ,R.id.cell57
            ,R.id.cell67
            ,R.id.cell77
    }
            ,{R.id.cell18
            ,R.id.cell28
            ,R.id.cell38
            ,R.id.cell48
            ,R.id.cell58
            ,R.id.cell68
            ,R.id.cell78
    }
            ,{R.id.cell19
            ,R.id.cell29
            ,R.id.cell39
            ,R.id.cell49
            ,R.id.cell59
            ,R.id.cell69
            ,R.id.cell79
    }
            ,{R.id.cell110
            ,R.id.cell210
            ,R.id.cell310
            ,R.id.cell410
            ,R.id.cell510
            ,R.id.cell610
            ,R.id.cell710
    }
            ,{R.id.cell111
            ,R.id.cell211
            ,R.id.cell311
            ,R.id.cell411
            ,R.id.cell511
            ,R.id.cell611
            ,R.id.cell711
    }
            ,{R.id.cell112
            ,R.id.cell212
            ,R.id.cell312
            ,R.id.cell412
            ,R.id.cell512
            ,R.id.cell612
            ,R.id.cell712
    }
            ,{R.id.cell113
            ,R.id.cell213
            ,R.id.cell313
            ,R.id.cell413
            ,R.id.cell513
            ,R.id.cell613
            ,R.id.cell713
    }
            ,{R.id.cell114
            ,R.id.cell214
            ,R.id.cell314
            ,R.id.cell414
            ,R.id.cell514
            ,R.id.cell614
            ,R.id.cell714
    }
            ,{R.id.cell115
            ,R.id.cell215
            ,R.id.cell315
            ,R.id.cell415
            ,R.id.cell515
            ,R.id.cell615
            ,R.id.cell715
    }
            ,{R.id.cell116
            ,R.id.cell216
            ,R.id.cell316
            ,R.id.cell416
            ,R.id.cell516
            ,R.id.cell616
            ,R.id.cell716
    }
            ,{R.id.cell117
            ,R.id.cell217
            ,R.id.cell317
            ,R.id.cell417
            ,R.id.cell517
            ,R.id.cell617
            ,R.id.cell717
    }
            ,{R.id.cell118
            ,R.id.cell218
            ,R.id.cell318
            ,R.id.cell418
            ,R.id.cell518
            ,R.id.cell618
            ,R.id.cell718
    }
            ,{R.id.cell119
            ,R.id.cell219
            ,R.id.cell319
            ,R.id.cell419
            ,R.id.cell519
            ,R.id.cell619
            ,R.id.cell719
            }
            ,{R.id.cell120
            ,R.id.cell220
            ,R.id.cell320
            ,R.id.cell420
            ,R.id.cell520
            ,R.id.cell620
            ,R.id.cell720
            }
            ,{R.id.cell121
            ,R.id.cell221
            ,R.id.cell321
            ,R.id.cell421
            ,R.id.cell521
            ,R.id.cell621
            ,R.id.cell721
            }
            ,{R.id.cell122
            ,R.id.cell222
            ,R.id.cell322
            ,R.id.cell422
            ,R.id.cell522
            ,R.id.cell622
            ,R.id.cell722
            }
            ,{R.id.cell123
            ,R.id.cell223
            ,R.id.cell323
            ,R.id.cell423
            ,R.id.cell523
            ,R.id.cell623
            ,R.id.cell723
            }
            ,{R.id.cell124
            ,R.id.cell224
            ,R.id.cell324
            ,R.id.cell424
            ,R.id.cell524
            ,R.id.cell624
            ,R.id.cell724
            }
            ,{R.id.cell125
            ,R.id.cell225
            ,R.id.cell325
            ,R.id.cell425
            ,R.id.cell525
            ,R.id.cell625
            ,R.id.cell725
    }

    };

    private ArrayList<TimeTableItem> timeTableItems = new ArrayList<>();
    ActivityComponent injector = null;

    /**
     * Font colour depends on whether the label is Saturday, Sunday or a weekday. The border colour
     * is shared by every label. Color.parseColor throws IllegalArgumentException if a stored
     * colour string cannot be parsed.
     */
    private void styleDayLabel(int id) {
        String colorString;
        if (id == R.id.tv_saturday_attribute) {
            colorString = prefs.get("SATURDAY_FONT_COLOR", "#105469");
        } else if (id == R.id.tv_sunday_attribute) {
            colorString = prefs.get("SUNDAY_FONT_COLOR", "#ED1D24");
        } else {
            colorString = prefs.get("WEEKDAY_FONT_COLOR", "#000000");
        }

        String borderString = prefs.get("BORDER_COLOR", "#FF000000");
        int fontColor = Color.parseColor(colorString);
        int borderColor = Color.parseColor(borderString);
        int borderWidth = (int) getResources().getDimension(R.dimen.px1);

        ((TextView)findViewById(id)).setTextColor(fontColor);
        GradientDrawable labelBackground = (GradientDrawable) ((LayerDrawable) ContextCompat.getDrawable(this, R.drawable.timetable_day_layout_normal)).findDrawableByLayerId(R.id.item_stroke);
        // The stroke is twice the px1 dimension, the same as the grid cells, so label borders and
        // cell borders line up.
        labelBackground.setStroke(borderWidth * 2, borderColor);
        findViewById(id).setBackground(labelBackground);
    }

    private void styleTimeLabel(int id) {
        String fontColorString = prefs.get("TIME_FONT_COLOR", "#000000");
        int fontColor = Color.parseColor(fontColorString);

        ((TextView)findViewById(id)).setTextColor(fontColor);
    }

    /**
     * Only the exact stored value "YES" turns dark mode on. requireNonNull throws if the
     * preference lookup returns null.
     */
    private boolean isDarkModeEnabled() {
        String darkModeStatus = prefs.get("USE_DARK_MODE", "NO");
        return Objects.requireNonNull(darkModeStatus).equals("YES");
    }

    /**
     * Clears the lists in place when they already exist, so references held elsewhere stay valid.
     */
    private void resetLists() {
        if (timeTableItems == null) timeTableItems = new ArrayList<>();
        else timeTableItems.clear();

        if (emptyViews == null) emptyViews = new ArrayList<>();
        else emptyViews.clear();

        if (itemTextViews == null) itemTextViews = new ArrayList<>();
        else itemTextViews.clear();
    }

    /**
     * Must run after setContentView, because it looks up every row, cell and label by id.
     */
    private void styleGrid() {
        int borderColor = Color.parseColor(prefs.get("BORDER_COLOR", "#FF000000"));
        int borderWidth = (int) getResources().getDimension(R.dimen.px1);

        for (int i = 0; i < rowCellIds.length; i++) {
            rowLayouts[i] = findViewById(rowCellIds[i]);
        }

        // Row i is hidden when i <= startTime or i > finishTime. For example, start 7 and finish
        // 24 hide rows 0 to 7 and show rows 8 to 24, which hold hours 7 to 23. Integer.valueOf
        // throws on a non-numeric preference.
        for (int i = 0; i < cellViews.length; i++) {
            if (i <= Integer.valueOf(startTime)) {
                rowLayouts[i].setVisibility(View.GONE) ;
                continue;
            }
            if (i > Integer.valueOf(finishTime)) {
                rowLayouts[i].setVisibility(View.GONE) ;
                continue;
            }
            // Cell views are cached only for visible rows. addItemView reads from this cache.
            for (int j = 0; j < cellViews[i].length; j++) {
                cellViews[i][j] = findViewById(cellIds[i][j]);
                ((GradientDrawable)cellViews[i][j].getBackground()).setStroke(borderWidth * 2, borderColor);
            }
        }

        for (int r_id : normalLabelIds) {
            styleDayLabel(r_id);
            if (r_id == R.id.tv_saturday_attribute) {
                styleDayLabel(r_id);
            } else if (r_id == R.id.tv_sunday_attribute) {
                styleDayLabel(r_id);
            } else {
                styleDayLabel(r_id);
            }
        }

        // Negative layer insets push the stroke past the label bounds so borders of neighbouring
        // labels overlap. The first label extends only downward, the last only upward, and the
        // rest both ways by 4 × px1.
        for (int r_id : timeLabelIds) {
            LayerDrawable layerDrawable = (LayerDrawable)ContextCompat.getDrawable(this, R.drawable.timetable_day_layout);
            GradientDrawable labelBackground = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.item_stroke);
            labelBackground.setStroke(borderWidth * 2, borderColor);
            if (r_id == R.id.tv_normal_attribute0) {
                layerDrawable.setLayerInset(0, 0, 0, 0, -4 * borderWidth);
            } else if (r_id == R.id.tv_time_attribute25) {
                layerDrawable.setLayerInset(0, 0, -4 * borderWidth, 0, 0);
            } else {
                layerDrawable.setLayerInset(0, 0, -4 * borderWidth, 0, -4 * borderWidth);
            }
            findViewById(r_id).setBackground(layerDrawable);
            styleTimeLabel(r_id);
        }
    }


    /**
     * Call order matters here. styleGrid must run before any item is placed. The toolbar must be
     * set before the action bar title is cleared.
     */
    private void bindViews() {
        rootView = findViewById(R.id.rootView);
        timetableFrame = findViewById(R.id.timetableFL);
        toolbar = findViewById(R.id.toolbar);
        backgroundView = findViewById(R.id.iv_table_background);
        optionButton = findViewById(R.id.tv_option);

        styleGrid();

        // The background image is loaded only when the profile image file exists. Otherwise the
        // view keeps whatever it already shows.
        File file = ProfileFiles.ImageFileHelper.getImageFile(this);
        if (file.exists()) {
            RequestOptions options = RequestOptions.z0().diskCacheStrategy(DiskCacheStrategy.a_4).t0(true);
            Glide.with(this).load(file).apply(options).into(backgroundView);
        }

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        optionButton.setOnClickListener(view -> openOptions(view));

        unlockBar = findViewById(R.id.unlock);
        // Unlocking finishes every activity in this task, not just the lock screen.
        unlockBar.setOnUnlockListener(() -> {
            finishAffinity();
            return;
        });
    }

    /**
     * The isLockScreen extra lets OptionActivity know it was opened from here. This screen is
     * finished first so it does not stay underneath.
     */
    private void openOptions(View view) {
        Intent intent =new Intent(this, OptionActivity.class);
        intent.putExtra("isLockScreen",true);

        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    private void renderAllItems() {
        for (int i = 0; i < timeTableItems.size(); i++) {
            renderItem(i);
        }
    }

    private Unit showNoDbToast() {
        Toast warn = Toast.makeText(this, getString(R.string.all_text_no_create_db), Toast.LENGTH_SHORT);
        warn.show();
        return null;
    }

    /**
     * A day string that matches no known weekday falls into the Monday column.
     */
    private void renderItem(int index) {
        int weekIndex;
        String today = timeTableItems.get(index).getTodayString().trim();

        if (today.equals(getString(R.string.monday))) {
            weekIndex = 0;
        } else if (today.equals(getString(R.string.thueday))) {
            weekIndex = 1;
        } else if (today.equals(getString(R.string.wednesday))) {
            weekIndex = 2;
        } else if (today.equals(getString(R.string.thursday))) {
            weekIndex = 3;
        } else if (today.equals(getString(R.string.friday))) {
            weekIndex = 4;
        } else if (today.equals(getString(R.string.staurday))) {
            weekIndex = 5;
        } else if (today.equals(getString(R.string.sunday))) {
            weekIndex = 6;
        } else {
            weekIndex = 0;
        }
        // Minutes are passed as a fraction of an hour, separately from the hour
        int startHour = timeTableItems.get(index).getStartHour();
        // Minutes become fractions of an hour, so 30 minutes gives 0.5.
        double startMin = timeTableItems.get(index).getStartMin() / (double) 60;
        int finishHour = timeTableItems.get(index).getEndHour();
        double finishMin = timeTableItems.get(index).getEndMin() / (double) 60;

        String subject = timeTableItems.get(index).getSubject();
        String content = timeTableItems.get(index).getContent();
        String location = timeTableItems.get(index).getLocation();
        String alarm = timeTableItems.get(index).getAlarm();
        String isTempItem = timeTableItems.get(index).getOneTime();

        int newColor;
        String colorString = timeTableItems.get(index).getColor();

        // One-time items ("ON") are drawn transparent. A stored colour index of 18 or less picks
        // that palette entry. A missing value, "999", or a larger index picks a random entry from
        // 0 to 17. Integer.valueOf runs outside the try below, so a non-numeric colour throws out
        // of this method.
        if (isTempItem.equals("ON")) {
            newColor = R.color.transColor;
        } else {
            if (colorString != null && !colorString.equals("999")) {
                if (Integer.valueOf(colorString) <= 18) {
                    newColor = AppConstants.PALETTE_RES_IDS[Integer.valueOf(colorString)];
                } else {
                    newColor = AppConstants.PALETTE_RES_IDS[(int) (Math.random() * 18)];
                }
            } else {
                newColor = AppConstants.PALETTE_RES_IDS[(int) (Math.random() * 18)];
            }
        }

        // A failure while placing a single item is reported to Crashlytics and does not stop the
        // other items from rendering.
        try {
            addItemView(startHour, startMin
                    , finishHour, finishMin
                    , weekIndex, newColor
                    , subject, content, location
                    , index, timeTableItems.get(index)
                    , alarm, isTempItem);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void loadItems() {
        // ReloadAction is the callback the presenter invokes on a database error. It shows the
        // no-database toast.
        timeTableItems.addAll(presenter.loadTempItems(new ReloadAction(this)));
    }

    /**
     * Adds two equal-sized views per item: a coloured back view, and a text view on top of it.
     * Positions come from screen rectangles, so this only works after the grid has been laid out.
     */
    private void addItemView(int startHour, double startMin, int finishHour, double finishMin, int day, int color, String subject, String content, String location, int index, TimeTableItem item, String alarm, String isTempItem) {
        Rect toolbarRect = new Rect();
        Rect tvInfoRect = new Rect();
        Rect screenRect = new Rect();

        String startString = prefs.get("appStartTimeKey", "7");
        String finishString = prefs.get("appFinishTimeKey", "24");

        if (finishString == null) finishString = "24";
        if (startString == null) startString = "7";
        // Items are skipped when they start at or after the finish hour, or end before the start
        // hour. They are also skipped when they end exactly on the start hour. With start 7, an
        // item ending at 7:00 is skipped and one ending at 7:10 is kept.
        if (Integer.valueOf(finishString) <= item.getStartHour()) return;
        if (Integer.valueOf(startString) > item.getEndHour()) return;
        if (Integer.valueOf(startString) == item.getEndHour() && item.getEndMin() == 0) return;

        toolbar.getGlobalVisibleRect(toolbarRect);

        int itemStartTime = startString != null ? Integer.valueOf(startString) : 0;

        int topAnchorTime = startHour;
        int bottomAnchorTime = finishHour;

        int startTime = itemStartTime;
        if (topAnchorTime < startTime && bottomAnchorTime < startTime) return;
        // An item that begins before the visible range is clipped so it starts at the first
        // visible hour.
        if (topAnchorTime < startTime && bottomAnchorTime >= startTime) topAnchorTime = startTime;

        /*** 해당 셀을 사각형에 담아온다 **/
        cellViews[topAnchorTime + 1][day].getGlobalVisibleRect(tvInfoRect);
        cellViews[topAnchorTime + 1][day].getGlobalVisibleRect(screenRect);
        Rect appAreaRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(appAreaRect);
        int[] locationInWindow = new int[2];
        cellViews[topAnchorTime + 1][day].getLocationOnScreen(locationInWindow);

        float cellHeight = getResources().getDimension(R.dimen.tv_table_height_64dp);
        int border = (int) getResources().getDimension(R.dimen.dp1);
        int borderUnit = border / 2;
        float topMargin = (int) ((startMin - startTime) * cellHeight);
        float bottomMargin = (int) ((finishMin - startTime) * cellHeight);
        float remainVOffset = (int) (cellHeight * (cellViews.length - finishHour - 1) + bottomMargin);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View backView = inflater.inflate(R.layout.layout_empty_view, null);

        View newView = inflater.inflate(R.layout.timetable_itemview, null);

        // The height covers the hours from the top anchor to the finish hour, adjusted by the
        // minute offsets, less one border so neighbouring blocks do not overlap.
        float height = (int) ((finishHour - topAnchorTime) * cellHeight - topMargin + bottomMargin) - border;


        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(tvInfoRect.width() - border, (int) height);
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(tvInfoRect.width() - border, (int) height);

        backParams.setMargins(tvInfoRect.left - timetableFrame.getPaddingLeft() + borderUnit,
                (int) ((topAnchorTime + 1) * cellHeight + topMargin) + borderUnit,
                borderUnit,
                (int) (remainVOffset) - timetableFrame.getPaddingBottom() + borderUnit);
        itemParams.setMargins(tvInfoRect.left - timetableFrame.getPaddingLeft() + borderUnit,
                (int) ((topAnchorTime + 1) * cellHeight + topMargin) + borderUnit, 0, (int) (remainVOffset) - timetableFrame.getPaddingBottom());
        // A cell with no visible width cannot position an item, so nothing is added.
        if (backParams.width == 0) return;

        backView.setLayoutParams(backParams);
        backView.setBackgroundColor(getResources().getColor(color));

        newView.setLayoutParams(itemParams);
        String subContentString = "<b>" + subject + "</b>" + "<br/>" + content + "<br/>" + location;
        ((TextView) newView).setText(Html.fromHtml(subContentString));
        // The tag holds the item's index in timeTableItems.
        newView.setTag(index);

        ((TextView) newView).setGravity(Gravity.CENTER);
        newView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        int textColor = R.color.mWhiteColor;
        ((TextView) newView).setTextColor(getResources().getColor(textColor));

        rootView.setTag(index);

        // The back view is added first so it is drawn beneath the text.
        timetableFrame.addView(backView);
        timetableFrame.addView(newView);

        emptyViews.add(backView);
        itemTextViews.add(((TextView) newView));
    }

    private void setNightMode(boolean enabled) {
        if (enabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * These flags keep the screen on, let the window appear over the keyguard, and hide the
     * navigation bar while the screen is attached.
     */
    @Override
    public void onAttachedToWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // From API 27 the activity methods and requestDismissKeyguard are used. Older versions
        // rely on the equivalent window flags.
        if (Build.VERSION.SDK_INT >=27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            km.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        // Injection must happen first, because the dark-mode check reads prefs.
        injector = ((LockApplication) getApplication()).getApplicationComponent().activityComponentBuilder().build();
        injector.inject(this);

        // The night mode is set before super.onCreate so the theme takes effect on this creation.
        setNightMode(isDarkModeEnabled());

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_lockscreen);

        // These values are read before bindViews, because styleGrid uses them to hide rows.
        startTime = prefs.get("appStartTimeKey", "7");
        finishTime = prefs.get("appFinishTimeKey", "24");

        resetLists();
        presenter.resetAlarms();
        bindViews();
        loadItems();
        // Posting defers rendering until after layout, so the global cell rectangles have real
        // values.
        rootView.post(() -> renderAllItems());
    }

    @Override
    protected void onPause() {
        super.onPause();

        ((LockApplication)getApplication()).setInitialized(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The value is Base64-encoded image bytes, with "NULL" meaning none is stored. The bytes
        // are passed to Glide directly, and the decoded bitmap is only recycled afterwards.
        String encodedImageData = prefs.get("8005", "NULL");

        if (!encodedImageData.equals("NULL")) {
            byte[] imageData = Base64.decode(encodedImageData, 0);

            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

            if (backgroundView != null) {
                backgroundView.setImageBitmap(null);
                Glide.with(this).load(0).c().into(backgroundView);
            }

            Glide.with(this).load(imageData).c().into(backgroundView);
            bitmap.recycle();
        } else {
            backgroundView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.background_03));
        }

        ((LockApplication)getApplication()).setInitialized(true);
    }

    public Unit onDbError() {
        showNoDbToast();
        return null;
    }

    /**
     * Back is swallowed. The screen can be left only through the unlock bar or the option button.
     */
    @Override    public void onBackPressed() {
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

}
