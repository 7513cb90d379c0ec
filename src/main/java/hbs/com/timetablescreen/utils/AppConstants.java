/*
 * Shared constants: the runtime permissions the app asks for, a palette of resource ids, and two
 * enums. One enum carries a numeric code, and the other names view kinds with fixed Gson names.
 */
package hbs.com.timetablescreen.utils;

import android.Manifest;

import com.google.gson.annotations.SerializedName;

import hbs.com.timetablescreen.R;

public class AppConstants {
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Index 0 is a drawable and every other entry is a color, so code that reads this array by
     * index gets a different kind of resource at position 0.
     */
    public static final int[] PALETTE_RES_IDS = {
            R.drawable.ic_question, R.color.pastelFleshy,
            R.color.gamgyul, R.color.honey_color, R.color.coral_color,
            R.color.pastelPink, R.color.darkPink, R.color.gamgyul2,
            R.color.bitRed, R.color.darkRed, R.color.bitBlue,
            R.color.superBlut, R.color.darkSky, R.color.cerulean_color,
            R.color.darkBlue, R.color.bitGreen, R.color.observatory_color,
            R.color.lightPurple, R.color.STEEL_PINK
    };

    public enum ItemType{
        ITEM_TYPE(10001);

        int status;

        ItemType(int status){
            this.status = status;
        }

        public int getStatus(){
            return status;
        }
    }

    public enum ViewType {
        /**
         * SerializedName ties each constant to its exact JSON string for Gson, so renaming a
         * constant does not change its serialized form.
         */
        @SerializedName("CARD_TYPE")
        CARD_TYPE,

        @SerializedName("BACKGROUND_TYPE")
        BACKGROUND_TYPE,

        @SerializedName("AD_VIEW_TYPE")
        AD_VIEW_TYPE;
    }
}
