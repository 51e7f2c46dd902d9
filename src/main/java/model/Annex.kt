package model

/**
 * An annex of the law. date is yyyyMMdd, or empty; type is "essential" or "useful".
 */
class Annex(
    val id: Long,
    val title: String,
    val text: String,
    val date: String,
    val type: String,
)
