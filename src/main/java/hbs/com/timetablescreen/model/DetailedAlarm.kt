/*
 * Stores a timetable alarm as a Room entity and implements Parcelable by hand so it can travel
 * between components. writeToParcel writes the six constructor fields as five ints and one string,
 * and Creator.createFromParcel reads them back in exactly the same order; the companion's CREATOR
 * exposes that Creator.
 */
package hbs.com.timetablescreen.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 서비스에서 알람을 깨울때 타임테이블의 정보 타임테이블의 이름과 어떤 알람 셋팅인지 알려주기위해서
 */
@Entity
data class DetailedAlarm(@ColumnInfo(name = "timetable_index") val timetableIndex: Int, @ColumnInfo(name = "timetable_name") var timetableName: String, @ColumnInfo(name = "alarmPower") var alarmPower: Int, @ColumnInfo(name = "alarmTime") var alarmTime: Int, @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "alarm_index") val alarmIndex: Int, @ColumnInfo(name = "sound_number") val soundNumber: Int = 9999999) : Parcelable {
    class Creator : Parcelable.Creator<DetailedAlarm> {
        override fun createFromParcel(parcel: Parcel): DetailedAlarm {
            // Arguments are read in writeToParcel's order; reordering either side silently swaps
            // the int fields.
            return DetailedAlarm(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DetailedAlarm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedAlarm> = Creator()
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timetableIndex)
        parcel.writeString(timetableName)
        parcel.writeInt(alarmPower)
        parcel.writeInt(alarmTime)
        parcel.writeInt(alarmIndex)
        parcel.writeInt(soundNumber)
    }
}
