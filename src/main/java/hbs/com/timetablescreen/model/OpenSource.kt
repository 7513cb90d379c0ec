/*
 * Plain data holder that pairs a title and content text with a URL.
 */
package hbs.com.timetablescreen.model

data class OpenSource(
        val title: String,
        val content: String,
        val url: String
)
