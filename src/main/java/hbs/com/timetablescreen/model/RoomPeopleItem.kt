/*
 * Pairs a room hash with a reassignable array of user strings.
 */
package hbs.com.timetablescreen.model

data class RoomPeopleItem (
        val roomHash:String,
        var roomUser:Array<String>
)
