/*
 * Holds one room's descriptive fields as a mutable value with generated equality, copy and
 * toString.
 */
package hbs.com.timetablescreen.model

data class RoomItem (
        var roomName:String,
        var roomHash:String,
        var roomSubject:String,
        var makeDate:String,
        var roomOwner:String,
        var roomNumOfPeople:Int,
        var isMission:Boolean,
        var limitTime:Int,
        var limitDate:String
)
