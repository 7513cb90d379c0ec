package hbs.com.timetablescreen.model

/**
 * One chat message: its text and, for an image message, the image path ("" for none).
 */
data class ChatItem(
    val chatContent: ChatContent
) {
    data class ChatContent(
        val content_text: String,
        val img_path: String
    )
}
