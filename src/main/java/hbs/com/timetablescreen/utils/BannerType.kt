package hbs.com.timetablescreen.utils

/**
 * The study-timer presets; CheckTimeFragment stores the name and maps each to its study/break minutes.
 */
enum class BannerType {
    BANNER_0, BANNER_1, BANNER_2, BANNER_3, BANNER_4, BANNER_FREE
}
