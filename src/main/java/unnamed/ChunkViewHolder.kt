/*
 * When built, the holder sizes the row's title and text from App and fills the title from the
 * chunk. It also wires a tap that records the chunk in App.currentChunkId and then opens
 * PagerActivity without any extras. formatLabel costs one database query for each call.
 */
package unnamed

import activity.PagerActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.App
import model.Chunk
import res.R

/**
 * Binds one row of layout child_list to its chunk. A tap opens the chunk's page; a label row (id 0)
 * opens nothing.
 */
open class ChunkViewHolder(activity: FragmentActivity, view: View, chunk: Chunk) {
    val app = activity.applicationContext as App
    val titleView: TextView = view.findViewById(R.id.itemTitle)
    val textView: TextView = view.findViewById(R.id.itemText)
    val linkView: View = view.findViewById(R.id.itemLink)
    val highlightView: TextView = view.findViewById(R.id.itemHighlight)

    init {
        titleView.textSize = app.listTitleSize
        titleView.text = chunk.title
        // textView only gets its size here; its text is left to whoever uses the holder.
        textView.textSize = app.listTextSize
        // A non-positive id gets a null listener, so tapping that row does nothing.
        view.setOnClickListener(if (chunk.id > 0) View.OnClickListener {
            App.currentChunkId = chunk.id
            activity.startActivity(Intent(activity, PagerActivity::class.java))
        } else null)
    }

    /** Where the chunk stands: its parent's title, empty at the top level. */
    fun formatLabel(chunk: Chunk): String = app.chunkRepository.findParent(chunk)?.title ?: ""
}
