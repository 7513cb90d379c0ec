package hbs.com.timetablescreen.utils

import android.content.Context

/**
 * Tells which of the app's two languages the current locale falls under.
 */
object LocaleHelper {

    enum class Language {
        KOREA, ENGLISH
    }

    /**
     * Korean locales give KOREA; every other locale is shown in English.
     */
    fun getLanguage(context: Context): Language =
        if (context.getCurrentLocale().language == "ko") Language.KOREA else Language.ENGLISH
}
