/*
 * Lists Annex items as rows that show a title and an optional reformatted date, and opens the
 * annex pager when a row is tapped. getView reuses or inflates annex_item rows and passes each one
 * to AnnexViewHolder, whose init block fills and sizes the text views from App settings. A tap
 * stores the annex id in App.currentAnnexId and then starts AnnexPagerActivity, where
 * AnnexPagerAdapter reads that id to find the selected annex.
 */
package app.adapters

import activity.AnnexPagerActivity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.App
import res.R
import model.Annex

open class AnnexListAdapter(
  activity: FragmentActivity,
  layoutRes: Int,
  annexList: ArrayList<Annex>
) : ArrayAdapter<Annex>(activity, layoutRes, annexList) {
  /**
   * Supplies the listTitleSize and subTitleSize values applied to every row.
   */
  val app = activity.applicationContext as App
  private var activity: FragmentActivity = activity
  private var annexes = annexList

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView

    if (view == null) {
      val inflater = LayoutInflater.from(context)
      view = inflater.inflate(R.layout.annex_item, parent, false)
    }
    val annex = getItem(position)

    if (annex != null) {
      // The holder is built only for the work done in its init block and is not kept, so every
      // call rebinds the row from scratch.
      AnnexViewHolder(view!!, annex, position)
      // The listener is replaced on every bind, so a recycled row always opens the annex it
      // currently shows.
      view.setOnClickListener { onAnnexClick(annex, it) }
    }

    return view!!
  }


  private inner class AnnexViewHolder(view: View, annex: Annex,
                                      position: Int) {
    val titleView: TextView = view.findViewById(R.id.itemTitle)
    val dateView: TextView = view.findViewById(R.id.itemCreateDate)

    init {
      titleView.setTextSize(app.listTitleSize)
      titleView.text = annex.title
      val date = annex.date

      // An empty date hides the date view, so a recycled row never keeps the previous item's date.
      if (date.isNotEmpty()) {
        // yyyyMMdd -> dd.MM.yyyy
        val formattedDate = String.format("%s.%s.%s",
                                          date.subSequence(6, 8),
                                          date.subSequence(4, 6),
                                          date.subSequence(0, 4))
        dateView.text = formattedDate
        dateView.setTextSize(app.subTitleSize)
        dateView.visibility = View.VISIBLE
      } else {
        dateView.visibility = View.GONE
      }
    }
  }


  private fun onAnnexClick(annex: Annex, view: View) {
    // This must be set before the activity starts, because AnnexPagerAdapter reads it once when it
    // is constructed.
    App.currentAnnexId = annex.id
    val intent = Intent(activity, AnnexPagerActivity::class.java)
    // If AnnexPagerActivity is already on the back stack, the activities above it are cleared and
    // that instance is reused.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    activity.startActivity(intent)
  }

  fun refresh() {
    notifyDataSetChanged()
  }

  companion object {
    private val TAG = AnnexListAdapter::class.java.simpleName
  }
}
