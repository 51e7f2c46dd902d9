/*
 * Each lookup runs one bound query on the annex table, ordered by id, and maps every row to an
 * Annex. use closes the cursor even if the mapping throws.
 */
package model

import android.database.Cursor
import app.App

/**
 * Reads the law's annexes from App.dbHelper.
 */
class AnnexRepository(private val app: App) {
    /**
     * where is pasted into the SQL, so it must be a column name; only value is bound.
     */
    private fun list(where: String, value: String): ArrayList<Annex> {
        val annexes = ArrayList<Annex>()
        app.dbHelper.readableDatabase
            .rawQuery("SELECT * FROM annex WHERE $where = ? ORDER BY id", arrayOf(value)).use {
                while (it.moveToNext()) annexes.add(fromCursor(it))
            }
        return annexes
    }

    private fun fromCursor(cursor: Cursor) = Annex(
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
        title = cursor.getString(cursor.getColumnIndexOrThrow("title")),
        text = cursor.getString(cursor.getColumnIndexOrThrow("text")),
        date = cursor.getString(cursor.getColumnIndexOrThrow("create_date")),
        type = cursor.getString(cursor.getColumnIndexOrThrow("type")),
    )

    /**
     * null when no annex has that id.
     */
    fun findById(id: Long): Annex? = list("id", id.toString()).firstOrNull()

    /** The annexes of one type ("essential" or "useful"), in order. */
    fun getAnnexesByType(type: String): ArrayList<Annex> = list("type", type)
}
