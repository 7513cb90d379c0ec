package hbs.com.timetablescreen.model

/**
 * 타임테이블 item 에서 설정된 알람의 설정들
 */
object DetailAlarmConfiguration {

    // 설정된 알람의 깊이를 지정하기위해 사용하는 변수
    const val SUPER_MODE = 0
    const val NORMAL_MODE = 1
    /**
     * Sentinel meaning no level is set; it matches the default soundNumber in DetailedAlarm.
     */
    const val NONE = 9999999

    // 설정된 알람시간이 언제 뜰것인지에 대한 변수 즉시, 5분전, 10분전
    const val ON_TIME = 0
    const val AGO_5MIN = 1
    const val AGO_10MIN = 2

}
