package hbs.com.timetablescreen.utils

/**
 * Injected into the home screen and the timetable fragment; it holds no state of its own.
 */
class DialogHelper
