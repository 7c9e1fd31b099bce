package user

/**
 * Keys and addresses shared by the older screens.
 */
object Constant {
    /** Picture paths from the server start with "/" and are appended to this host. */
    const val PICTURE_URL = "https://static.museum-app.example"

    /** The preference key of the login token; Post reads the same key when it builds headers. */
    const val ACCESS_TOKEN = "TOKEN"

    /** The preference key under which the exam in progress is kept as JSON. */
    const val TEST_QUESTION = "TEST_QUESTION"

    /** When true, UrlUtil builds bare paths instead of full addresses. */
    const val IS_TEST = false
}
