/*
 * Holds typed references to every view of the timetable screen that has an id, so screen code can
 * reach those views without lookups. A subclass resolves each view and passes them all in order to
 * the single protected constructor. That constructor stores them in public final fields and hands
 * the root and the local field count to ViewDataBinding. Nothing here observes data or binds
 * values, so callers read the fields and set text, images or adapters themselves. The grid is 175
 * TextViews named cell plus a first digit 1 to 7 and a trailing number 1 to 25. Around it sit 25
 * numbered row layouts, 25 time labels and 8 header labels.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the fragment_timetable layout: the weekly grid, its header and time cells, the
 * background image, the card list and the banner ad. It has no variables.
 */
public abstract class HomeBinding extends ViewDataBinding {
    /**
     * Google Mobile Ads banner. The binding only stores it and no code here calls loadAd, so the
     * banner stays empty until screen code builds an AdRequest and loads it into this view.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    /**
     * First of the 175 grid TextViews. Fields are declared in lexicographic name order, not
     * numeric order, so after cell11 come cell110 to cell119, then cell12, then cell120 to
     * cell125, then cell13 to cell19. Because the trailing number is not zero-padded, the cell1
     * prefix spans 25 fields: 9 with one-digit suffixes and 16 with two-digit suffixes.
     */
    @NonNull
    public final android.widget.TextView cell11;
    @NonNull
    public final android.widget.TextView cell110;
    @NonNull
    public final android.widget.TextView cell111;
    @NonNull
    public final android.widget.TextView cell112;
    @NonNull
    public final android.widget.TextView cell113;
    @NonNull
    public final android.widget.TextView cell114;
    @NonNull
    public final android.widget.TextView cell115;
    @NonNull
    public final android.widget.TextView cell116;
    @NonNull
    public final android.widget.TextView cell117;
    @NonNull
    public final android.widget.TextView cell118;
    @NonNull
    public final android.widget.TextView cell119;
    @NonNull
    public final android.widget.TextView cell12;
    @NonNull
    public final android.widget.TextView cell120;
    @NonNull
    public final android.widget.TextView cell121;
    @NonNull
    public final android.widget.TextView cell122;
    @NonNull
    public final android.widget.TextView cell123;
    @NonNull
    public final android.widget.TextView cell124;
    /**
     * Highest index in the first group. Character-by-character sorting places it before cell13, so
     * it sits in the middle of the block rather than at the end.
     */
    @NonNull
    public final android.widget.TextView cell125;
    @NonNull
    public final android.widget.TextView cell13;
    @NonNull
    public final android.widget.TextView cell14;
    @NonNull
    public final android.widget.TextView cell15;
    @NonNull
    public final android.widget.TextView cell16;
    @NonNull
    public final android.widget.TextView cell17;
    @NonNull
    public final android.widget.TextView cell18;
    @NonNull
    public final android.widget.TextView cell19;
    /**
     * Starts the second group, shaped exactly like the first: 25 TextViews named cell2 followed by
     * 1 to 25, in the same lexicographic order. The name for group g and index i is "cell" + g + i
     * with no padding. For example, group 2 with index 5 gives cell25, and with index 15 gives
     * cell215. The scheme stays unambiguous only because the group is a single digit; a group 11
     * would collide, since group 1 index 15 and group 11 index 5 both give cell115.
     */
    @NonNull
    public final android.widget.TextView cell21;
    @NonNull
    public final android.widget.TextView cell210;
    @NonNull
    public final android.widget.TextView cell211;
    @NonNull
    public final android.widget.TextView cell212;
    @NonNull
    public final android.widget.TextView cell213;
    @NonNull
    public final android.widget.TextView cell214;
    @NonNull
    public final android.widget.TextView cell215;
    @NonNull
    public final android.widget.TextView cell216;
    @NonNull
    public final android.widget.TextView cell217;
    @NonNull
    public final android.widget.TextView cell218;
    @NonNull
    public final android.widget.TextView cell219;
    @NonNull
    public final android.widget.TextView cell22;
    @NonNull
    public final android.widget.TextView cell220;
    @NonNull
    public final android.widget.TextView cell221;
    @NonNull
    public final android.widget.TextView cell222;
    @NonNull
    public final android.widget.TextView cell223;
    @NonNull
    public final android.widget.TextView cell224;
    @NonNull
    public final android.widget.TextView cell225;
    @NonNull
    public final android.widget.TextView cell23;
    @NonNull
    public final android.widget.TextView cell24;
    @NonNull
    public final android.widget.TextView cell25;
    @NonNull
    public final android.widget.TextView cell26;
    @NonNull
    public final android.widget.TextView cell27;
    @NonNull
    public final android.widget.TextView cell28;
    @NonNull
    public final android.widget.TextView cell29;
    /**
     * Third group of 25. The running count after group g is 25 × g, so 50 cells precede this one
     * and the total reaches 175 after the seventh group.
     */
    @NonNull
    public final android.widget.TextView cell31;
    @NonNull
    public final android.widget.TextView cell310;
    @NonNull
    public final android.widget.TextView cell311;
    @NonNull
    public final android.widget.TextView cell312;
    @NonNull
    public final android.widget.TextView cell313;
    @NonNull
    public final android.widget.TextView cell314;
    @NonNull
    public final android.widget.TextView cell315;
    @NonNull
    public final android.widget.TextView cell316;
    @NonNull
    public final android.widget.TextView cell317;
    @NonNull
    public final android.widget.TextView cell318;
    @NonNull
    public final android.widget.TextView cell319;
    @NonNull
    public final android.widget.TextView cell32;
    @NonNull
    public final android.widget.TextView cell320;
    @NonNull
    public final android.widget.TextView cell321;
    @NonNull
    public final android.widget.TextView cell322;
    @NonNull
    public final android.widget.TextView cell323;
    @NonNull
    public final android.widget.TextView cell324;
    @NonNull
    public final android.widget.TextView cell325;
    @NonNull
    public final android.widget.TextView cell33;
    @NonNull
    public final android.widget.TextView cell34;
    @NonNull
    public final android.widget.TextView cell35;
    @NonNull
    public final android.widget.TextView cell36;
    @NonNull
    public final android.widget.TextView cell37;
    @NonNull
    public final android.widget.TextView cell38;
    @NonNull
    public final android.widget.TextView cell39;
    /**
     * Fourth group. Each cell is a plain TextView, so its text, colour and listeners live on the
     * view itself. A fresh inflation into a new binding starts from the layout's defaults again.
     */
    @NonNull
    public final android.widget.TextView cell41;
    @NonNull
    public final android.widget.TextView cell410;
    @NonNull
    public final android.widget.TextView cell411;
    @NonNull
    public final android.widget.TextView cell412;
    @NonNull
    public final android.widget.TextView cell413;
    @NonNull
    public final android.widget.TextView cell414;
    @NonNull
    public final android.widget.TextView cell415;
    @NonNull
    public final android.widget.TextView cell416;
    @NonNull
    public final android.widget.TextView cell417;
    @NonNull
    public final android.widget.TextView cell418;
    @NonNull
    public final android.widget.TextView cell419;
    @NonNull
    public final android.widget.TextView cell42;
    @NonNull
    public final android.widget.TextView cell420;
    @NonNull
    public final android.widget.TextView cell421;
    @NonNull
    public final android.widget.TextView cell422;
    @NonNull
    public final android.widget.TextView cell423;
    @NonNull
    public final android.widget.TextView cell424;
    @NonNull
    public final android.widget.TextView cell425;
    @NonNull
    public final android.widget.TextView cell43;
    @NonNull
    public final android.widget.TextView cell44;
    @NonNull
    public final android.widget.TextView cell45;
    @NonNull
    public final android.widget.TextView cell46;
    @NonNull
    public final android.widget.TextView cell47;
    @NonNull
    public final android.widget.TextView cell48;
    @NonNull
    public final android.widget.TextView cell49;
    /**
     * Fifth group. All cell fields are public and final, so other classes may change the views'
     * properties but cannot replace a view with another once the constructor has run.
     */
    @NonNull
    public final android.widget.TextView cell51;
    @NonNull
    public final android.widget.TextView cell510;
    @NonNull
    public final android.widget.TextView cell511;
    @NonNull
    public final android.widget.TextView cell512;
    @NonNull
    public final android.widget.TextView cell513;
    @NonNull
    public final android.widget.TextView cell514;
    @NonNull
    public final android.widget.TextView cell515;
    @NonNull
    public final android.widget.TextView cell516;
    @NonNull
    public final android.widget.TextView cell517;
    @NonNull
    public final android.widget.TextView cell518;
    @NonNull
    public final android.widget.TextView cell519;
    @NonNull
    public final android.widget.TextView cell52;
    @NonNull
    public final android.widget.TextView cell520;
    @NonNull
    public final android.widget.TextView cell521;
    @NonNull
    public final android.widget.TextView cell522;
    @NonNull
    public final android.widget.TextView cell523;
    @NonNull
    public final android.widget.TextView cell524;
    @NonNull
    public final android.widget.TextView cell525;
    @NonNull
    public final android.widget.TextView cell53;
    @NonNull
    public final android.widget.TextView cell54;
    @NonNull
    public final android.widget.TextView cell55;
    @NonNull
    public final android.widget.TextView cell56;
    @NonNull
    public final android.widget.TextView cell57;
    @NonNull
    public final android.widget.TextView cell58;
    @NonNull
    public final android.widget.TextView cell59;
    /**
     * Sixth group. There is no array or list of cells, only named fields, so any walk over the
     * grid must list the names itself. Adding or removing a cell in the layout changes this field
     * set and the constructor signature together.
     */
    @NonNull
    public final android.widget.TextView cell61;
    @NonNull
    public final android.widget.TextView cell610;
    @NonNull
    public final android.widget.TextView cell611;
    @NonNull
    public final android.widget.TextView cell612;
    @NonNull
    public final android.widget.TextView cell613;
    @NonNull
    public final android.widget.TextView cell614;
    @NonNull
    public final android.widget.TextView cell615;
    @NonNull
    public final android.widget.TextView cell616;
    @NonNull
    public final android.widget.TextView cell617;
    @NonNull
    public final android.widget.TextView cell618;
    @NonNull
    public final android.widget.TextView cell619;
    @NonNull
    public final android.widget.TextView cell62;
    @NonNull
    public final android.widget.TextView cell620;
    @NonNull
    public final android.widget.TextView cell621;
    @NonNull
    public final android.widget.TextView cell622;
    @NonNull
    public final android.widget.TextView cell623;
    @NonNull
    public final android.widget.TextView cell624;
    @NonNull
    public final android.widget.TextView cell625;
    @NonNull
    public final android.widget.TextView cell63;
    @NonNull
    public final android.widget.TextView cell64;
    @NonNull
    public final android.widget.TextView cell65;
    @NonNull
    public final android.widget.TextView cell66;
    @NonNull
    public final android.widget.TextView cell67;
    @NonNull
    public final android.widget.TextView cell68;
    @NonNull
    public final android.widget.TextView cell69;
    /**
     * Seventh and last group, from cell71 to cell79 in the same order as the first group. It
     * brings the grid to 175 TextViews.
     */
    @NonNull
    public final android.widget.TextView cell71;
    @NonNull
    public final android.widget.TextView cell710;
    @NonNull
    public final android.widget.TextView cell711;
    @NonNull
    public final android.widget.TextView cell712;
    @NonNull
    public final android.widget.TextView cell713;
    @NonNull
    public final android.widget.TextView cell714;
    @NonNull
    public final android.widget.TextView cell715;
    @NonNull
    public final android.widget.TextView cell716;
    @NonNull
    public final android.widget.TextView cell717;
    @NonNull
    public final android.widget.TextView cell718;
    @NonNull
    public final android.widget.TextView cell719;
    @NonNull
    public final android.widget.TextView cell72;
    @NonNull
    public final android.widget.TextView cell720;
    @NonNull
    public final android.widget.TextView cell721;
    @NonNull
    public final android.widget.TextView cell722;
    @NonNull
    public final android.widget.TextView cell723;
    @NonNull
    public final android.widget.TextView cell724;
    /**
     * Highest index of the last group. It sorts before cell73, so cell79 rather than cell725 is
     * the final cell field.
     */
    @NonNull
    public final android.widget.TextView cell725;
    @NonNull
    public final android.widget.TextView cell73;
    @NonNull
    public final android.widget.TextView cell74;
    @NonNull
    public final android.widget.TextView cell75;
    @NonNull
    public final android.widget.TextView cell76;
    @NonNull
    public final android.widget.TextView cell77;
    @NonNull
    public final android.widget.TextView cell78;
    @NonNull
    public final android.widget.TextView cell79;
    /**
     * Image behind the grid. The field is final, so changing the background means setting a new
     * drawable or bitmap on this same view.
     */
    @NonNull
    public final android.widget.ImageView ivTableBackground;
    /**
     * First of 25 LinearLayouts numbered 0 to 24, sorted like the cells: llCell0, llCell1,
     * llCell10 to llCell19, llCell2, llCell20 to llCell24, then llCell3 to llCell9. These count
     * from 0 while tvTimeAttribute counts from 1. So llCell0 and tvTimeAttribute1 hold the first
     * position in their series, and code that pairs the two series must offset the index by one.
     */
    @NonNull
    public final android.widget.LinearLayout llCell0;
    @NonNull
    public final android.widget.LinearLayout llCell1;
    @NonNull
    public final android.widget.LinearLayout llCell10;
    @NonNull
    public final android.widget.LinearLayout llCell11;
    @NonNull
    public final android.widget.LinearLayout llCell12;
    @NonNull
    public final android.widget.LinearLayout llCell13;
    @NonNull
    public final android.widget.LinearLayout llCell14;
    @NonNull
    public final android.widget.LinearLayout llCell15;
    @NonNull
    public final android.widget.LinearLayout llCell16;
    @NonNull
    public final android.widget.LinearLayout llCell17;
    @NonNull
    public final android.widget.LinearLayout llCell18;
    /**
     * Last of the two-digit llCell indices that start with 1. llCell2 follows it in declaration
     * order, not llCell20.
     */
    @NonNull
    public final android.widget.LinearLayout llCell19;
    @NonNull
    public final android.widget.LinearLayout llCell2;
    @NonNull
    public final android.widget.LinearLayout llCell20;
    @NonNull
    public final android.widget.LinearLayout llCell21;
    @NonNull
    public final android.widget.LinearLayout llCell22;
    @NonNull
    public final android.widget.LinearLayout llCell23;
    @NonNull
    public final android.widget.LinearLayout llCell24;
    @NonNull
    public final android.widget.LinearLayout llCell3;
    @NonNull
    public final android.widget.LinearLayout llCell4;
    @NonNull
    public final android.widget.LinearLayout llCell5;
    @NonNull
    public final android.widget.LinearLayout llCell6;
    @NonNull
    public final android.widget.LinearLayout llCell7;
    @NonNull
    public final android.widget.LinearLayout llCell8;
    /**
     * Highest single-digit row layout, sorted last of the 25 even though llCell24 is the highest
     * index.
     */
    @NonNull
    public final android.widget.LinearLayout llCell9;
    /**
     * A LinearLayout separate from the 25 numbered ones. Its name carries no index, so code that
     * walks llCell0 to llCell24 does not reach it.
     */
    @NonNull
    public final android.widget.LinearLayout llTimetableContainer;
    /**
     * Public field named rootView, distinct from ViewDataBinding.getRoot(), which returns the
     * _root view passed to the constructor. Whether the two refer to the same view is decided by
     * the layout, not by this class.
     */
    @NonNull
    public final android.widget.FrameLayout rootView;
    /**
     * A RecyclerView shows nothing until a LayoutManager and an Adapter are set on it, and this
     * class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSortTime;
    /**
     * After a pull gesture a SwipeRefreshLayout keeps its spinner showing until
     * setRefreshing(false) is called. Refresh work is attached through setOnRefreshListener.
     * Neither happens in this class.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    /**
     * A ScrollView accepts only one direct child, so whatever it scrolls must sit inside that
     * single child.
     */
    @NonNull
    public final android.widget.ScrollView tableScrollView;
    /**
     * A second FrameLayout besides rootView. The two are separate fields, and nothing here derives
     * one from the other.
     */
    @NonNull
    public final android.widget.FrameLayout timetableFL;
    /**
     * First of six header labels numbered 0 to 5. With tvSaturdayAttribute and tvSundayAttribute
     * there are eight header TextViews, one more than the seven cell groups.
     */
    @NonNull
    public final android.widget.TextView tvNormalAttribute0;
    @NonNull
    public final android.widget.TextView tvNormalAttribute1;
    @NonNull
    public final android.widget.TextView tvNormalAttribute2;
    @NonNull
    public final android.widget.TextView tvNormalAttribute3;
    @NonNull
    public final android.widget.TextView tvNormalAttribute4;
    @NonNull
    public final android.widget.TextView tvNormalAttribute5;
    /**
     * The two weekend headers are named fields instead of continuing the tvNormalAttribute
     * numbering at 6 and 7, so a loop over tvNormalAttribute0 to tvNormalAttribute5 does not touch
     * them.
     */
    @NonNull
    public final android.widget.TextView tvSaturdayAttribute;
    @NonNull
    public final android.widget.TextView tvSundayAttribute;
    /**
     * First of 25 time labels numbered 1 to 25. That is the same count as each cell group and as
     * the row layouts llCell0 to llCell24. Declaration order is lexicographic: 1, 10 to 19, 2, 20
     * to 25, then 3 to 9.
     */
    @NonNull
    public final android.widget.TextView tvTimeAttribute1;
    @NonNull
    public final android.widget.TextView tvTimeAttribute10;
    @NonNull
    public final android.widget.TextView tvTimeAttribute11;
    @NonNull
    public final android.widget.TextView tvTimeAttribute12;
    @NonNull
    public final android.widget.TextView tvTimeAttribute13;
    @NonNull
    public final android.widget.TextView tvTimeAttribute14;
    @NonNull
    public final android.widget.TextView tvTimeAttribute15;
    @NonNull
    public final android.widget.TextView tvTimeAttribute16;
    @NonNull
    public final android.widget.TextView tvTimeAttribute17;
    @NonNull
    public final android.widget.TextView tvTimeAttribute18;
    @NonNull
    public final android.widget.TextView tvTimeAttribute19;
    @NonNull
    public final android.widget.TextView tvTimeAttribute2;
    @NonNull
    public final android.widget.TextView tvTimeAttribute20;
    @NonNull
    public final android.widget.TextView tvTimeAttribute21;
    @NonNull
    public final android.widget.TextView tvTimeAttribute22;
    @NonNull
    public final android.widget.TextView tvTimeAttribute23;
    @NonNull
    public final android.widget.TextView tvTimeAttribute24;
    @NonNull
    public final android.widget.TextView tvTimeAttribute25;
    @NonNull
    public final android.widget.TextView tvTimeAttribute3;
    @NonNull
    public final android.widget.TextView tvTimeAttribute4;
    @NonNull
    public final android.widget.TextView tvTimeAttribute5;
    @NonNull
    public final android.widget.TextView tvTimeAttribute6;
    @NonNull
    public final android.widget.TextView tvTimeAttribute7;
    @NonNull
    public final android.widget.TextView tvTimeAttribute8;
    /**
     * Last field. With it the binding holds 241 view references: 1 ad view, 175 cells, 1 image, 26
     * linear layouts, 1 RecyclerView, 1 SwipeRefreshLayout, 1 ScrollView, 2 frame layouts, 8
     * headers and 25 time labels.
     */
    @NonNull
    public final android.widget.TextView tvTimeAttribute9;

    /**
     * Takes the binding component, the root view and the local field count, then all 241 views in
     * exactly the order the fields are declared. Every view parameter is positional and most share
     * the TextView type. Passing two cells in swapped order therefore compiles and runs, but
     * leaves each field pointing at the other's view. With 244 parameters plus the implicit this,
     * the constructor uses 245 of the 255 parameter slots a JVM method allows, so at most 10 more
     * single-slot views can be added before the signature stops compiling.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adView, android.widget.TextView cell11, android.widget.TextView cell110, android.widget.TextView cell111, android.widget.TextView cell112, android.widget.TextView cell113, android.widget.TextView cell114, android.widget.TextView cell115, android.widget.TextView cell116, android.widget.TextView cell117, android.widget.TextView cell118, android.widget.TextView cell119, android.widget.TextView cell12, android.widget.TextView cell120, android.widget.TextView cell121, android.widget.TextView cell122, android.widget.TextView cell123, android.widget.TextView cell124, android.widget.TextView cell125, android.widget.TextView cell13, android.widget.TextView cell14, android.widget.TextView cell15, android.widget.TextView cell16, android.widget.TextView cell17, android.widget.TextView cell18, android.widget.TextView cell19, android.widget.TextView cell21, android.widget.TextView cell210, android.widget.TextView cell211, android.widget.TextView cell212, android.widget.TextView cell213, android.widget.TextView cell214, android.widget.TextView cell215, android.widget.TextView cell216, android.widget.TextView cell217, android.widget.TextView cell218, android.widget.TextView cell219, android.widget.TextView cell22, android.widget.TextView cell220, android.widget.TextView cell221, android.widget.TextView cell222, android.widget.TextView cell223, android.widget.TextView cell224, android.widget.TextView cell225, android.widget.TextView cell23, android.widget.TextView cell24, android.widget.TextView cell25, android.widget.TextView cell26, android.widget.TextView cell27, android.widget.TextView cell28, android.widget.TextView cell29, android.widget.TextView cell31, android.widget.TextView cell310, android.widget.TextView cell311, android.widget.TextView cell312, android.widget.TextView cell313, android.widget.TextView cell314, android.widget.TextView cell315, android.widget.TextView cell316, android.widget.TextView cell317, android.widget.TextView cell318, android.widget.TextView cell319, android.widget.TextView cell32, android.widget.TextView cell320, android.widget.TextView cell321, android.widget.TextView cell322, android.widget.TextView cell323, android.widget.TextView cell324, android.widget.TextView cell325, android.widget.TextView cell33, android.widget.TextView cell34, android.widget.TextView cell35, android.widget.TextView cell36, android.widget.TextView cell37, android.widget.TextView cell38, android.widget.TextView cell39, android.widget.TextView cell41, android.widget.TextView cell410, android.widget.TextView cell411, android.widget.TextView cell412, android.widget.TextView cell413, android.widget.TextView cell414, android.widget.TextView cell415, android.widget.TextView cell416, android.widget.TextView cell417, android.widget.TextView cell418, android.widget.TextView cell419, android.widget.TextView cell42, android.widget.TextView cell420, android.widget.TextView cell421, android.widget.TextView cell422, android.widget.TextView cell423, android.widget.TextView cell424, android.widget.TextView cell425, android.widget.TextView cell43, android.widget.TextView cell44, android.widget.TextView cell45, android.widget.TextView cell46, android.widget.TextView cell47, android.widget.TextView cell48, android.widget.TextView cell49, android.widget.TextView cell51, android.widget.TextView cell510, android.widget.TextView cell511, android.widget.TextView cell512, android.widget.TextView cell513, android.widget.TextView cell514, android.widget.TextView cell515, android.widget.TextView cell516, android.widget.TextView cell517, android.widget.TextView cell518, android.widget.TextView cell519, android.widget.TextView cell52, android.widget.TextView cell520, android.widget.TextView cell521, android.widget.TextView cell522, android.widget.TextView cell523, android.widget.TextView cell524, android.widget.TextView cell525, android.widget.TextView cell53, android.widget.TextView cell54, android.widget.TextView cell55, android.widget.TextView cell56, android.widget.TextView cell57, android.widget.TextView cell58, android.widget.TextView cell59, android.widget.TextView cell61, android.widget.TextView cell610, android.widget.TextView cell611, android.widget.TextView cell612, android.widget.TextView cell613, android.widget.TextView cell614, android.widget.TextView cell615, android.widget.TextView cell616, android.widget.TextView cell617, android.widget.TextView cell618, android.widget.TextView cell619, android.widget.TextView cell62, android.widget.TextView cell620, android.widget.TextView cell621, android.widget.TextView cell622, android.widget.TextView cell623, android.widget.TextView cell624, android.widget.TextView cell625, android.widget.TextView cell63, android.widget.TextView cell64, android.widget.TextView cell65, android.widget.TextView cell66, android.widget.TextView cell67, android.widget.TextView cell68, android.widget.TextView cell69, android.widget.TextView cell71, android.widget.TextView cell710, android.widget.TextView cell711, android.widget.TextView cell712, android.widget.TextView cell713, android.widget.TextView cell714, android.widget.TextView cell715, android.widget.TextView cell716, android.widget.TextView cell717, android.widget.TextView cell718, android.widget.TextView cell719, android.widget.TextView cell72, android.widget.TextView cell720, android.widget.TextView cell721, android.widget.TextView cell722, android.widget.TextView cell723, android.widget.TextView cell724, android.widget.TextView cell725, android.widget.TextView cell73, android.widget.TextView cell74, android.widget.TextView cell75, android.widget.TextView cell76, android.widget.TextView cell77, android.widget.TextView cell78, android.widget.TextView cell79, android.widget.ImageView ivTableBackground, android.widget.LinearLayout llCell0, android.widget.LinearLayout llCell1, android.widget.LinearLayout llCell10, android.widget.LinearLayout llCell11, android.widget.LinearLayout llCell12, android.widget.LinearLayout llCell13, android.widget.LinearLayout llCell14, android.widget.LinearLayout llCell15, android.widget.LinearLayout llCell16, android.widget.LinearLayout llCell17, android.widget.LinearLayout llCell18, android.widget.LinearLayout llCell19, android.widget.LinearLayout llCell2, android.widget.LinearLayout llCell20, android.widget.LinearLayout llCell21, android.widget.LinearLayout llCell22, android.widget.LinearLayout llCell23, android.widget.LinearLayout llCell24, android.widget.LinearLayout llCell3, android.widget.LinearLayout llCell4, android.widget.LinearLayout llCell5, android.widget.LinearLayout llCell6, android.widget.LinearLayout llCell7, android.widget.LinearLayout llCell8, android.widget.LinearLayout llCell9, android.widget.LinearLayout llTimetableContainer, android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView rvSortTime, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer, android.widget.ScrollView tableScrollView, android.widget.FrameLayout timetableFL, android.widget.TextView tvNormalAttribute0, android.widget.TextView tvNormalAttribute1, android.widget.TextView tvNormalAttribute2, android.widget.TextView tvNormalAttribute3, android.widget.TextView tvNormalAttribute4, android.widget.TextView tvNormalAttribute5, android.widget.TextView tvSaturdayAttribute, android.widget.TextView tvSundayAttribute, android.widget.TextView tvTimeAttribute1, android.widget.TextView tvTimeAttribute10, android.widget.TextView tvTimeAttribute11, android.widget.TextView tvTimeAttribute12, android.widget.TextView tvTimeAttribute13, android.widget.TextView tvTimeAttribute14, android.widget.TextView tvTimeAttribute15, android.widget.TextView tvTimeAttribute16, android.widget.TextView tvTimeAttribute17, android.widget.TextView tvTimeAttribute18, android.widget.TextView tvTimeAttribute19, android.widget.TextView tvTimeAttribute2, android.widget.TextView tvTimeAttribute20, android.widget.TextView tvTimeAttribute21, android.widget.TextView tvTimeAttribute22, android.widget.TextView tvTimeAttribute23, android.widget.TextView tvTimeAttribute24, android.widget.TextView tvTimeAttribute25, android.widget.TextView tvTimeAttribute3, android.widget.TextView tvTimeAttribute4, android.widget.TextView tvTimeAttribute5, android.widget.TextView tvTimeAttribute6, android.widget.TextView tvTimeAttribute7, android.widget.TextView tvTimeAttribute8, android.widget.TextView tvTimeAttribute9) {
        // Hands ViewDataBinding the component, the root and the local field count before any field
        // is set. The count sizes the base class's table of observed local fields; a binding with
        // no variables has nothing to observe there.
        super(_bindingComponent, _root, _localFieldCount);
        // One plain store per parameter follows, with no null checks. The @NonNull on the fields
        // is only a hint for tools, so a null passed here is kept and fails later, at first use.
        this.adView = adView;
        this.cell11 = cell11;
        this.cell110 = cell110;
        this.cell111 = cell111;
        this.cell112 = cell112;
        this.cell113 = cell113;
        this.cell114 = cell114;
        this.cell115 = cell115;
        this.cell116 = cell116;
        this.cell117 = cell117;
        this.cell118 = cell118;
        this.cell119 = cell119;
        this.cell12 = cell12;
        this.cell120 = cell120;
        this.cell121 = cell121;
        this.cell122 = cell122;
        this.cell123 = cell123;
        this.cell124 = cell124;
        this.cell125 = cell125;
        this.cell13 = cell13;
        this.cell14 = cell14;
        this.cell15 = cell15;
        this.cell16 = cell16;
        this.cell17 = cell17;
        this.cell18 = cell18;
        this.cell19 = cell19;
        // The stores follow the parameter order, which follows declaration order, so each group of
        // 25 cells sits together here just as in the field list.
        this.cell21 = cell21;
        this.cell210 = cell210;
        this.cell211 = cell211;
        this.cell212 = cell212;
        this.cell213 = cell213;
        this.cell214 = cell214;
        this.cell215 = cell215;
        this.cell216 = cell216;
        this.cell217 = cell217;
        this.cell218 = cell218;
        this.cell219 = cell219;
        this.cell22 = cell22;
        this.cell220 = cell220;
        this.cell221 = cell221;
        this.cell222 = cell222;
        this.cell223 = cell223;
        this.cell224 = cell224;
        this.cell225 = cell225;
        this.cell23 = cell23;
        this.cell24 = cell24;
        this.cell25 = cell25;
        this.cell26 = cell26;
        this.cell27 = cell27;
        this.cell28 = cell28;
        this.cell29 = cell29;
        this.cell31 = cell31;
        this.cell310 = cell310;
        this.cell311 = cell311;
        this.cell312 = cell312;
        this.cell313 = cell313;
        this.cell314 = cell314;
        this.cell315 = cell315;
        this.cell316 = cell316;
        this.cell317 = cell317;
        this.cell318 = cell318;
        this.cell319 = cell319;
        this.cell32 = cell32;
        this.cell320 = cell320;
        this.cell321 = cell321;
        this.cell322 = cell322;
        this.cell323 = cell323;
        this.cell324 = cell324;
        this.cell325 = cell325;
        this.cell33 = cell33;
        this.cell34 = cell34;
        this.cell35 = cell35;
        this.cell36 = cell36;
        this.cell37 = cell37;
        this.cell38 = cell38;
        this.cell39 = cell39;
        this.cell41 = cell41;
        this.cell410 = cell410;
        this.cell411 = cell411;
        this.cell412 = cell412;
        this.cell413 = cell413;
        this.cell414 = cell414;
        this.cell415 = cell415;
        this.cell416 = cell416;
        this.cell417 = cell417;
        this.cell418 = cell418;
        this.cell419 = cell419;
        this.cell42 = cell42;
        this.cell420 = cell420;
        this.cell421 = cell421;
        this.cell422 = cell422;
        this.cell423 = cell423;
        this.cell424 = cell424;
        this.cell425 = cell425;
        this.cell43 = cell43;
        this.cell44 = cell44;
        this.cell45 = cell45;
        this.cell46 = cell46;
        this.cell47 = cell47;
        this.cell48 = cell48;
        this.cell49 = cell49;
        this.cell51 = cell51;
        this.cell510 = cell510;
        this.cell511 = cell511;
        this.cell512 = cell512;
        this.cell513 = cell513;
        this.cell514 = cell514;
        this.cell515 = cell515;
        this.cell516 = cell516;
        this.cell517 = cell517;
        this.cell518 = cell518;
        this.cell519 = cell519;
        this.cell52 = cell52;
        this.cell520 = cell520;
        this.cell521 = cell521;
        this.cell522 = cell522;
        this.cell523 = cell523;
        this.cell524 = cell524;
        this.cell525 = cell525;
        this.cell53 = cell53;
        this.cell54 = cell54;
        this.cell55 = cell55;
        this.cell56 = cell56;
        this.cell57 = cell57;
        this.cell58 = cell58;
        this.cell59 = cell59;
        this.cell61 = cell61;
        this.cell610 = cell610;
        this.cell611 = cell611;
        this.cell612 = cell612;
        this.cell613 = cell613;
        this.cell614 = cell614;
        this.cell615 = cell615;
        this.cell616 = cell616;
        this.cell617 = cell617;
        this.cell618 = cell618;
        this.cell619 = cell619;
        this.cell62 = cell62;
        this.cell620 = cell620;
        this.cell621 = cell621;
        this.cell622 = cell622;
        this.cell623 = cell623;
        this.cell624 = cell624;
        this.cell625 = cell625;
        this.cell63 = cell63;
        this.cell64 = cell64;
        this.cell65 = cell65;
        this.cell66 = cell66;
        this.cell67 = cell67;
        this.cell68 = cell68;
        this.cell69 = cell69;
        this.cell71 = cell71;
        this.cell710 = cell710;
        this.cell711 = cell711;
        this.cell712 = cell712;
        this.cell713 = cell713;
        this.cell714 = cell714;
        this.cell715 = cell715;
        this.cell716 = cell716;
        this.cell717 = cell717;
        this.cell718 = cell718;
        this.cell719 = cell719;
        this.cell72 = cell72;
        this.cell720 = cell720;
        this.cell721 = cell721;
        this.cell722 = cell722;
        this.cell723 = cell723;
        this.cell724 = cell724;
        this.cell725 = cell725;
        this.cell73 = cell73;
        this.cell74 = cell74;
        this.cell75 = cell75;
        this.cell76 = cell76;
        this.cell77 = cell77;
        this.cell78 = cell78;
        this.cell79 = cell79;
        // The 175 grid cells are stored by this point. The remaining stores cover the background
        // image, the row layouts, the containers and the labels.
        this.ivTableBackground = ivTableBackground;
        this.llCell0 = llCell0;
        this.llCell1 = llCell1;
        this.llCell10 = llCell10;
        this.llCell11 = llCell11;
        this.llCell12 = llCell12;
        this.llCell13 = llCell13;
        this.llCell14 = llCell14;
        this.llCell15 = llCell15;
        this.llCell16 = llCell16;
        this.llCell17 = llCell17;
        this.llCell18 = llCell18;
        this.llCell19 = llCell19;
        this.llCell2 = llCell2;
        this.llCell20 = llCell20;
        this.llCell21 = llCell21;
        this.llCell22 = llCell22;
        this.llCell23 = llCell23;
        this.llCell24 = llCell24;
        this.llCell3 = llCell3;
        this.llCell4 = llCell4;
        this.llCell5 = llCell5;
        this.llCell6 = llCell6;
        this.llCell7 = llCell7;
        this.llCell8 = llCell8;
        this.llCell9 = llCell9;
        // The unnumbered container comes right after llCell9 because its name sorts after every
        // llCell name.
        this.llTimetableContainer = llTimetableContainer;
        this.rootView = rootView;
        this.rvSortTime = rvSortTime;
        this.swipeContainer = swipeContainer;
        this.tableScrollView = tableScrollView;
        this.timetableFL = timetableFL;
        // The header labels are stored in the order 0 to 5 and then the two weekend fields,
        // matching the parameters one for one.
        this.tvNormalAttribute0 = tvNormalAttribute0;
        this.tvNormalAttribute1 = tvNormalAttribute1;
        this.tvNormalAttribute2 = tvNormalAttribute2;
        this.tvNormalAttribute3 = tvNormalAttribute3;
        this.tvNormalAttribute4 = tvNormalAttribute4;
        this.tvNormalAttribute5 = tvNormalAttribute5;
        this.tvSaturdayAttribute = tvSaturdayAttribute;
        this.tvSundayAttribute = tvSundayAttribute;
        // Time labels are stored in lexicographic order, the same as their declarations, so
        // tvTimeAttribute10 is assigned before tvTimeAttribute2.
        this.tvTimeAttribute1 = tvTimeAttribute1;
        this.tvTimeAttribute10 = tvTimeAttribute10;
        this.tvTimeAttribute11 = tvTimeAttribute11;
        this.tvTimeAttribute12 = tvTimeAttribute12;
        this.tvTimeAttribute13 = tvTimeAttribute13;
        this.tvTimeAttribute14 = tvTimeAttribute14;
        this.tvTimeAttribute15 = tvTimeAttribute15;
        this.tvTimeAttribute16 = tvTimeAttribute16;
        this.tvTimeAttribute17 = tvTimeAttribute17;
        this.tvTimeAttribute18 = tvTimeAttribute18;
        this.tvTimeAttribute19 = tvTimeAttribute19;
        this.tvTimeAttribute2 = tvTimeAttribute2;
        this.tvTimeAttribute20 = tvTimeAttribute20;
        this.tvTimeAttribute21 = tvTimeAttribute21;
        this.tvTimeAttribute22 = tvTimeAttribute22;
        this.tvTimeAttribute23 = tvTimeAttribute23;
        this.tvTimeAttribute24 = tvTimeAttribute24;
        this.tvTimeAttribute25 = tvTimeAttribute25;
        this.tvTimeAttribute3 = tvTimeAttribute3;
        this.tvTimeAttribute4 = tvTimeAttribute4;
        this.tvTimeAttribute5 = tvTimeAttribute5;
        this.tvTimeAttribute6 = tvTimeAttribute6;
        this.tvTimeAttribute7 = tvTimeAttribute7;
        this.tvTimeAttribute8 = tvTimeAttribute8;
        // Last assignment. No tags, listeners, adapters or ad requests are set up here, so all
        // view configuration is left to the subclass and to the screen code that reads these
        // fields.
        this.tvTimeAttribute9 = tvTimeAttribute9;
    }
}
