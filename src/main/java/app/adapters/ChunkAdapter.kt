/*
 * Renders Chunk items in child_list rows through ChunkViewHolder. bindChunk and findPosition are
 * open, so subclasses such as HtmlChunkAdapter can change how a row is drawn and which list is
 * searched. setChunks replaces the adapter's items with a new list. The chunks field keeps the
 * list that was passed to the constructor.
 */
package app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import app.App
import res.R
import model.Chunk
import unnamed.ChunkViewHolder

open class ChunkAdapter(
    activity: FragmentActivity,
    layoutId: Int,
    chunkList: ArrayList<Chunk>)
    : ArrayAdapter<Chunk>(activity, layoutId, chunkList) {
  fun setChunks(chunkList: ArrayList<Chunk>) {
    // Clearing first makes the new list replace the old items rather than add to them.
    clear()
    addAll(chunkList)
    notifyDataSetChanged()
  }

  private var activity: FragmentActivity = activity
  open val chunks: ArrayList<Chunk> = chunkList
  private val app = activity.applicationContext as App

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView

    if (view == null) {
      val inflater = LayoutInflater.from(context)
      view = inflater.inflate(R.layout.child_list, parent, false)
    }
    val chunk = getItem(position)

    if (chunk != null) {
      // Rendering goes through the overridable bindChunk instead of building the holder directly,
      // so subclasses control the row content.
      bindChunk(view!!, chunk)
    }

    return view!!
  }

  open fun bindChunk(view: View, chunk: Chunk) {
    ChunkViewHolder(activity, view, chunk)
  }


  /**
   * Returns the index of the first chunk whose id equals key, searching whichever chunks list is
   * in effect, including a subclass override.
   */
  open fun findPosition(key: Long): Int {
    if (chunks.size > 0) {
      val size = chunks.size

      for (i in 0 until size) {
        val element = chunks[i]

        if (element.id == key)
          return i
      }
    }
    // A missing id is logged and then reported as 0, which is the same result as a match at the
    // first row.
    Log.e(TAG, "Item NOT FOUND in parent childs")
    return 0
  }

  companion object {
    private val TAG = ChunkAdapter::class.java.simpleName
  }
}
