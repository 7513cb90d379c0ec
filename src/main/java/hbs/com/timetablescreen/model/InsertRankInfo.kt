package hbs.com.timetablescreen.model

import java.text.SimpleDateFormat
import java.util.Date

/**
 *
 * 타임테이블 통합 시간을 랭킹 데이터베이스에 넣고 등수를 확인하기위해서 보내는 데이터 객체
 *
 * todayStudyTime -> 오늘 공부시간
 * dateAt -> 학습한 날 (기본값은 오늘 날짜, yyyyMMdd)
 * countryCode -> 국가 코드
 */
data class InsertRankInfo(val todayStudyTime: String, val countryCode: String,
                          val dateAt: String = SimpleDateFormat("yyyyMMdd").format(Date())
)
