package hbs.com.timetablescreen.model

import hbs.com.timetablescreen.utils.BannerType

/**
 * 배너를 표시할때 공부시간, 쉬는시간, 어떤 배너타입인지를 나타냄
 */
data class BannerInfo(
        var studyTime: Int,
        var breakTime: Int,
        var bannerType: BannerType
)
