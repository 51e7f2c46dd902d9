/*
 * Shows a plain list of chunk titles. Each row is inflated from the layout passed to the
 * constructor and must contain a TextView with id android.R.id.text1, which receives the chunk's
 * title.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import model.Chunk

class ChunkListAdapter(
    activity: FragmentActivity,
    private val layoutResId: Int,
    chunkList: ArrayList<Chunk>
)
    : ArrayAdapter<Chunk>(activity, layoutResId, chunkList) {
  private var activity: FragmentActivity = activity
  private var chunks: ArrayList<Chunk> = chunkList

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView

    if (view == null) {
      val inflater = LayoutInflater.from(context)
      // Inflating with a null root means any layout_ attributes on the layout's root element are
      // not applied.
      view = inflater.inflate(layoutResId, null)
    }

    val chunk = getItem(position)

    if (chunk != null) {
      val titleView = view?.findViewById<TextView>(android.R.id.text1)
      // The non-null assertion throws if the layout has no android.R.id.text1 view.
      titleView!!.text = chunk.title
    }

    return view!!
  }


  companion object {
    private val TAG = ChunkListAdapter::class.java.simpleName
  }
}
