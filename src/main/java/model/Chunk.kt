package model

/**
 * One row of the law's contents: a chapter, a section or an article (level App.articleLevel).
 * text is the page body (HTML for articles); content is the search snippet, with [ ] around the
 * matches.
 */
class Chunk(
    val id: Long = 0,
    val parentId: Long = 0,
    val level: Int = 0,
    var title: String = "",
    val text: String = "",
    val content: String = "",
    var favorite: Int = 0,
)
