/*
 * Shows one annex as a page inside a pager: newInstance packs the id, page position and page count
 * into arguments, onCreate reads them back, and onCreateView looks the annex up in the app's
 * repository and fills in the title, body and date. The previous and next buttons move the host's
 * pager one page either way. The title bar and back button both return to the annex list. Page
 * moves cast the host to AnnexPagerActivity, so this fragment must be hosted there.
 */
package app.annex.ui

import activity.AnnexActivity
import activity.AnnexPagerActivity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.App
import model.Annex
import res.R

/**
 * Annex page fragment.
 * Display annex screen.
 */
open class AnnexFragment : Fragment() {

    private lateinit var app: App

    /**
     * Filled from the arguments in onCreate and stays 0 when no arguments were set; together with
     * position and count it drives the lookup and which navigation buttons appear.
     */
    private var argId: Long = 0
    private var position: Int = 0
    private var count: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Kept for the repository and text size settings used in onCreateView; the host's
        // application must be an App.
        app = activity?.application as App
        val args = arguments
        if (args != null) {
            argId = args.getLong("arg_id", 0L)
            position = args.getInt("arg_position", 0)
            count = args.getInt("arg_count", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate fragment layout
        val view = inflater.inflate(R.layout.pg_annex, container, false)

        // load annex
        val annex: Annex? = app.annexRepository.findById(argId)
        // When the lookup returns null, the inflated layout is returned with no buttons bound and
        // no text filled in.
        if (annex != null) {
            // bind UI controls events
            bindTitleBar(view) // bind title bar
            bindNavButtons(view) // bind navigation buttons

            // show annex title
            val titleView = view.findViewById<TextView>(R.id.itemTitle)
            titleView.setTextSize(app.listTitleSize)
            titleView.text = annex.title

            // show annex body text
            val bodyView = view.findViewById<TextView>(R.id.itemBody)
            // An empty body is set to GONE, so it takes no space in the layout.
            if (annex.text.length > 0) {
                bodyView.text = annex.text
                bodyView.setTextSize(app.textSize)
                bodyView.visibility = View.VISIBLE
            } else bodyView.visibility = View.GONE

            // show annex date
            val dateView = view.findViewById<TextView>(R.id.itemParentTitle)
            val date: String = annex.date
            if (date.length > 0) {
                // Reorders characters 6–7, 4–5 and 0–3 with dots between them, so "abcdefgh"
                // becomes "gh.ef.abcd"; a non-empty date shorter than 8 characters makes
                // subSequence throw.
                dateView.text = String.format("%s.%s.%s",
                        date.subSequence(6, 8),
                        date.subSequence(4, 6),
                        date.subSequence(0, 4))
                dateView.setTextSize(app.subTitleSize)
                dateView.visibility = View.VISIBLE
            } else dateView.visibility = View.GONE

            // hide description
            view.findViewById<TextView>(R.id.desc).visibility = View.GONE
        }

        return view
    }

    /**
     * Bind navigation buttons to controls.
     *
     * @param view fragment base view
     */
    private fun bindNavButtons(view: View) {
        // bind to 'prev page' navigation button
        val prevBtn = view.findViewById<ImageButton>(R.id.iconPrev)
        // The first page has nothing before it, so its button is removed rather than given a
        // listener.
        if (position == 0) prevBtn.visibility = View.GONE
        else prevBtn.setOnClickListener { v -> onPrevClicked(v) }

        // bind to 'next page' navigation button
        val nextBtn = view.findViewById<ImageButton>(R.id.iconNext)
        // With count 3 the last page is position 2, so Next is hidden there; with count 1 both
        // buttons are hidden; if count stayed 0, count - 1 is -1 and Next is never hidden.
        if (position == count - 1) nextBtn.visibility = View.GONE
        else nextBtn.setOnClickListener { v -> onNextClicked(v) }
    }

    private fun bindTitleBar(view: View) {
        val titleView: TextView = view.findViewById(R.id.parentTitle)
        titleView.setTextSize(app.textSize)

        // initialize title text
        titleView.visibility = View.VISIBLE
        titleView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Other modes keep the title text from the layout.
        if (App.currentMode == 8) {
            titleView.text = resources.getString(R.string.bookmarks)
        } else if (App.currentMode == 9) {
            titleView.text = resources.getString(R.string.annexes)
        }
        titleView.setOnClickListener { v -> onTitleClicked(v) }

        // bind back button
        view.findViewById<ImageButton>(R.id.iconBack)
                .setOnClickListener { v -> onBackClicked(v) }
    }

    /**
     * Setting the pager's current item makes it show the neighbouring fragment; the cast fails if
     * any other activity hosts this fragment.
     */
    private fun showPage(pageIndex: Int) {
        (activity as AnnexPagerActivity).itemPager.setCurrentItem(pageIndex)
    }

    /**
     * Navigate to previous page.
     */
    private fun onPrevClicked(view: View) {
        showPage(position - 1)
    }

    /**
     * Navigate to next page.
     */
    private fun onNextClicked(view: View) {
        showPage(position + 1)
    }

    private fun onTitleClicked(view: View) {
        openAnnex()
    }

    private fun onBackClicked(view: View) {
        openAnnex()
    }

    private fun openAnnex() {
        // start list-based activity
        val intent = Intent(activity, AnnexActivity::class.java)
        // If AnnexActivity is already in the task, the activities above it are finished, so going
        // back to the list does not stack a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("arg_position", position)
        startActivity(intent)
    }

    companion object {

        private val TAG = AnnexFragment::class.java.simpleName

        /**
         * Create annex page fragment.
         *
         * @param argId annex id
         * @param position page position
         * @param count total pages count
         * @return page fragment
         */
        fun newInstance(argId: Long, position: Int, count: Int): AnnexFragment {
            // The values travel in an arguments Bundle, so the system can recreate the fragment
            // with them after it has been destroyed.
            val fragment = AnnexFragment()
            val args = Bundle()
            args.putLong("arg_id", argId)
            args.putInt("arg_position", position)
            args.putInt("arg_count", count)
            fragment.arguments = args
            return fragment
        }
    }
}
