/*
 * Builds ordinary SQLite cursors for a database and, when logging is switched on, writes each
 * query to the error log first.
 */
package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.util.Log

class DebugCursorFactory : SQLiteDatabase.CursorFactory {

    /**
     * Create new debug cursor factory.
     */
    constructor(log: Boolean) {
        // logEnabled lives in the companion object, so this sets it for every instance, including
        // ones made with the no-argument constructor.
        logEnabled = log
    }

    /**
     * Create new debug cursor factory.
     */
    constructor()

    override fun newCursor(db: SQLiteDatabase, masterQuery: SQLiteCursorDriver,
                           editTable: String?, query: SQLiteQuery): Cursor {
        if (logEnabled)
            Log.e(TAG, query.toString())
        return SQLiteCursor(masterQuery, editTable, query)
    }

    companion object {

        private var logEnabled: Boolean = false

        private val TAG = DebugCursorFactory::class.java.simpleName
    }
}
