package hbs.com.timetablescreen.model

/**
 * 공통 시간 객체 시, 분, 초
 */
data class CommonTime(
        val hour: Int,
        val min: Int,
        val second: Int
)
