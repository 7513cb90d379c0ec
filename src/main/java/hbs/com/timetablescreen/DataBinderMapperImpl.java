/*
 * Builds data-binding objects for the app's layouts from an inflated root view and a layout
 * resource id. It first folds the resource id to a small internal number, then checks the string
 * tag on the root view to choose the binding class to construct. Two static tables serve the
 * reverse lookups: a tag string back to its layout resource id, and a binding property number to
 * its name. All lookup tables are filled in static initializers and only read afterwards, so the
 * override methods share them without any setup call. collectDependencies returns the mappers of
 * two other modules so the data binding library can consult them as well.
 */
package hbs.com.timetablescreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.databinding.ActivityCropBinding;
import hbs.com.timetablescreen.databinding.ActivityMemoListBinding;
import hbs.com.timetablescreen.databinding.ActivityNameInputBindingImpl;
import hbs.com.timetablescreen.databinding.ActivityOpenSourceBinding;
import hbs.com.timetablescreen.databinding.ActivityShopBindingImpl;
import hbs.com.timetablescreen.databinding.ActivityTimetableUpdateBinding;
import hbs.com.timetablescreen.databinding.ActivityTodoUpdateBindingImpl;
import hbs.com.timetablescreen.databinding.ActivityUsageTimerBindingImpl;
import hbs.com.timetablescreen.databinding.AlarmSettingBindingImpl;
import hbs.com.timetablescreen.databinding.BottomShareDialogBindingImpl;
import hbs.com.timetablescreen.databinding.BottomDateDialogBindingImpl;
import hbs.com.timetablescreen.databinding.CheckTabBindingImpl;
import hbs.com.timetablescreen.databinding.ChangeTimetableBindingImpl;
import hbs.com.timetablescreen.databinding.ChatItemBindingImpl;
import hbs.com.timetablescreen.databinding.DialogAddBillingBinding;
import hbs.com.timetablescreen.databinding.DialogDeleteMemoSelectionBottomBindingImpl;
import hbs.com.timetablescreen.databinding.DialogLinkImageBinding;
import hbs.com.timetablescreen.databinding.DialogTimeTodoBinding;
import hbs.com.timetablescreen.databinding.FragmentCheckTimeLandBinding;
import hbs.com.timetablescreen.databinding.FragmentRankDashboardBinding;
import hbs.com.timetablescreen.databinding.GalleryBinding;
import hbs.com.timetablescreen.databinding.GoalBindingImpl;
import hbs.com.timetablescreen.databinding.GoalListBindingImpl;
import hbs.com.timetablescreen.databinding.ItemActivityPlanBinding;
import hbs.com.timetablescreen.databinding.ItemChangeTimeTableBindingImpl;
import hbs.com.timetablescreen.databinding.ItemCheckAppTimeBinding;
import hbs.com.timetablescreen.databinding.ItemCheckGoalListBinding;
import hbs.com.timetablescreen.databinding.ItemChoiceDateBinding;
import hbs.com.timetablescreen.databinding.ItemColorPickerBinding;
import hbs.com.timetablescreen.databinding.GalleryImageBindingImpl;
import hbs.com.timetablescreen.databinding.ItemGoalContentDayByDayBinding;
import hbs.com.timetablescreen.databinding.ItemLinkTodoTimetableBinding;
import hbs.com.timetablescreen.databinding.MemoMakeBinding;
import hbs.com.timetablescreen.databinding.ItemMemoBinding;
import hbs.com.timetablescreen.databinding.ItemMemoGalleryBindingImpl;
import hbs.com.timetablescreen.databinding.ItemMonthCardBinding;
import hbs.com.timetablescreen.databinding.ItemRankDashboardBinding;
import hbs.com.timetablescreen.databinding.ItemRegisterChipBinding;
import hbs.com.timetablescreen.databinding.SelectorItemBindingImpl;
import hbs.com.timetablescreen.databinding.ItemShopContentBinding;
import hbs.com.timetablescreen.databinding.ItemStatusRvBinding;
import hbs.com.timetablescreen.databinding.ItemTimetableChoiceBinding;
import hbs.com.timetablescreen.databinding.TodoCalendarEventBindingImpl;
import hbs.com.timetablescreen.databinding.ItemTodoContentBinding;
import hbs.com.timetablescreen.databinding.ItemTodoHeaderBinding;
import hbs.com.timetablescreen.databinding.UpdateContentBinding;
import hbs.com.timetablescreen.databinding.ItemUsageStatasBinding;
import hbs.com.timetablescreen.databinding.LayoutBottomBarBinding;
import hbs.com.timetablescreen.databinding.LinkTimetableBindingImpl;
import hbs.com.timetablescreen.databinding.MainActivityBindingImpl;
import hbs.com.timetablescreen.databinding.MakeGoalBindingImpl;
import hbs.com.timetablescreen.databinding.MakeTimetableBindingImpl;
import hbs.com.timetablescreen.databinding.MemoDetailBindingImpl;
import hbs.com.timetablescreen.databinding.MemoEditBindingImpl;
import hbs.com.timetablescreen.databinding.MemoListBindingImpl;
import hbs.com.timetablescreen.databinding.MemoRemoveBindingImpl;
import hbs.com.timetablescreen.databinding.OnboardingBindingImpl;
import hbs.com.timetablescreen.databinding.OptionActivityBindingImpl;
import hbs.com.timetablescreen.databinding.PremiumBinding;
import hbs.com.timetablescreen.databinding.PremiumBindingImpl;
import hbs.com.timetablescreen.databinding.ProfileBinding;
import hbs.com.timetablescreen.databinding.ProfileBindingImpl;
import hbs.com.timetablescreen.databinding.ScheduleEditBinding;
import hbs.com.timetablescreen.databinding.SelectionDialogBindingImpl;
import hbs.com.timetablescreen.databinding.SettingsOptionBinding;
import hbs.com.timetablescreen.databinding.ShareDialogBindingImpl;
import hbs.com.timetablescreen.databinding.ShopItemListBindingImpl;
import hbs.com.timetablescreen.databinding.SortTimeBackgroundItemBinding;
import hbs.com.timetablescreen.databinding.SortTimeCardItemBinding;
import hbs.com.timetablescreen.databinding.StatsBindingImpl;
import hbs.com.timetablescreen.databinding.StatsGuidelineBindingImpl;
import hbs.com.timetablescreen.databinding.StudyStatsBinding;
import hbs.com.timetablescreen.databinding.StudyTimerBindingImpl;
import hbs.com.timetablescreen.databinding.SubjectEditBinding;
import hbs.com.timetablescreen.databinding.SubjectEditBindingImpl;
import hbs.com.timetablescreen.databinding.ActivityMakeTimetableBindingLandImpl;
import hbs.com.timetablescreen.databinding.TimerPlayRecyclerItemBinding;
import hbs.com.timetablescreen.databinding.TimerPlayRecyclerItemLandBinding;
import hbs.com.timetablescreen.databinding.TimetableBinding;
import hbs.com.timetablescreen.databinding.TimetableSelectionDialogBindingImpl;
import hbs.com.timetablescreen.databinding.TimetableSettingsBindingImpl;
import hbs.com.timetablescreen.databinding.TimetableTimePickerDialogBinding;
import hbs.com.timetablescreen.databinding.ToolbarFragmentBindingImpl;
import hbs.com.timetablescreen.databinding.TodoCalendarBindingImpl;
import hbs.com.timetablescreen.databinding.TodoCalendarGuidelineBindingImpl;
import hbs.com.timetablescreen.databinding.TodoEditBinding;
import hbs.com.timetablescreen.databinding.TodoRegisterBinding;
import hbs.com.timetablescreen.databinding.TodoRegisterBindingImpl;
import hbs.com.timetablescreen.databinding.UsageStatsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's abstract mapper; each public method below overrides one of
 * its methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal layout numbers run from 1 to 79 with no gaps, one per layout resource. 0 is left
   * unused on purpose: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
   * any value not above 0 as an unknown layout. Adding a layout takes a new number here, a put
   * into INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDGOAL = 1;

  private static final int LAYOUT_ACTIVITYCHANGETIMETABLE = 2;

  private static final int LAYOUT_ACTIVITYCHECKGOAL = 3;

  private static final int LAYOUT_ACTIVITYCROP = 4;

  private static final int LAYOUT_ACTIVITYGALLERY = 5;

  private static final int LAYOUT_ACTIVITYMAKEMEMO = 6;

  /**
   * One internal number covers both the layout/ and the layout-land/ variant of this resource; the
   * root view's tag chooses between them in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAKETIMETABLE = 7;

  private static final int LAYOUT_ACTIVITYMEMOLIST = 8;

  private static final int LAYOUT_ACTIVITYOPENSOURCE = 9;

  private static final int LAYOUT_ACTIVITYOPTION = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYREADMEMO = 12;

  private static final int LAYOUT_ACTIVITYREMOVEMEMO = 13;

  private static final int LAYOUT_ACTIVITYSHOP = 14;

  private static final int LAYOUT_ACTIVITYTIMETABLE = 15;

  private static final int LAYOUT_ACTIVITYTIMETABLEUPDATE = 16;

  private static final int LAYOUT_ACTIVITYTODOREGISTER = 17;

  private static final int LAYOUT_ACTIVITYTODOUPDATE = 18;

  private static final int LAYOUT_ACTIVITYUSAGE = 19;

  private static final int LAYOUT_ACTIVITYUSAGETIMER = 20;

  private static final int LAYOUT_ALARMDETAILBOTTOMDIALOG = 21;

  private static final int LAYOUT_BOTTOMCHANGEPROFILENAMEDIALOG = 22;

  private static final int LAYOUT_BOTTOMCHOICETIMETABLEDIALOG = 23;

  private static final int LAYOUT_BOTTOMDATEDIALOG = 24;

  private static final int LAYOUT_BOTTOMSHAREDIALOG = 25;

  private static final int LAYOUT_CARDVIEWUPDATECONTENT = 26;

  private static final int LAYOUT_CHATRECYCLERITEM = 27;

  private static final int LAYOUT_DIALOGADDBILLING = 28;

  private static final int LAYOUT_DIALOGDELETEMEMOSELECTIONBOTTOM = 29;

  private static final int LAYOUT_DIALOGIMAGESELECTIONBOTTOM = 30;

  private static final int LAYOUT_DIALOGLINKIMAGEBOTTOM = 31;

  private static final int LAYOUT_DIALOGSHARETIMETABLESELECTIONBOTTOM = 32;

  private static final int LAYOUT_DIALOGTIMETODO = 33;

  private static final int LAYOUT_DIALOGTIMETABLETODO = 34;

  private static final int LAYOUT_FRAGMENTACTIVITYSCREEN = 35;

  private static final int LAYOUT_FRAGMENTADDTIMETABLE = 36;

  private static final int LAYOUT_FRAGMENTCHANGETIMETABLE = 37;

  private static final int LAYOUT_FRAGMENTCHECK = 38;

  private static final int LAYOUT_FRAGMENTCHECKSTUDYSTATUS = 39;

  private static final int LAYOUT_FRAGMENTCHECKTIME = 40;

  private static final int LAYOUT_FRAGMENTGOAL = 41;

  private static final int LAYOUT_FRAGMENTMEMO = 42;

  private static final int LAYOUT_FRAGMENTOPTIONCOMMON = 43;

  private static final int LAYOUT_FRAGMENTOPTIONDESIGN = 44;

  private static final int LAYOUT_FRAGMENTRANKDASHBOARD = 45;

  private static final int LAYOUT_FRAGMENTSHOPREMOVEAD = 46;

  private static final int LAYOUT_FRAGMENTSHOPSUBSCRIBE = 47;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 48;

  private static final int LAYOUT_FRAGMENTTIMETABLEUPDATE = 49;

  private static final int LAYOUT_FRAGMENTTODO = 50;

  private static final int LAYOUT_ITEMACTIVITYPLAN = 51;

  private static final int LAYOUT_ITEMCHANGETIMETABLE = 52;

  private static final int LAYOUT_ITEMCHECKAPPTIME = 53;

  private static final int LAYOUT_ITEMCHECKGOALLIST = 54;

  private static final int LAYOUT_ITEMCHOICEDATE = 55;

  private static final int LAYOUT_ITEMCOLORPICKER = 56;

  private static final int LAYOUT_ITEMGALLERY = 57;

  private static final int LAYOUT_ITEMGOALCONTENTDAYBYDAY = 58;

  private static final int LAYOUT_ITEMLINKTODOTIMETABLE = 59;

  private static final int LAYOUT_ITEMMEMO = 60;

  private static final int LAYOUT_ITEMMEMOADDGALLERY = 61;

  private static final int LAYOUT_ITEMMEMOGALLERY = 62;

  private static final int LAYOUT_ITEMMONTHCARD = 63;

  private static final int LAYOUT_ITEMRANKDASHBOARD = 64;

  private static final int LAYOUT_ITEMREGISTERCHIP = 65;

  private static final int LAYOUT_ITEMREMOVEMEMO = 66;

  private static final int LAYOUT_ITEMSHOPCONTENT = 67;

  private static final int LAYOUT_ITEMSTATUSRV = 68;

  private static final int LAYOUT_ITEMTIMETABLECHOICE = 69;

  private static final int LAYOUT_ITEMTODOCALENDAR = 70;

  private static final int LAYOUT_ITEMTODOCONTENT = 71;

  private static final int LAYOUT_ITEMTODOHEADER = 72;

  private static final int LAYOUT_ITEMUPDATECONTENTVIEW = 73;

  private static final int LAYOUT_ITEMUSAGESTATAS = 74;

  private static final int LAYOUT_LAYOUTBOTTOMBAR = 75;

  private static final int LAYOUT_SORTTIMEBACKGROUNDITEM = 76;

  private static final int LAYOUT_SORTTIMECARDITEM = 77;

  private static final int LAYOUT_TIMERPLAYRECYCLERITEM = 78;

  /**
   * 79 is the highest number; the lookup table below is sized to hold exactly the 79 entries.
   */
  private static final int LAYOUT_TIMETABLETIMEPICKERDIALOG = 79;

  /**
   * Maps an R.layout resource id to one of the internal numbers above. Folding the ids to 1..79
   * lets the switch in getDataBinder use those constants as its case labels. It is created with
   * room for 79 entries, one per constant, so the static block fills it without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Filled once while the class is initialised, before any getDataBinder call can read it. Each
    // resource id appears once, so every put adds a new key and none overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_goal, LAYOUT_ACTIVITYADDGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_time_table, LAYOUT_ACTIVITYCHANGETIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_goal, LAYOUT_ACTIVITYCHECKGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_memo, LAYOUT_ACTIVITYMAKEMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_timetable, LAYOUT_ACTIVITYMAKETIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_list, LAYOUT_ACTIVITYMEMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_source, LAYOUT_ACTIVITYOPENSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option, LAYOUT_ACTIVITYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_memo, LAYOUT_ACTIVITYREADMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_memo, LAYOUT_ACTIVITYREMOVEMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timetable, LAYOUT_ACTIVITYTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timetable_update, LAYOUT_ACTIVITYTIMETABLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_register, LAYOUT_ACTIVITYTODOREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_update, LAYOUT_ACTIVITYTODOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage, LAYOUT_ACTIVITYUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_timer, LAYOUT_ACTIVITYUSAGETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_detail_bottom_dialog, LAYOUT_ALARMDETAILBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_change_profile_name_dialog, LAYOUT_BOTTOMCHANGEPROFILENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_choice_timetable_dialog, LAYOUT_BOTTOMCHOICETIMETABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_date_dialog, LAYOUT_BOTTOMDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_share_dialog, LAYOUT_BOTTOMSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_update_content, LAYOUT_CARDVIEWUPDATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_recycler_item, LAYOUT_CHATRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_billing, LAYOUT_DIALOGADDBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_memo_selection_bottom, LAYOUT_DIALOGDELETEMEMOSELECTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_selection_bottom, LAYOUT_DIALOGIMAGESELECTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_link_image_bottom, LAYOUT_DIALOGLINKIMAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_timetable_selection_bottom, LAYOUT_DIALOGSHARETIMETABLESELECTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_todo, LAYOUT_DIALOGTIMETODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timetable_todo, LAYOUT_DIALOGTIMETABLETODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_screen, LAYOUT_FRAGMENTACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_time_table, LAYOUT_FRAGMENTADDTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_time_table, LAYOUT_FRAGMENTCHANGETIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check, LAYOUT_FRAGMENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_study_status, LAYOUT_FRAGMENTCHECKSTUDYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_time, LAYOUT_FRAGMENTCHECKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memo, LAYOUT_FRAGMENTMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_common, LAYOUT_FRAGMENTOPTIONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_design, LAYOUT_FRAGMENTOPTIONDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_dashboard, LAYOUT_FRAGMENTRANKDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_remove_ad, LAYOUT_FRAGMENTSHOPREMOVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_subscribe, LAYOUT_FRAGMENTSHOPSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_update, LAYOUT_FRAGMENTTIMETABLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todo, LAYOUT_FRAGMENTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_plan, LAYOUT_ITEMACTIVITYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_time_table, LAYOUT_ITEMCHANGETIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_app_time, LAYOUT_ITEMCHECKAPPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_goal_list, LAYOUT_ITEMCHECKGOALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_date, LAYOUT_ITEMCHOICEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_picker, LAYOUT_ITEMCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goal_content_day_by_day, LAYOUT_ITEMGOALCONTENTDAYBYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_todo_timetable, LAYOUT_ITEMLINKTODOTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo, LAYOUT_ITEMMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo_add_gallery, LAYOUT_ITEMMEMOADDGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memo_gallery, LAYOUT_ITEMMEMOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_card, LAYOUT_ITEMMONTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_dashboard, LAYOUT_ITEMRANKDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_chip, LAYOUT_ITEMREGISTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_memo, LAYOUT_ITEMREMOVEMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_content, LAYOUT_ITEMSHOPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status_rv, LAYOUT_ITEMSTATUSRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timetable_choice, LAYOUT_ITEMTIMETABLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_calendar, LAYOUT_ITEMTODOCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_content, LAYOUT_ITEMTODOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_header, LAYOUT_ITEMTODOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_content_view, LAYOUT_ITEMUPDATECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_statas, LAYOUT_ITEMUSAGESTATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_bar, LAYOUT_LAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_time_background_item, LAYOUT_SORTTIMEBACKGROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_time_card_item, LAYOUT_SORTTIMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timer_play_recycler_item, LAYOUT_TIMERPLAYRECYCLERITEM);
    // The puts follow the same order as the numbers 1..79; the order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timetable_time_picker_dialog, LAYOUT_TIMETABLETIMEPICKERDIALOG);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is folded to an internal
   * number; an id not in the table yields 0, and the method returns null to say the layout is
   * unknown here. For a known layout the root view must carry a tag. The case for that number
   * compares the tag with each tag it accepts and constructs the matching binding class with the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout not listed in the
    // table skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; views of unknown layouts are never inspected and
      // may carry any tag or none.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to a variant, so this throws instead of
      // returning null; a null return is kept to mean the layout is unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The binding class is fixed by the pairing in each case, not by the layout's name:
        // activity_add_goal is built as MakeGoalBindingImpl. Renaming either side means changing
        // this case and its import together.
        case  LAYOUT_ACTIVITYADDGOAL: {
          if ("layout/activity_add_goal_0".equals(tag)) {
            return new MakeGoalBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so control never falls through into the next
          // case. The message names the layout and echoes the tag that arrived, which shows which
          // folder's view reached this case.
          throw new IllegalArgumentException("The tag for activity_add_goal is invalid. Received: " + tag);
        }
        // activity_change_time_table is built as ToolbarFragmentBindingImpl; read the class from
        // this case rather than from the layout name.
        case  LAYOUT_ACTIVITYCHANGETIMETABLE: {
          if ("layout/activity_change_time_table_0".equals(tag)) {
            return new ToolbarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_time_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKGOAL: {
          if ("layout/activity_check_goal_0".equals(tag)) {
            return new GoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_goal is invalid. Received: " + tag);
        }
        // This case accepts only the layout/ tag. A layout-land/ variant of activity_crop would
        // need a second test here and a matching key in InnerLayoutIdLookup, or its views would
        // reach the throw.
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new GalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEMEMO: {
          if ("layout/activity_make_memo_0".equals(tag)) {
            return new MemoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_memo is invalid. Received: " + tag);
        }
        // activity_make_timetable has two variants: the layout/ tag builds SubjectEditBinding and
        // the layout-land/ tag builds ActivityMakeTimetableBindingLandImpl. The two tags differ,
        // so at most one test can match, and swapping the two ifs would not change the result.
        case  LAYOUT_ACTIVITYMAKETIMETABLE: {
          if ("layout/activity_make_timetable_0".equals(tag)) {
            return new SubjectEditBinding(component, view);
          }
          if ("layout-land/activity_make_timetable_0".equals(tag)) {
            return new ActivityMakeTimetableBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMOLIST: {
          if ("layout/activity_memo_list_0".equals(tag)) {
            return new ActivityMemoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSOURCE: {
          if ("layout/activity_open_source_0".equals(tag)) {
            return new ActivityOpenSourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTION: {
          if ("layout/activity_option_0".equals(tag)) {
            return new OptionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_option is invalid. Received: " + tag);
        }
        // The portrait tag builds ProfileBinding and the landscape tag builds ProfileBindingImpl.
        // Both are returned as ViewDataBinding, so code that needs the specific class has to cast
        // to the one its configuration inflated.
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          if ("layout-land/activity_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADMEMO: {
          if ("layout/activity_read_memo_0".equals(tag)) {
            return new MemoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEMEMO: {
          if ("layout/activity_remove_memo_0".equals(tag)) {
            return new MemoRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        // activity_timetable is built as MainActivityBindingImpl; only the layout/ tag is
        // accepted.
        case  LAYOUT_ACTIVITYTIMETABLE: {
          if ("layout/activity_timetable_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETABLEUPDATE: {
          if ("layout/activity_timetable_update_0".equals(tag)) {
            return new ActivityTimetableUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timetable_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOREGISTER: {
          if ("layout-land/activity_todo_register_0".equals(tag)) {
            return new TodoRegisterBinding(component, view);
          }
          if ("layout/activity_todo_register_0".equals(tag)) {
            return new TodoRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODOUPDATE: {
          if ("layout/activity_todo_update_0".equals(tag)) {
            return new ActivityTodoUpdateBindingImpl(component, view);
          }
          if ("layout-land/activity_todo_update_0".equals(tag)) {
            return new TodoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGE: {
          if ("layout/activity_usage_0".equals(tag)) {
            return new UsageStatsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGETIMER: {
          if ("layout/activity_usage_timer_0".equals(tag)) {
            return new ActivityUsageTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_timer is invalid. Received: " + tag);
        }
        // alarm_detail_bottom_dialog is built as AlarmSettingBindingImpl, and the next case builds
        // bottom_change_profile_name_dialog as ActivityNameInputBindingImpl; in both, the class is
        // set by this pairing.
        case  LAYOUT_ALARMDETAILBOTTOMDIALOG: {
          if ("layout/alarm_detail_bottom_dialog_0".equals(tag)) {
            return new AlarmSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_detail_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCHANGEPROFILENAMEDIALOG: {
          if ("layout/bottom_change_profile_name_dialog_0".equals(tag)) {
            return new ActivityNameInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_change_profile_name_dialog is invalid. Received: " + tag);
        }
        // bottom_choice_timetable_dialog is built as ShareDialogBindingImpl, while
        // bottom_share_dialog below gets BottomShareDialogBindingImpl. Check this switch for the
        // class a layout uses rather than inferring it from similar names.
        case  LAYOUT_BOTTOMCHOICETIMETABLEDIALOG: {
          if ("layout/bottom_choice_timetable_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_choice_timetable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDATEDIALOG: {
          if ("layout/bottom_date_dialog_0".equals(tag)) {
            return new BottomDateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_date_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHAREDIALOG: {
          if ("layout/bottom_share_dialog_0".equals(tag)) {
            return new BottomShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_share_dialog is invalid. Received: " + tag);
        }
        // cardview_update_content is built as OnboardingBindingImpl, and item_update_content_view
        // further down gets UpdateContentBinding; the two layouts use different classes.
        case  LAYOUT_CARDVIEWUPDATECONTENT: {
          if ("layout/cardview_update_content_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_update_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATRECYCLERITEM: {
          if ("layout/chat_recycler_item_0".equals(tag)) {
            return new ChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDBILLING: {
          if ("layout/dialog_add_billing_0".equals(tag)) {
            return new DialogAddBillingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEMEMOSELECTIONBOTTOM: {
          if ("layout/dialog_delete_memo_selection_bottom_0".equals(tag)) {
            return new DialogDeleteMemoSelectionBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_memo_selection_bottom is invalid. Received: " + tag);
        }
        // dialog_image_selection_bottom is built as SelectionDialogBindingImpl, and
        // dialog_share_timetable_selection_bottom below gets TimetableSelectionDialogBindingImpl.
        case  LAYOUT_DIALOGIMAGESELECTIONBOTTOM: {
          if ("layout/dialog_image_selection_bottom_0".equals(tag)) {
            return new SelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_selection_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINKIMAGEBOTTOM: {
          if ("layout/dialog_link_image_bottom_0".equals(tag)) {
            return new DialogLinkImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_image_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARETIMETABLESELECTIONBOTTOM: {
          if ("layout/dialog_share_timetable_selection_bottom_0".equals(tag)) {
            return new TimetableSelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_timetable_selection_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMETODO: {
          if ("layout/dialog_time_todo_0".equals(tag)) {
            return new DialogTimeTodoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_todo is invalid. Received: " + tag);
        }
        // dialog_timetable_todo is built as LinkTimetableBindingImpl, whereas
        // item_link_todo_timetable uses ItemLinkTodoTimetableBinding; these are separate layouts
        // with separate classes.
        case  LAYOUT_DIALOGTIMETABLETODO: {
          if ("layout/dialog_timetable_todo_0".equals(tag)) {
            return new LinkTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timetable_todo is invalid. Received: " + tag);
        }
        // fragment_activity_screen is built as StudyStatsBinding; only the layout/ tag is
        // accepted.
        case  LAYOUT_FRAGMENTACTIVITYSCREEN: {
          if ("layout/fragment_activity_screen_0".equals(tag)) {
            return new StudyStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTIMETABLE: {
          if ("layout/fragment_add_time_table_0".equals(tag)) {
            return new MakeTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_time_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGETIMETABLE: {
          if ("layout/fragment_change_time_table_0".equals(tag)) {
            return new ChangeTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_time_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECK: {
          if ("layout/fragment_check_0".equals(tag)) {
            return new CheckTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check is invalid. Received: " + tag);
        }
        // fragment_check_study_status has two variants: layout/ gives StatsBindingImpl and
        // layout-land/ gives StatsGuidelineBindingImpl.
        case  LAYOUT_FRAGMENTCHECKSTUDYSTATUS: {
          if ("layout/fragment_check_study_status_0".equals(tag)) {
            return new StatsBindingImpl(component, view);
          }
          if ("layout-land/fragment_check_study_status_0".equals(tag)) {
            return new StatsGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_study_status is invalid. Received: " + tag);
        }
        // fragment_check_time has two variants: layout/ gives StudyTimerBindingImpl and
        // layout-land/ gives FragmentCheckTimeLandBinding. A caller inflating this layout receives
        // either class depending on which folder supplied the view.
        case  LAYOUT_FRAGMENTCHECKTIME: {
          if ("layout/fragment_check_time_0".equals(tag)) {
            return new StudyTimerBindingImpl(component, view);
          }
          if ("layout-land/fragment_check_time_0".equals(tag)) {
            return new FragmentCheckTimeLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOAL: {
          if ("layout/fragment_goal_0".equals(tag)) {
            return new GoalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMO: {
          if ("layout/fragment_memo_0".equals(tag)) {
            return new MemoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memo is invalid. Received: " + tag);
        }
        // fragment_option_common is built as SettingsOptionBinding and fragment_option_design as
        // TimetableSettingsBindingImpl.
        case  LAYOUT_FRAGMENTOPTIONCOMMON: {
          if ("layout/fragment_option_common_0".equals(tag)) {
            return new SettingsOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_option_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONDESIGN: {
          if ("layout/fragment_option_design_0".equals(tag)) {
            return new TimetableSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_option_design is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKDASHBOARD: {
          if ("layout/fragment_rank_dashboard_0".equals(tag)) {
            return new FragmentRankDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPREMOVEAD: {
          if ("layout/fragment_shop_remove_ad_0".equals(tag)) {
            return new ShopItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_remove_ad is invalid. Received: " + tag);
        }
        // fragment_shop_subscribe tests layout-land/ first, giving PremiumBindingImpl, then
        // layout/, giving PremiumBinding.
        case  LAYOUT_FRAGMENTSHOPSUBSCRIBE: {
          if ("layout-land/fragment_shop_subscribe_0".equals(tag)) {
            return new PremiumBindingImpl(component, view);
          }
          if ("layout/fragment_shop_subscribe_0".equals(tag)) {
            return new PremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_timetable_0".equals(tag)) {
            return new TimetableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
        }
        // layout-land/ gives SubjectEditBindingImpl and layout/ gives ScheduleEditBinding.
        // SubjectEditBindingImpl serves fragment_timetable_update, while the similarly named
        // SubjectEditBinding serves activity_make_timetable, so the two classes are bound to
        // different layouts.
        case  LAYOUT_FRAGMENTTIMETABLEUPDATE: {
          if ("layout-land/fragment_timetable_update_0".equals(tag)) {
            return new SubjectEditBindingImpl(component, view);
          }
          if ("layout/fragment_timetable_update_0".equals(tag)) {
            return new ScheduleEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODO: {
          if ("layout-land/fragment_todo_0".equals(tag)) {
            return new TodoCalendarGuidelineBindingImpl(component, view);
          }
          if ("layout/fragment_todo_0".equals(tag)) {
            return new TodoCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYPLAN: {
          if ("layout/item_activity_plan_0".equals(tag)) {
            return new ItemActivityPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGETIMETABLE: {
          if ("layout/item_change_time_table_0".equals(tag)) {
            return new ItemChangeTimeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_time_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKAPPTIME: {
          if ("layout/item_check_app_time_0".equals(tag)) {
            return new ItemCheckAppTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_app_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKGOALLIST: {
          if ("layout/item_check_goal_list_0".equals(tag)) {
            return new ItemCheckGoalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_goal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICEDATE: {
          if ("layout/item_choice_date_0".equals(tag)) {
            return new ItemChoiceDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKER: {
          if ("layout/item_color_picker_0".equals(tag)) {
            return new ItemColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new GalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOALCONTENTDAYBYDAY: {
          if ("layout/item_goal_content_day_by_day_0".equals(tag)) {
            return new ItemGoalContentDayByDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal_content_day_by_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKTODOTIMETABLE: {
          if ("layout/item_link_todo_timetable_0".equals(tag)) {
            return new ItemLinkTodoTimetableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_link_todo_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMO: {
          if ("layout/item_memo_0".equals(tag)) {
            return new ItemMemoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo is invalid. Received: " + tag);
        }
        // item_memo_add_gallery is built as MemoMakeBinding, and item_memo_gallery in the next
        // case as ItemMemoGalleryBindingImpl.
        case  LAYOUT_ITEMMEMOADDGALLERY: {
          if ("layout/item_memo_add_gallery_0".equals(tag)) {
            return new MemoMakeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_add_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOGALLERY: {
          if ("layout/item_memo_gallery_0".equals(tag)) {
            return new ItemMemoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHCARD: {
          if ("layout/item_month_card_0".equals(tag)) {
            return new ItemMonthCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKDASHBOARD: {
          if ("layout/item_rank_dashboard_0".equals(tag)) {
            return new ItemRankDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERCHIP: {
          if ("layout/item_register_chip_0".equals(tag)) {
            return new ItemRegisterChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_chip is invalid. Received: " + tag);
        }
        // item_remove_memo is built as SelectorItemBindingImpl.
        case  LAYOUT_ITEMREMOVEMEMO: {
          if ("layout/item_remove_memo_0".equals(tag)) {
            return new SelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remove_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCONTENT: {
          if ("layout/item_shop_content_0".equals(tag)) {
            return new ItemShopContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATUSRV: {
          if ("layout/item_status_rv_0".equals(tag)) {
            return new ItemStatusRvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_status_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMETABLECHOICE: {
          if ("layout/item_timetable_choice_0".equals(tag)) {
            return new ItemTimetableChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timetable_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOCALENDAR: {
          if ("layout/item_todo_calendar_0".equals(tag)) {
            return new TodoCalendarEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOCONTENT: {
          if ("layout/item_todo_content_0".equals(tag)) {
            return new ItemTodoContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODOHEADER: {
          if ("layout/item_todo_header_0".equals(tag)) {
            return new ItemTodoHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_todo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATECONTENTVIEW: {
          if ("layout/item_update_content_view_0".equals(tag)) {
            return new UpdateContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGESTATAS: {
          if ("layout/item_usage_statas_0".equals(tag)) {
            return new ItemUsageStatasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_statas is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMBAR: {
          if ("layout/layout_bottom_bar_0".equals(tag)) {
            return new LayoutBottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTTIMEBACKGROUNDITEM: {
          if ("layout/sort_time_background_item_0".equals(tag)) {
            return new SortTimeBackgroundItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_time_background_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTTIMECARDITEM: {
          if ("layout/sort_time_card_item_0".equals(tag)) {
            return new SortTimeCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_time_card_item is invalid. Received: " + tag);
        }
        // timer_play_recycler_item accepts both folders: layout-land/ gives
        // TimerPlayRecyclerItemLandBinding and layout/ gives TimerPlayRecyclerItemBinding.
        case  LAYOUT_TIMERPLAYRECYCLERITEM: {
          if ("layout-land/timer_play_recycler_item_0".equals(tag)) {
            return new TimerPlayRecyclerItemLandBinding(component, view);
          }
          if ("layout/timer_play_recycler_item_0".equals(tag)) {
            return new TimerPlayRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timer_play_recycler_item is invalid. Received: " + tag);
        }
        // Last case, number 79. Its throw, like every other case's, keeps a known layout with an
        // unexpected tag from reaching the null return below.
        case  LAYOUT_TIMETABLETIMEPICKERDIALOG: {
          if ("layout/timetable_time_picker_dialog_0".equals(tag)) {
            return new TimetableTimePickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timetable_time_picker_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from the table. Every value stored there has a case, and
    // each case returns or throws.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null before any lookup. For a
   * known layout it reads only the first view's tag and throws if that tag is null; after that
   * check, a known or unknown layout alike returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below is read only when the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same folding as in the single-view overload: 0 means unknown and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id; a null or unknown tag gives 0. Both
   * folder tags of a layout give the same id, e.g. "layout-land/activity_profile_0" and
   * "layout/activity_profile_0" both return R.layout.activity_profile.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is also the answer for any tag not in the map, so callers see one value for both cases.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // map is built on the first call rather than when this class loads; the JVM runs it once even
    // if several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, and unboxing null to int would throw NullPointerException, so
    // null is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here triggers that holder's static block on first use, so the
    // name table is built only once a name is asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the base adapters library and of hbs.com.jandiview, in that order, so
   * the data binding library can reach the layouts and property names those modules define. Each
   * call builds a new list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new hbs.com.jandiview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class, its initializer runs on the
   * first use of sKeys, not when the outer class loads. Keys 0..40 are dense and each maps to one
   * name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 41 matches the 41 keys, 0 through 40.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Key 0 holds "_all". The named properties follow from 1, sorted by character code, so a
      // capital letter sorts before its lower-case form.
      sKeys.put(0, "_all");
      sKeys.put(1, "chatViewModel");
      sKeys.put(2, "checkTimeViewModel");
      sKeys.put(3, "choiceDate");
      sKeys.put(4, "choiceTimetable");
      sKeys.put(5, "comparePreMonthlyStudyTimePercent");
      sKeys.put(6, "dailyStudyTime");
      sKeys.put(7, "dailyTime");
      sKeys.put(8, "date");
      sKeys.put(9, "day");
      sKeys.put(10, "dayOfWeek");
      sKeys.put(11, "memoItem");
      sKeys.put(12, "memoMakeViewModel");
      sKeys.put(13, "memoRemoveViewModel");
      sKeys.put(14, "month");
      sKeys.put(15, "monthlyStudyTime");
      sKeys.put(16, "nextPlanHtml");
      sKeys.put(17, "position");
      sKeys.put(18, "profileImgObject");
      sKeys.put(19, "rankInfo");
      sKeys.put(20, "skuDetails");
      sKeys.put(21, "studyLevel");
      sKeys.put(22, "studyTimeMount");
      sKeys.put(23, "timeTableBackgroundVM");
      sKeys.put(24, "timeTableCardVM");
      sKeys.put(25, "timeTableInfo");
      sKeys.put(26, "timerInfoItem");
      sKeys.put(27, "todayCalendar");
      sKeys.put(28, "todayPosition");
      sKeys.put(29, "todayStudyColorId");
      sKeys.put(30, "todayStudyProgress");
      sKeys.put(31, "todayStudyTime");
      sKeys.put(32, "todoItem");
      sKeys.put(33, "todoViewModel");
      sKeys.put(34, "totalStudyColorId");
      sKeys.put(35, "userName");
      // viewModel (36) and viewmodel (37) differ only in case, yet they are separate keys with
      // separate numbers; lookups are exact, so each number returns its own spelling.
      sKeys.put(36, "viewModel");
      sKeys.put(37, "viewmodel");
      sKeys.put(38, "weeklyStudyColorId");
      sKeys.put(39, "weeklyStudyProgress");
      // Highest key, 40; convertBrIdToString returns null for any number above it.
      sKeys.put(40, "weeklyStudyTime");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Its keys repeat the tag strings
   * compared in getDataBinder, of the form "layout/<name>_0" or "layout-land/<name>_0". A layout
   * with both folder variants has two keys pointing at the same resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 89 is only the HashMap's starting capacity; the map grows if more keys are put into it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP folds to the case testing
      // this key, so a tag passed to getLayoutId and then into getDataBinder reaches the case that
      // accepts it.
      sKeys.put("layout/activity_add_goal_0", R.layout.activity_add_goal);
      sKeys.put("layout/activity_change_time_table_0", R.layout.activity_change_time_table);
      sKeys.put("layout/activity_check_goal_0", R.layout.activity_check_goal);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_make_memo_0", R.layout.activity_make_memo);
      sKeys.put("layout/activity_make_timetable_0", R.layout.activity_make_timetable);
      // Maps to the same R.layout.activity_make_timetable as the line above, so getLayoutId cannot
      // tell the two variants apart; only getDataBinder does, by comparing the tag.
      sKeys.put("layout-land/activity_make_timetable_0", R.layout.activity_make_timetable);
      sKeys.put("layout/activity_memo_list_0", R.layout.activity_memo_list);
      sKeys.put("layout/activity_open_source_0", R.layout.activity_open_source);
      sKeys.put("layout/activity_option_0", R.layout.activity_option);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout-land/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_read_memo_0", R.layout.activity_read_memo);
      sKeys.put("layout/activity_remove_memo_0", R.layout.activity_remove_memo);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_timetable_0", R.layout.activity_timetable);
      sKeys.put("layout/activity_timetable_update_0", R.layout.activity_timetable_update);
      // The layout-land/ key comes first for activity_todo_register; a HashMap keeps no insertion
      // order, so this changes nothing.
      sKeys.put("layout-land/activity_todo_register_0", R.layout.activity_todo_register);
      sKeys.put("layout/activity_todo_register_0", R.layout.activity_todo_register);
      sKeys.put("layout/activity_todo_update_0", R.layout.activity_todo_update);
      sKeys.put("layout-land/activity_todo_update_0", R.layout.activity_todo_update);
      sKeys.put("layout/activity_usage_0", R.layout.activity_usage);
      sKeys.put("layout/activity_usage_timer_0", R.layout.activity_usage_timer);
      sKeys.put("layout/alarm_detail_bottom_dialog_0", R.layout.alarm_detail_bottom_dialog);
      sKeys.put("layout/bottom_change_profile_name_dialog_0", R.layout.bottom_change_profile_name_dialog);
      sKeys.put("layout/bottom_choice_timetable_dialog_0", R.layout.bottom_choice_timetable_dialog);
      sKeys.put("layout/bottom_date_dialog_0", R.layout.bottom_date_dialog);
      sKeys.put("layout/bottom_share_dialog_0", R.layout.bottom_share_dialog);
      sKeys.put("layout/cardview_update_content_0", R.layout.cardview_update_content);
      sKeys.put("layout/chat_recycler_item_0", R.layout.chat_recycler_item);
      sKeys.put("layout/dialog_add_billing_0", R.layout.dialog_add_billing);
      sKeys.put("layout/dialog_delete_memo_selection_bottom_0", R.layout.dialog_delete_memo_selection_bottom);
      sKeys.put("layout/dialog_image_selection_bottom_0", R.layout.dialog_image_selection_bottom);
      sKeys.put("layout/dialog_link_image_bottom_0", R.layout.dialog_link_image_bottom);
      sKeys.put("layout/dialog_share_timetable_selection_bottom_0", R.layout.dialog_share_timetable_selection_bottom);
      sKeys.put("layout/dialog_time_todo_0", R.layout.dialog_time_todo);
      sKeys.put("layout/dialog_timetable_todo_0", R.layout.dialog_timetable_todo);
      sKeys.put("layout/fragment_activity_screen_0", R.layout.fragment_activity_screen);
      sKeys.put("layout/fragment_add_time_table_0", R.layout.fragment_add_time_table);
      sKeys.put("layout/fragment_change_time_table_0", R.layout.fragment_change_time_table);
      sKeys.put("layout/fragment_check_0", R.layout.fragment_check);
      sKeys.put("layout/fragment_check_study_status_0", R.layout.fragment_check_study_status);
      sKeys.put("layout-land/fragment_check_study_status_0", R.layout.fragment_check_study_status);
      sKeys.put("layout/fragment_check_time_0", R.layout.fragment_check_time);
      sKeys.put("layout-land/fragment_check_time_0", R.layout.fragment_check_time);
      sKeys.put("layout/fragment_goal_0", R.layout.fragment_goal);
      sKeys.put("layout/fragment_memo_0", R.layout.fragment_memo);
      sKeys.put("layout/fragment_option_common_0", R.layout.fragment_option_common);
      sKeys.put("layout/fragment_option_design_0", R.layout.fragment_option_design);
      sKeys.put("layout/fragment_rank_dashboard_0", R.layout.fragment_rank_dashboard);
      sKeys.put("layout/fragment_shop_remove_ad_0", R.layout.fragment_shop_remove_ad);
      // Both fragment_shop_subscribe tags resolve to R.layout.fragment_shop_subscribe; which
      // binding class is built still depends on the tag.
      sKeys.put("layout-land/fragment_shop_subscribe_0", R.layout.fragment_shop_subscribe);
      sKeys.put("layout/fragment_shop_subscribe_0", R.layout.fragment_shop_subscribe);
      sKeys.put("layout/fragment_timetable_0", R.layout.fragment_timetable);
      sKeys.put("layout-land/fragment_timetable_update_0", R.layout.fragment_timetable_update);
      sKeys.put("layout/fragment_timetable_update_0", R.layout.fragment_timetable_update);
      sKeys.put("layout-land/fragment_todo_0", R.layout.fragment_todo);
      sKeys.put("layout/fragment_todo_0", R.layout.fragment_todo);
      sKeys.put("layout/item_activity_plan_0", R.layout.item_activity_plan);
      sKeys.put("layout/item_change_time_table_0", R.layout.item_change_time_table);
      sKeys.put("layout/item_check_app_time_0", R.layout.item_check_app_time);
      sKeys.put("layout/item_check_goal_list_0", R.layout.item_check_goal_list);
      sKeys.put("layout/item_choice_date_0", R.layout.item_choice_date);
      sKeys.put("layout/item_color_picker_0", R.layout.item_color_picker);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_goal_content_day_by_day_0", R.layout.item_goal_content_day_by_day);
      sKeys.put("layout/item_link_todo_timetable_0", R.layout.item_link_todo_timetable);
      sKeys.put("layout/item_memo_0", R.layout.item_memo);
      sKeys.put("layout/item_memo_add_gallery_0", R.layout.item_memo_add_gallery);
      sKeys.put("layout/item_memo_gallery_0", R.layout.item_memo_gallery);
      sKeys.put("layout/item_month_card_0", R.layout.item_month_card);
      sKeys.put("layout/item_rank_dashboard_0", R.layout.item_rank_dashboard);
      sKeys.put("layout/item_register_chip_0", R.layout.item_register_chip);
      sKeys.put("layout/item_remove_memo_0", R.layout.item_remove_memo);
      sKeys.put("layout/item_shop_content_0", R.layout.item_shop_content);
      sKeys.put("layout/item_status_rv_0", R.layout.item_status_rv);
      sKeys.put("layout/item_timetable_choice_0", R.layout.item_timetable_choice);
      sKeys.put("layout/item_todo_calendar_0", R.layout.item_todo_calendar);
      sKeys.put("layout/item_todo_content_0", R.layout.item_todo_content);
      sKeys.put("layout/item_todo_header_0", R.layout.item_todo_header);
      sKeys.put("layout/item_update_content_view_0", R.layout.item_update_content_view);
      sKeys.put("layout/item_usage_statas_0", R.layout.item_usage_statas);
      sKeys.put("layout/layout_bottom_bar_0", R.layout.layout_bottom_bar);
      sKeys.put("layout/sort_time_background_item_0", R.layout.sort_time_background_item);
      sKeys.put("layout/sort_time_card_item_0", R.layout.sort_time_card_item);
      sKeys.put("layout-land/timer_play_recycler_item_0", R.layout.timer_play_recycler_item);
      sKeys.put("layout/timer_play_recycler_item_0", R.layout.timer_play_recycler_item);
      // Last entry. As with INTERNAL_LAYOUT_ID_LOOKUP, a new layout needs its tag added here once
      // for each folder variant, or getLayoutId returns 0 for it.
      sKeys.put("layout/timetable_time_picker_dialog_0", R.layout.timetable_time_picker_dialog);
    }
  }
}
