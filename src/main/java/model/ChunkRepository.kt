/*
 * Turns rows of the chunk table, and of its full-text index chunk_fts for search, into Chunk
 * objects, and writes back only the favourite flag. Every call asks app.dbHelper for the writable
 * database, so the first call also builds the database. queryChunks hands a live Cursor to the
 * caller, who must close it; the list queries close their cursor themselves.
 */
package model

import android.content.ContentValues
import android.database.Cursor
import app.App

/**
 * Reads and updates the law's contents in App.dbHelper.
 */
class ChunkRepository(private val app: App) {
    /**
     * This is a getter, not a stored value: each use fetches writableDatabase, which
     * SQLiteOpenHelper opens once and then returns the same instance while it stays open.
     */
    private val db get() = app.dbHelper.writableDatabase

    /**
     * The rows of a contents mode, with the _id column that CursorAdapter needs: 1 the
     * favourites, 2 and 3 the level that App.modeLevels gives, 4 the articles, any other the top
     * level.
     */
    fun queryChunks(mode: Int): Cursor {
        // With the default modeLevels mapping 2 to 1, mode 2 lists level 1. A mode missing from
        // the map gets level -1. Every value is bound as a string.
        val (where, value) = when (mode) {
            1 -> "favorite = ?" to 1
            2, 3 -> "level = ?" to (App.modeLevels[mode] ?: -1)
            4 -> "level = ?" to App.articleLevel
            else -> "parent_id = ?" to 0
        }
        // Aliasing id as _id still leaves the original id column in *, which fromCursor reads.
        return db.rawQuery("SELECT id AS _id, * FROM chunk WHERE $where ORDER BY id", arrayOf(value.toString()))
    }

    fun fromCursor(cursor: Cursor): Chunk {
        // A missing column and a NULL value both read as "", so plain queries without a snippet
        // give content "".
        fun text(name: String) = cursor.getColumnIndex(name).let { if (it < 0) "" else cursor.getString(it) ?: "" }
        return Chunk(
            id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            parentId = cursor.getLong(cursor.getColumnIndexOrThrow("parent_id")),
            level = cursor.getInt(cursor.getColumnIndexOrThrow("level")),
            title = text("title"),
            text = text("text"),
            content = text("content"),
            favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite")),
        )
    }

    private fun list(sql: String, vararg args: Any): ArrayList<Chunk> {
        val chunks = ArrayList<Chunk>()
        // Every argument is bound as its string form; for example, the id 10100L becomes "10100".
        db.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use {
            while (it.moveToNext()) chunks.add(fromCursor(it))
        }
        return chunks
    }

    fun findById(id: Long): Chunk? = list("SELECT * FROM chunk WHERE id = ?", id).firstOrNull()

    /** The parent row, or null at the top level. */
    fun findParent(chunk: Chunk): Chunk? = findById(chunk.parentId)

    /** The chunk's own children. */
    fun getChildren(chunk: Chunk): ArrayList<Chunk> =
        list("SELECT * FROM chunk WHERE parent_id = ? ORDER BY id", chunk.id)

    /** The chunks that share the chunk's parent, the chunk among them. */
    fun getSiblings(chunk: Chunk): ArrayList<Chunk> =
        list("SELECT * FROM chunk WHERE parent_id = ? ORDER BY id", chunk.parentId)

    /**
     * The chunks whose title or text hold every word of the query (as a word prefix), in order,
     * each with its snippet in content. A blank query finds nothing.
     */
    fun findBySearchQuery(query: String): ArrayList<Chunk> {
        // Double quotes are removed so that a word cannot break out of the phrase it is wrapped
        // in. For example, lend "bo becomes the terms "lend*" "bo*", and FTS requires both terms.
        val words = query.replace("\"", " ").trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return ArrayList()
        // Joining on docid pairs each index hit with its chunk row; snippet wraps matches in [ ]
        // and marks cut text with ...
        return list(
            "SELECT chunk.*, snippet(chunk_fts, '[', ']', '...') AS content FROM chunk_fts " +
                "JOIN chunk ON chunk.id = chunk_fts.docid WHERE chunk_fts MATCH ? ORDER BY chunk.id",
            words.joinToString(" ") { "\"$it*\"" },
        )
    }

    /** Stores the chunk's favourite flag. */
    fun update(chunk: Chunk) {
        val values = ContentValues()
        values.put("favorite", chunk.favorite)
        // Only favorite is written; a changed title on the object is never stored.
        db.update("chunk", values, "id = ?", arrayOf(chunk.id.toString()))
    }
}
