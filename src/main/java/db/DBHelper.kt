/*
 * Opens the database App.dbName at schema version 1 and, only when the file is first created,
 * fills it from the raw SQL script.
 */
package db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.App
import app.db.cursor.DebugCursorFactory

/**
 * The law's database. It is built on first use from the raw SQL file named after App.lawName:
 * each statement ends with ";" at the end of a line.
 */
class DBHelper(private val app: App) :
    SQLiteOpenHelper(app, App.dbName, DebugCursorFactory(App.isDebug), 1) {
    override fun onCreate(db: SQLiteDatabase) {
        val sql = app.openRawStream().bufferedReader().use { it.readText() }
        // execSQL runs one statement per call, hence the split; blank pieces, such as the text
        // after the last ";", are skipped.
        for (statement in sql.split(Regex(";\\s*\\n"))) {
            if (statement.isNotBlank()) db.execSQL(statement)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
