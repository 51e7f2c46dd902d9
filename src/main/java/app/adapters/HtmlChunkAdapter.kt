/*
 * Variant of ChunkAdapter for highlighted results. It routes every row through HtmlChunkHolder,
 * which runs after ChunkViewHolder's own setup and then rewrites its views. Each row shows a
 * highlight label and then either a highlighted title or a highlighted excerpt. The link and
 * highlight colours are turned into hex strings once, when the adapter is constructed.
 */
package app.adapters

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.App
import res.R
import app.billing.TextFormatter
import model.Chunk
import unnamed.ChunkViewHolder

class HtmlChunkAdapter(activity: FragmentActivity, layoutId: Int, chunkList: ArrayList<Chunk>)
    : ChunkAdapter(activity, layoutId, chunkList) {
  private var activity: FragmentActivity = activity
  override val chunks: ArrayList<Chunk> = chunkList
  /**
   * toHexString turns the ARGB colour int into hex, so an opaque red 0xFFFF0000 becomes
   * "#ffff0000".
   */
  val linkColor = "#" + Integer.toHexString(
    ContextCompat.getColor(activity, R.color.link)
  )
  val highlightColor = "#" + Integer.toHexString(
    ContextCompat.getColor(activity, R.color.highlight)
  )

  override fun bindChunk(view: View, chunk: Chunk) {
    HtmlChunkHolder(view, chunk)
  }

  private inner class HtmlChunkHolder(view: View, chunk: Chunk)
      : ChunkViewHolder(activity, view, chunk) {
    init {
      // Every row hides the link view and shows the highlight label, whatever the base holder set.
      linkView.visibility = View.GONE
      highlightView.visibility = View.VISIBLE
      highlightView.setText(formatLabel(chunk))
      highlightView.setTextSize(app.subTitleSize)
      titleView.setTextSize(app.titleSize)
      titleView.text = chunk.title
      // The excerpt starts hidden and is shown again only in the excerpt branch below, so recycled
      // rows do not keep an old excerpt.
      textView.visibility = View.GONE

      // When App.isLoaded is true, only the title is highlighted. Otherwise the content is
      // rendered as HTML with the two colours.
      if (App.isLoaded) {
        val title = TextFormatter.highlightMatches(chunk.title, this@HtmlChunkAdapter.context)
        // A null result leaves the plain title that was set above.
        if (title != null) {
          titleView.text = title
        }
      } else {
        val html = TextFormatter.formatHighlightedText(chunk.content,
                                                       highlightColor, linkColor)
        @Suppress("DEPRECATION")
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val source = spanned.toString()
        // Removing the dots lets an excerpt such as "...abc..." be compared as "abc" against the
        // title.
        val abbreviated = source.replace("...", "")

        // When the excerpt is already part of the title, the highlighted text replaces the title,
        // so the same words are not shown twice.
        if (chunk.title.contains(abbreviated)) {
          titleView.text = spanned
        } else {
          textView.setTextSize(app.listTextSize)
          // The height is reset to WRAP_CONTENT so the excerpt takes as many lines as its text
          // needs.
          textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
          textView.text = spanned
          textView.visibility = View.VISIBLE
        }
      }
    }
  }


  companion object {
    private val TAG = HtmlChunkAdapter::class.java.simpleName
  }
}
