/*
 * Holds one timetable entry: subject, content, location, a day string, start and end times, alarm
 * text, one-time text, colour and a list index. Every field is a String, int or enum, so
 * Serializable needs no extra code. The two full constructors mark an item as a card. The empty
 * constructor leaves it at the ad view type.
 */
package hbs.com.timetablescreen.model;

import hbs.com.timetablescreen.utils.AppConstants;

import java.io.Serializable;

public class TimeTableItem implements Serializable {


    private String subject;
    private String content;
    private String location;
    private String todayString;
    /**
     * Times are split into separate hour and minute ints with no range check. For example, 9:30 to
     * 10:45 is stored as startHour 9, startMin 30, endHour 10, endMin 45.
     */
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private String alarm;
    private String oneTime;
    /**
     * Only the full constructors switch this to CARD_TYPE, and there is no setter. An item built
     * empty and then filled through setters stays AD_VIEW_TYPE.
     */
    private AppConstants.ViewType viewType = AppConstants.ViewType.AD_VIEW_TYPE;

    /**
     * Has a getter but no setter, so only the full constructors can give it a value.
     */
    private String color;
    /**
     * Stays -1 unless the twelve-argument constructor or setIndex sets it. The eleven-argument and
     * empty constructors keep -1.
     */
    private int index = -1;

    /**
     * Unlike the other getters, this never returns null: a missing alarm reads as an empty string.
     */
    public String getAlarm() {
        if (alarm == null) {
            return "";
        }
        return alarm;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public int getIndex() {
        return index;
    }

    public String getLocation() {
        return location;
    }

    public String getOneTime() {
        return oneTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public String getSubject() {
        return subject;
    }

    public String getTodayString() {
        return todayString;
    }

    public AppConstants.ViewType getViewType() {
        return viewType;
    }

    public void setAlarm(String alrm) {
        this.alarm = alrm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTodayString(String todayString) {
        this.todayString = todayString;
    }

    /**
     * Prints the raw alarm field, so a missing alarm appears as null here, not as the empty string
     * getAlarm gives.
     */
    @Override
    public String toString() {
        return "TimeTableItem{" +
                "subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", location='" + location + '\'' +
                ", todayString='" + todayString + '\'' +
                ", startHour=" + startHour +
                ", startMin=" + startMin +
                ", endHour=" + endHour +
                ", endMin=" + endMin +
                ", alarm='" + alarm + '\'' +
                ", oneTime='" + oneTime + '\'' +
                ", viewType=" + viewType +
                ", color='" + color + '\'' +
                ", index=" + index +
                '}';
    }

    /**
     * Sets every field except index, which stays -1, and marks the item CARD_TYPE.
     */
    public TimeTableItem(String subject, String content, String location, String todayString, int startHour, int startMin, int endHour, int endMin, String alarm, String oneTime, String color) {
        this.subject = subject;
        this.content = content;
        this.location = location;
        this.todayString = todayString;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.alarm = alarm;
        this.oneTime = oneTime;
        this.viewType = AppConstants.ViewType.CARD_TYPE;
        this.color = color;
    }

    /**
     * Same as the constructor above, but also stores index.
     */
    public TimeTableItem(String subject, String content, String location, String todayString, int startHour, int startMin, int endHour, int endMin, String alarm, String oneTime, String color, int index) {
        this.subject = subject;
        this.content = content;
        this.location = location;
        this.todayString = todayString;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.alarm = alarm;
        this.oneTime = oneTime;
        this.viewType = AppConstants.ViewType.CARD_TYPE;
        this.color = color;
        this.index = index;
    }

    /**
     * Leaves strings null, times 0, index -1 and viewType AD_VIEW_TYPE.
     */
    public TimeTableItem() {

    }
}
