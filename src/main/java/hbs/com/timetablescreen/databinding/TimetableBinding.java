/*
 * Maps a timetable layout of 242 views into typed fields and binds nothing: it has no variables or
 * listeners, and executeBindings only clears the dirty flag. The static id table gives each view a
 * slot in the array that mapBindings fills, with the root in slot 0. The private constructor casts
 * those slots and hands them to the superclass constructor. Past slot 15 the views form 25 groups
 * of nine consecutive slots: a LinearLayout, a tv_time_attribute TextView and seven cell
 * TextViews. The RecyclerView at slot 241 closes the table.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Keeps only the root and the dirty flag; every other mapped view is handed to the superclass
 * constructor.
 */
public class TimetableBinding extends HomeBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses to place each view it finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent because the root takes it. Each id here gets a distinct slot from 1 to
        // 241, which is why the public constructor passes the count 242.
        sViewsWithIds = new SparseIntArray();
        // The slot order here fixes which bindings index each cast in the private constructor
        // reads; for example, the AdView is read from slot 4.
        sViewsWithIds.put(R.id.iv_table_background, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        // The ScrollView takes slot 3 and the SwipeRefreshLayout slot 2.
        sViewsWithIds.put(R.id.tableScrollView, 3);
        sViewsWithIds.put(R.id.adView, 4);
        sViewsWithIds.put(R.id.timetableFL, 5);
        // R.id.rootView is a FrameLayout in slot 6, a different view from the ConstraintLayout
        // root in slot 0 that mRootView holds.
        sViewsWithIds.put(R.id.rootView, 6);
        sViewsWithIds.put(R.id.ll_timetable_container, 7);
        // Slots 8 to 15 hold eight TextViews: tv_normal_attribute0 to 5, then the Saturday and
        // Sunday ones. The constructor passes them in this same order near the end of its argument
        // list.
        sViewsWithIds.put(R.id.tv_normal_attribute0, 8);
        sViewsWithIds.put(R.id.tv_normal_attribute1, 9);
        sViewsWithIds.put(R.id.tv_normal_attribute2, 10);
        sViewsWithIds.put(R.id.tv_normal_attribute3, 11);
        sViewsWithIds.put(R.id.tv_normal_attribute4, 12);
        sViewsWithIds.put(R.id.tv_normal_attribute5, 13);
        sViewsWithIds.put(R.id.tv_saturday_attribute, 14);
        sViewsWithIds.put(R.id.tv_sunday_attribute, 15);
        // Each group K (0 to 24) takes nine consecutive slots. ll_cellK sits at 16+9K,
        // tv_time_attribute(K+1) at 17+9K, and cellC(K+1) at 17+9K+C for C from 1 to 7. Group 0
        // therefore spans slots 16 to 24.
        sViewsWithIds.put(R.id.ll_cell0, 16);
        // The TextView suffix runs one ahead of the LinearLayout suffix: ll_cell0 pairs with
        // tv_time_attribute1.
        sViewsWithIds.put(R.id.tv_time_attribute1, 17);
        // A cell name is the column digit followed by the group number. cell11 is column 1 of
        // group 1, at slot 17+0+1=18.
        sViewsWithIds.put(R.id.cell11, 18);
        sViewsWithIds.put(R.id.cell21, 19);
        sViewsWithIds.put(R.id.cell31, 20);
        sViewsWithIds.put(R.id.cell41, 21);
        sViewsWithIds.put(R.id.cell51, 22);
        sViewsWithIds.put(R.id.cell61, 23);
        sViewsWithIds.put(R.id.cell71, 24);
        // Group 1 starts nine slots later, at 25. Adding or removing a view in any group would
        // shift every later slot and every cast that reads it.
        sViewsWithIds.put(R.id.ll_cell1, 25);
        sViewsWithIds.put(R.id.tv_time_attribute2, 26);
        sViewsWithIds.put(R.id.cell12, 27);
        sViewsWithIds.put(R.id.cell22, 28);
        sViewsWithIds.put(R.id.cell32, 29);
        sViewsWithIds.put(R.id.cell42, 30);
        sViewsWithIds.put(R.id.cell52, 31);
        sViewsWithIds.put(R.id.cell62, 32);
        sViewsWithIds.put(R.id.cell72, 33);
        // ll_cell2 at 34 = 16+9*2, matching the formula.
        sViewsWithIds.put(R.id.ll_cell2, 34);
        sViewsWithIds.put(R.id.tv_time_attribute3, 35);
        sViewsWithIds.put(R.id.cell13, 36);
        sViewsWithIds.put(R.id.cell23, 37);
        sViewsWithIds.put(R.id.cell33, 38);
        sViewsWithIds.put(R.id.cell43, 39);
        sViewsWithIds.put(R.id.cell53, 40);
        sViewsWithIds.put(R.id.cell63, 41);
        sViewsWithIds.put(R.id.cell73, 42);
        sViewsWithIds.put(R.id.ll_cell3, 43);
        sViewsWithIds.put(R.id.tv_time_attribute4, 44);
        sViewsWithIds.put(R.id.cell14, 45);
        sViewsWithIds.put(R.id.cell24, 46);
        // Worked check: cell34 is column 3 of group 4, so K=3 and the slot is 17+27+3=47.
        sViewsWithIds.put(R.id.cell34, 47);
        sViewsWithIds.put(R.id.cell44, 48);
        sViewsWithIds.put(R.id.cell54, 49);
        sViewsWithIds.put(R.id.cell64, 50);
        sViewsWithIds.put(R.id.cell74, 51);
        // ll_cell4 at 52 = 16+36.
        sViewsWithIds.put(R.id.ll_cell4, 52);
        sViewsWithIds.put(R.id.tv_time_attribute5, 53);
        sViewsWithIds.put(R.id.cell15, 54);
        sViewsWithIds.put(R.id.cell25, 55);
        sViewsWithIds.put(R.id.cell35, 56);
        sViewsWithIds.put(R.id.cell45, 57);
        sViewsWithIds.put(R.id.cell55, 58);
        sViewsWithIds.put(R.id.cell65, 59);
        sViewsWithIds.put(R.id.cell75, 60);
        sViewsWithIds.put(R.id.ll_cell5, 61);
        sViewsWithIds.put(R.id.tv_time_attribute6, 62);
        sViewsWithIds.put(R.id.cell16, 63);
        sViewsWithIds.put(R.id.cell26, 64);
        sViewsWithIds.put(R.id.cell36, 65);
        sViewsWithIds.put(R.id.cell46, 66);
        sViewsWithIds.put(R.id.cell56, 67);
        sViewsWithIds.put(R.id.cell66, 68);
        sViewsWithIds.put(R.id.cell76, 69);
        sViewsWithIds.put(R.id.ll_cell6, 70);
        sViewsWithIds.put(R.id.tv_time_attribute7, 71);
        sViewsWithIds.put(R.id.cell17, 72);
        sViewsWithIds.put(R.id.cell27, 73);
        sViewsWithIds.put(R.id.cell37, 74);
        sViewsWithIds.put(R.id.cell47, 75);
        sViewsWithIds.put(R.id.cell57, 76);
        sViewsWithIds.put(R.id.cell67, 77);
        sViewsWithIds.put(R.id.cell77, 78);
        // ll_cell7 at 79 = 16+63; its cells run from 81 to 87.
        sViewsWithIds.put(R.id.ll_cell7, 79);
        sViewsWithIds.put(R.id.tv_time_attribute8, 80);
        sViewsWithIds.put(R.id.cell18, 81);
        sViewsWithIds.put(R.id.cell28, 82);
        sViewsWithIds.put(R.id.cell38, 83);
        sViewsWithIds.put(R.id.cell48, 84);
        sViewsWithIds.put(R.id.cell58, 85);
        sViewsWithIds.put(R.id.cell68, 86);
        sViewsWithIds.put(R.id.cell78, 87);
        sViewsWithIds.put(R.id.ll_cell8, 88);
        sViewsWithIds.put(R.id.tv_time_attribute9, 89);
        sViewsWithIds.put(R.id.cell19, 90);
        sViewsWithIds.put(R.id.cell29, 91);
        sViewsWithIds.put(R.id.cell39, 92);
        sViewsWithIds.put(R.id.cell49, 93);
        sViewsWithIds.put(R.id.cell59, 94);
        sViewsWithIds.put(R.id.cell69, 95);
        sViewsWithIds.put(R.id.cell79, 96);
        sViewsWithIds.put(R.id.ll_cell9, 97);
        // From here the group number has two digits. cell110 below is column 1 of group 10
        // (17+81+1=99), not a column 11.
        sViewsWithIds.put(R.id.tv_time_attribute10, 98);
        sViewsWithIds.put(R.id.cell110, 99);
        sViewsWithIds.put(R.id.cell210, 100);
        sViewsWithIds.put(R.id.cell310, 101);
        sViewsWithIds.put(R.id.cell410, 102);
        sViewsWithIds.put(R.id.cell510, 103);
        sViewsWithIds.put(R.id.cell610, 104);
        sViewsWithIds.put(R.id.cell710, 105);
        // ll_cell10 at 106 = 16+90, so the formula still holds after the single-digit groups.
        sViewsWithIds.put(R.id.ll_cell10, 106);
        sViewsWithIds.put(R.id.tv_time_attribute11, 107);
        sViewsWithIds.put(R.id.cell111, 108);
        sViewsWithIds.put(R.id.cell211, 109);
        sViewsWithIds.put(R.id.cell311, 110);
        sViewsWithIds.put(R.id.cell411, 111);
        sViewsWithIds.put(R.id.cell511, 112);
        sViewsWithIds.put(R.id.cell611, 113);
        sViewsWithIds.put(R.id.cell711, 114);
        // ll_cell11 at 115 = 16+99.
        sViewsWithIds.put(R.id.ll_cell11, 115);
        sViewsWithIds.put(R.id.tv_time_attribute12, 116);
        sViewsWithIds.put(R.id.cell112, 117);
        sViewsWithIds.put(R.id.cell212, 118);
        sViewsWithIds.put(R.id.cell312, 119);
        sViewsWithIds.put(R.id.cell412, 120);
        sViewsWithIds.put(R.id.cell512, 121);
        sViewsWithIds.put(R.id.cell612, 122);
        sViewsWithIds.put(R.id.cell712, 123);
        sViewsWithIds.put(R.id.ll_cell12, 124);
        sViewsWithIds.put(R.id.tv_time_attribute13, 125);
        sViewsWithIds.put(R.id.cell113, 126);
        sViewsWithIds.put(R.id.cell213, 127);
        sViewsWithIds.put(R.id.cell313, 128);
        sViewsWithIds.put(R.id.cell413, 129);
        sViewsWithIds.put(R.id.cell513, 130);
        sViewsWithIds.put(R.id.cell613, 131);
        sViewsWithIds.put(R.id.cell713, 132);
        sViewsWithIds.put(R.id.ll_cell13, 133);
        sViewsWithIds.put(R.id.tv_time_attribute14, 134);
        sViewsWithIds.put(R.id.cell114, 135);
        sViewsWithIds.put(R.id.cell214, 136);
        sViewsWithIds.put(R.id.cell314, 137);
        sViewsWithIds.put(R.id.cell414, 138);
        sViewsWithIds.put(R.id.cell514, 139);
        sViewsWithIds.put(R.id.cell614, 140);
        sViewsWithIds.put(R.id.cell714, 141);
        sViewsWithIds.put(R.id.ll_cell14, 142);
        sViewsWithIds.put(R.id.tv_time_attribute15, 143);
        sViewsWithIds.put(R.id.cell115, 144);
        sViewsWithIds.put(R.id.cell215, 145);
        sViewsWithIds.put(R.id.cell315, 146);
        sViewsWithIds.put(R.id.cell415, 147);
        sViewsWithIds.put(R.id.cell515, 148);
        sViewsWithIds.put(R.id.cell615, 149);
        sViewsWithIds.put(R.id.cell715, 150);
        // ll_cell15 at 151 = 16+135.
        sViewsWithIds.put(R.id.ll_cell15, 151);
        sViewsWithIds.put(R.id.tv_time_attribute16, 152);
        sViewsWithIds.put(R.id.cell116, 153);
        sViewsWithIds.put(R.id.cell216, 154);
        sViewsWithIds.put(R.id.cell316, 155);
        sViewsWithIds.put(R.id.cell416, 156);
        sViewsWithIds.put(R.id.cell516, 157);
        sViewsWithIds.put(R.id.cell616, 158);
        sViewsWithIds.put(R.id.cell716, 159);
        sViewsWithIds.put(R.id.ll_cell16, 160);
        sViewsWithIds.put(R.id.tv_time_attribute17, 161);
        sViewsWithIds.put(R.id.cell117, 162);
        sViewsWithIds.put(R.id.cell217, 163);
        sViewsWithIds.put(R.id.cell317, 164);
        sViewsWithIds.put(R.id.cell417, 165);
        sViewsWithIds.put(R.id.cell517, 166);
        sViewsWithIds.put(R.id.cell617, 167);
        sViewsWithIds.put(R.id.cell717, 168);
        sViewsWithIds.put(R.id.ll_cell17, 169);
        sViewsWithIds.put(R.id.tv_time_attribute18, 170);
        sViewsWithIds.put(R.id.cell118, 171);
        sViewsWithIds.put(R.id.cell218, 172);
        sViewsWithIds.put(R.id.cell318, 173);
        sViewsWithIds.put(R.id.cell418, 174);
        sViewsWithIds.put(R.id.cell518, 175);
        sViewsWithIds.put(R.id.cell618, 176);
        sViewsWithIds.put(R.id.cell718, 177);
        sViewsWithIds.put(R.id.ll_cell18, 178);
        sViewsWithIds.put(R.id.tv_time_attribute19, 179);
        sViewsWithIds.put(R.id.cell119, 180);
        sViewsWithIds.put(R.id.cell219, 181);
        sViewsWithIds.put(R.id.cell319, 182);
        sViewsWithIds.put(R.id.cell419, 183);
        sViewsWithIds.put(R.id.cell519, 184);
        sViewsWithIds.put(R.id.cell619, 185);
        sViewsWithIds.put(R.id.cell719, 186);
        // ll_cell19 at 187 = 16+171.
        sViewsWithIds.put(R.id.ll_cell19, 187);
        sViewsWithIds.put(R.id.tv_time_attribute20, 188);
        sViewsWithIds.put(R.id.cell120, 189);
        sViewsWithIds.put(R.id.cell220, 190);
        sViewsWithIds.put(R.id.cell320, 191);
        sViewsWithIds.put(R.id.cell420, 192);
        sViewsWithIds.put(R.id.cell520, 193);
        sViewsWithIds.put(R.id.cell620, 194);
        sViewsWithIds.put(R.id.cell720, 195);
        sViewsWithIds.put(R.id.ll_cell20, 196);
        sViewsWithIds.put(R.id.tv_time_attribute21, 197);
        sViewsWithIds.put(R.id.cell121, 198);
        sViewsWithIds.put(R.id.cell221, 199);
        sViewsWithIds.put(R.id.cell321, 200);
        sViewsWithIds.put(R.id.cell421, 201);
        sViewsWithIds.put(R.id.cell521, 202);
        sViewsWithIds.put(R.id.cell621, 203);
        sViewsWithIds.put(R.id.cell721, 204);
        sViewsWithIds.put(R.id.ll_cell21, 205);
        sViewsWithIds.put(R.id.tv_time_attribute22, 206);
        sViewsWithIds.put(R.id.cell122, 207);
        sViewsWithIds.put(R.id.cell222, 208);
        sViewsWithIds.put(R.id.cell322, 209);
        sViewsWithIds.put(R.id.cell422, 210);
        sViewsWithIds.put(R.id.cell522, 211);
        sViewsWithIds.put(R.id.cell622, 212);
        sViewsWithIds.put(R.id.cell722, 213);
        // ll_cell22 at 214 = 16+198.
        sViewsWithIds.put(R.id.ll_cell22, 214);
        sViewsWithIds.put(R.id.tv_time_attribute23, 215);
        sViewsWithIds.put(R.id.cell123, 216);
        sViewsWithIds.put(R.id.cell223, 217);
        sViewsWithIds.put(R.id.cell323, 218);
        sViewsWithIds.put(R.id.cell423, 219);
        sViewsWithIds.put(R.id.cell523, 220);
        sViewsWithIds.put(R.id.cell623, 221);
        sViewsWithIds.put(R.id.cell723, 222);
        sViewsWithIds.put(R.id.ll_cell23, 223);
        sViewsWithIds.put(R.id.tv_time_attribute24, 224);
        sViewsWithIds.put(R.id.cell124, 225);
        sViewsWithIds.put(R.id.cell224, 226);
        sViewsWithIds.put(R.id.cell324, 227);
        sViewsWithIds.put(R.id.cell424, 228);
        sViewsWithIds.put(R.id.cell524, 229);
        sViewsWithIds.put(R.id.cell624, 230);
        sViewsWithIds.put(R.id.cell724, 231);
        sViewsWithIds.put(R.id.ll_cell24, 232);
        // Last group, K=24: tv_time_attribute25 sits at 233 and its cells at 234 to 240.
        sViewsWithIds.put(R.id.tv_time_attribute25, 233);
        sViewsWithIds.put(R.id.cell125, 234);
        sViewsWithIds.put(R.id.cell225, 235);
        sViewsWithIds.put(R.id.cell325, 236);
        sViewsWithIds.put(R.id.cell425, 237);
        sViewsWithIds.put(R.id.cell525, 238);
        sViewsWithIds.put(R.id.cell625, 239);
        // cell725 at 240 is the highest grid slot, because 25 groups of nine that start at 16 end
        // at 16+225-1=240.
        sViewsWithIds.put(R.id.cell725, 240);
        // The RecyclerView sits after the grid in slot 241, the last slot, so the mapped count is
        // 241+1=242.
        sViewsWithIds.put(R.id.rv_sort_time, 241);
    }
    /**
     * The ConstraintLayout from slot 0, held here and not passed to the superclass.
     */
    @NonNull
    private final ConstraintLayout mRootView;

    public TimetableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 242 must stay equal to the highest slot in sViewsWithIds plus one, so that
        // slot 241 exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 242, sIncludes, sViewsWithIds));
    }
    private TimetableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, none here. The views that follow are ordered by
        // their id names sorted as strings, not by grid position. First comes the AdView. Then
        // come all cells column by column, with groups in the order 1, 10–19, 2, 20–25, 3–9:
        // cell11 at slot 18, cell110 at 99, cell12 at 27. Next are the ImageView and the
        // LinearLayouts, sorted the same way, followed by the named containers and the
        // RecyclerView. The eight header TextViews follow, and the tv_time_attribute views end the
        // list.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[171]
            , (android.widget.TextView) bindings[180]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[189]
            , (android.widget.TextView) bindings[198]
            , (android.widget.TextView) bindings[207]
            , (android.widget.TextView) bindings[216]
            , (android.widget.TextView) bindings[225]
            , (android.widget.TextView) bindings[234]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[163]
            , (android.widget.TextView) bindings[172]
            , (android.widget.TextView) bindings[181]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[190]
            , (android.widget.TextView) bindings[199]
            , (android.widget.TextView) bindings[208]
            , (android.widget.TextView) bindings[217]
            , (android.widget.TextView) bindings[226]
            , (android.widget.TextView) bindings[235]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[164]
            , (android.widget.TextView) bindings[173]
            , (android.widget.TextView) bindings[182]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[191]
            , (android.widget.TextView) bindings[200]
            , (android.widget.TextView) bindings[209]
            , (android.widget.TextView) bindings[218]
            , (android.widget.TextView) bindings[227]
            , (android.widget.TextView) bindings[236]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[174]
            , (android.widget.TextView) bindings[183]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[192]
            , (android.widget.TextView) bindings[201]
            , (android.widget.TextView) bindings[210]
            , (android.widget.TextView) bindings[219]
            , (android.widget.TextView) bindings[228]
            , (android.widget.TextView) bindings[237]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[166]
            , (android.widget.TextView) bindings[175]
            , (android.widget.TextView) bindings[184]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[202]
            , (android.widget.TextView) bindings[211]
            , (android.widget.TextView) bindings[220]
            , (android.widget.TextView) bindings[229]
            , (android.widget.TextView) bindings[238]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[158]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[176]
            , (android.widget.TextView) bindings[185]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[194]
            , (android.widget.TextView) bindings[203]
            , (android.widget.TextView) bindings[212]
            , (android.widget.TextView) bindings[221]
            , (android.widget.TextView) bindings[230]
            , (android.widget.TextView) bindings[239]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[168]
            , (android.widget.TextView) bindings[177]
            , (android.widget.TextView) bindings[186]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[195]
            , (android.widget.TextView) bindings[204]
            , (android.widget.TextView) bindings[213]
            , (android.widget.TextView) bindings[222]
            , (android.widget.TextView) bindings[231]
            , (android.widget.TextView) bindings[240]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[96]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[133]
            , (android.widget.LinearLayout) bindings[142]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.LinearLayout) bindings[160]
            , (android.widget.LinearLayout) bindings[169]
            , (android.widget.LinearLayout) bindings[178]
            , (android.widget.LinearLayout) bindings[187]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[196]
            , (android.widget.LinearLayout) bindings[205]
            , (android.widget.LinearLayout) bindings[214]
            , (android.widget.LinearLayout) bindings[223]
            , (android.widget.LinearLayout) bindings[232]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[241]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[170]
            , (android.widget.TextView) bindings[179]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[188]
            , (android.widget.TextView) bindings[197]
            , (android.widget.TextView) bindings[206]
            , (android.widget.TextView) bindings[215]
            , (android.widget.TextView) bindings[224]
            , (android.widget.TextView) bindings[233]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[89]
            );
        // Slot 0 is the root view the public constructor passed to mapBindings.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to find this view during mapping.
        this.mRootView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the one dirty bit and requests the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the passed value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0 in the super call), so this returns false
        // for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }

    // 0x1L marks a full rebind; this layout has no bound variables
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
