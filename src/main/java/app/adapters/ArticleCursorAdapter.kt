/*
 * Binds the rows of a database cursor to child_list views on the main screen. CursorAdapter calls
 * newView only when no recycled view is available, and calls bindView for every row with the
 * cursor already moved to that row. Each row is then turned into a chunk through
 * chunkRepository.fromCursor and drawn by ChunkViewHolder.
 */
package app.adapters

import activity.MainActivity
import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import app.App
import res.R
import unnamed.ChunkViewHolder

open class ArticleCursorAdapter(private var activity: MainActivity, cursor: Cursor)
  : CursorAdapter(activity, cursor, 0) {
  private val app: App = activity.applicationContext as App
  private val articlePrefix = activity.getString(R.string.article_prefix)

  override fun bindView(view: View, context: Context?, cursor: Cursor?) {
    if (cursor != null) {
      val chunk = app.chunkRepository.fromCursor(cursor)
      ChunkViewHolder(activity, view, chunk)
    }
  }

  override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View {
    val inflater = LayoutInflater.from(context)
    // attachToRoot is false because the list view adds the row itself.
    val view = inflater.inflate(R.layout.child_list, parent, false)
    return view
  }
}
