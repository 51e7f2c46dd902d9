/*
 * Shows one chunk, loaded by id from the app's chunk repository, as a page inside PagerActivity.
 * The page holds a header title, a back link, the body text, a list of children that may be
 * followed by the chunk's siblings, prev/next buttons, and, at article level, favorite, share and
 * copy actions. newInstance stores the id, the page position and the page count in the arguments,
 * onCreate reads them, and onCreateView looks up the chunk and runs the bind steps. Many choices
 * depend on static App state such as currentMode, currentChunkId, articleLevel and searchQuery.
 * Numeric links in article HTML open annex popups, and onDestroyView closes the latest popup.
 */
package app.annex.ui

import activity.PagerActivity
import app.adapters.ChunkAdapter
import app.App
import model.Annex
import model.Chunk
import res.R
import app.billing.TextFormatter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The host activity must be a PagerActivity, because bindChildList and goToPage cast it and the
 * cast throws otherwise.
 */
class ChunkFragment : Fragment() {

    /**
     * Receives the displayed chunk when the back link or the back icon is tapped. No default
     * listener exists, so those taps do nothing until setListener is called.
     */
    interface ChunkListener {
        fun onChunkSelected(chunk: Chunk)
    }

    /**
     * Stays 0 when the arguments lack the id. The lookup in onCreateView then runs with id 0.
     */
    private var chunkId: Long = 0
    /**
     * This page's index in the pager. It is compared with count to hide the prev and next buttons
     * at the two ends.
     */
    private var position: Int = 0
    private var count: Int = 0

    private lateinit var app: App

    /**
     * Holds only the most recently created popup, which dismissPopup and the close row act on.
     */
    private var popupWindow: PopupWindow? = null
    private var listener: ChunkListener? = null

    // Parent titles cached by parent id
    private val parentTitles = mutableMapOf<Long, String>()

    /**
     * The options menu flag and the App reference are set before the arguments are read. Every
     * argument falls back to 0 when its key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cast throws if the application is not an App.
        app = activity?.application as App

        // With no arguments bundle, all three fields stay 0. position 0 hides the prev button, and
        // count 0 makes count - 1 equal -1, so the next button stays visible.
        arguments?.let {
            chunkId = it.getLong(ARG_ID, 0)
            position = it.getInt(ARG_POSITION, 0)
            count = it.getInt(ARG_COUNT, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chunk, container, false)
        val headerView = View.inflate(context, R.layout.chunk_header, null)
        val listView = view.findViewById<ListView>(R.id.itemChilds)
        // The header is added as not selectable, so it takes list position 0. Every adapter index
        // is therefore shifted by headerViewsCount.
        listView.addHeaderView(headerView, null, false)

        // When no chunk has this id, the bind steps are skipped and the inflated layout is
        // returned as it is.
        val chunk = app.chunkRepository.findById(chunkId)

        // bindTitle searches the header view, because itemTitle is looked up there. The other
        // steps search the fragment's root view.
        chunk?.let {
            bindChildList(view, it, headerView, listView)
            bindTitle(headerView, it)
            bindParentTitle(view, it)
            bindPositionTitle(view, it)
            bindBody(view, it)
            bindParentLink(view, it)
            bindNavButtons(view)
            bindFavoriteButton(view, it)
            bindShareButtons(view, it)
        }

        return view
    }

    /**
     * Closing the popup here means a popup opened from this page does not outlive the page's view.
     */
    override fun onDestroyView() {
        dismissPopup()
        super.onDestroyView()
    }

    private fun bindChildList(view: View, chunk: Chunk, headerView: View, listView: ListView) {
        // The children list is extended in place below with a label row and the siblings.
        var list = app.chunkRepository.getChildren(chunk)

        // Following chunks and the label row are added only for levels below articleLevel - 1.
        // Deeper chunks list their children alone.
        if (chunk.level < App.articleLevel - 1) {
            val listSameParent = app.chunkRepository.getSiblings(chunk)
            val title = headerView.findViewById<TextView>(R.id.itemGotoArticles)
            // The label row is added only when both the children and the siblings are non-empty.
            // Otherwise the header link becomes INVISIBLE, which still keeps its space, and any
            // siblings are appended with no label.
            if (listSameParent.isNotEmpty() && list.isNotEmpty()) {
                // Label row separating the children from the following chunks
                val chunkEmpty = Chunk()
                chunkEmpty.title = "${app.resources.getString(R.string.goto_articles)}:"
                list.add(chunkEmpty)
                // Example: with 3 children, loadedSize is 4 after the label is added. List
                // positions then run header 0, children 1 to 3, label 4, so loadedSize + 1 = 5 is
                // the first sibling.
                val loadedSize = list.size
                title.textSize = app.listTitleSize
                title.visibility = View.VISIBLE
                title.layoutParams.height = LayoutParams.WRAP_CONTENT
                title.setOnClickListener { listView.smoothScrollToPosition(loadedSize + 1) }
            } else {
                title.visibility = View.INVISIBLE
            }
            list.addAll(listSameParent)
        }

        // When the fragment is detached, activity is null, so no adapter is set and no jump
        // happens.
        activity?.let {
            val chunkAdapter = ChunkAdapter(it, R.layout.chunk_item, list)
            listView.adapter = chunkAdapter

            (it as PagerActivity).let { pagerActivity ->
                val childChunkId = pagerActivity.childId
                // Jumps to the remembered child only on the page whose chunk id matches
                // currentChunkId. childId is then reset to 0 so the jump happens once.
                if (childChunkId > 0 && chunk.id == App.currentChunkId) {
                    val childPosition = chunkAdapter.findPosition(childChunkId)
                    // setSelection counts the header. A child at adapter index 2 is therefore
                    // selected at list position 3.
                    listView.setSelection(childPosition + listView.headerViewsCount)
                    pagerActivity.childId = 0
                }
            }
        }
    }

    /**
     * Empty text hides the body with GONE, so it takes no space. Only article-level text is parsed
     * as HTML. Text at other levels is shown literally, tags included.
     */
    private fun bindBody(view: View, chunk: Chunk) {
        val itemBody = view.findViewById<TextView>(R.id.itemBody)

        if (chunk.text.isNotEmpty()) {
            itemBody.visibility = View.VISIBLE
            itemBody.layoutParams.height = LayoutParams.WRAP_CONTENT
            itemBody.textSize = app.textSize
            if (chunk.level == App.articleLevel) {
                setHtmlText(itemBody, chunk.text)
            } else {
                itemBody.text = chunk.text
            }
        } else {
            itemBody.visibility = View.GONE
        }
    }

    /**
     * The spanned result is copied into a SpannableStringBuilder so its URLSpans can be replaced.
     * LinkMovementMethod is what lets the ClickableSpans receive taps.
     */
    private fun setHtmlText(htmlTextView: TextView, htmlText: String) {
        val spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        val spannedTv = SpannableStringBuilder(spanned)

        val spans = spannedTv.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            replaceUrlSpan(spannedTv, span)
        }

        htmlTextView.text = spannedTv
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    // Links carry an annex id; clicking one shows that annex in a popup
    private fun replaceUrlSpan(spannedTv: SpannableStringBuilder, span: URLSpan) {
        // The link target is parsed as a Long. Non-numeric targets and ids that have no annex do
        // nothing on tap. The original URLSpan is removed, so no browser opens either way.
        val needSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = span.url
                url.toLongOrNull()?.let {
                    val annex = app.annexRepository.findById(it)
                    annex?.let {
                        showPopup(widget, it)
                    }
                }
            }
        }

        // The new span takes the old span's range and flags before the old span is removed, so it
        // covers exactly the same linked text.
        val start = spannedTv.getSpanStart(span)
        val end = spannedTv.getSpanEnd(span)
        val flags = spannedTv.getSpanFlags(span)
        spannedTv.setSpan(needSpan, start, end, flags)
        spannedTv.removeSpan(span)
    }

    /**
     * Shown only when App.isOpen is true and the chunk is at article level. Its text comes from
     * getParentTitle, which may be an empty string.
     */
    private fun bindParentLink(view: View, chunk: Chunk) {
        val parentTitle = view.findViewById<TextView>(R.id.itemParentTitle)

        if (App.isOpen && chunk.level == App.articleLevel) {
            parentTitle.visibility = View.VISIBLE
            parentTitle.textSize = app.subTitleSize
            parentTitle.text = getParentTitle(chunk)
        } else {
            parentTitle.visibility = View.GONE
        }
    }

    private fun bindPositionTitle(view: View, chunk: Chunk) {
        val positionTitle = view.findViewById<TextView>(R.id.itemToPositionTitle)

        // The position link is shown only when currentMode is 1, 4 or 200.
        if (arrayOf(1, 4, 200).contains(App.currentMode)) {
            positionTitle.visibility = View.VISIBLE
            positionTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            positionTitle.textSize = app.textSize
            positionTitle.setOnClickListener {
                // Clearing currentMode and recording this chunk's id lets the restarted
                // PagerActivity open at this chunk. CLEAR_TOP drops activities stacked above it.
                App.currentChunkId = chunk.id
                App.currentMode = 0

                val i = Intent(activity, PagerActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
        } else {
            positionTitle.visibility = View.GONE
        }
    }

    /**
     * A title left over from an earlier bind is not cleared here. The check below only fills the
     * title in when it is empty.
     */
    private fun bindTitle(view: View, chunk: Chunk) {
        val itemTitle = view.findViewById<TextView>(R.id.itemTitle)
        itemTitle.textSize = app.listTitleSize

        // The highlighted title is used only when currentMode is 200 and a search query is
        // set.
        if (App.currentMode == 200 && App.searchQuery != "") {
            context?.let {
                TextFormatter.highlightMatches(chunk.title, it)?.let {
                    itemTitle.text = it
                }
            }
        }

        // Falls back to the plain title whenever the highlight branch set nothing. That happens
        // when the mode or query doesn't match, when context is null, or when highlightMatches
        // returns null.
        if (itemTitle.text.isEmpty()) {
            itemTitle.text = chunk.title
        }
    }

    /**
     * The when branches are checked in order. Modes 2 and 3 use their back text only when the
     * chunk's level equals the level configured for that mode, and a missing map entry yields -1.
     * Every other case shows the parent's title when the parent id is above 0, and the contents
     * text when there is no parent or its id is 0 or less.
     */
    private fun bindParentTitle(view: View, chunk: Chunk) {
        val parentTitle = view.findViewById<TextView>(R.id.parentTitle)
        parentTitle.visibility = View.VISIBLE
        parentTitle.layoutParams.height = LayoutParams.WRAP_CONTENT
        parentTitle.textSize = app.listTextSize
        parentTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        when {
            App.currentMode == 1 -> parentTitle.text = resources.getString(R.string.back_to_mode_1)
            App.currentMode == 2 && chunk.level == App.modeLevels.getOrDefault(2, -1)
            -> parentTitle.text = resources.getString(R.string.back_to_mode_2)
            App.currentMode == 3 && chunk.level == App.modeLevels.getOrDefault(3, -1)
            -> parentTitle.text = resources.getString(R.string.back_to_mode_3)
            App.currentMode == 4 -> parentTitle.text = resources.getString(R.string.back_to_mode_4)
            App.currentMode == 200 -> parentTitle.text = resources.getString(R.string.back_to_search)
            else -> app.chunkRepository.findParent(chunk)?.let {
                if (it.id > 0) {
                    parentTitle.text = it.title
                } else {
                    parentTitle.text = resources.getString(R.string.back_to_contents)
                }
            } ?: run {
                parentTitle.text = resources.getString(R.string.back_to_contents)
            }
        }

        // The title and the back icon both hand this chunk to the listener, so both act the same
        // way.
        parentTitle.setOnClickListener { notifyListener(chunk) }
        view.findViewById<ImageButton>(R.id.iconBack).setOnClickListener { notifyListener(chunk) }
    }

    /**
     * Example: with count 5, position 0 hides prev and position 4 hides next. With count 1, both
     * buttons are hidden.
     */
    private fun bindNavButtons(view: View) {
        val toPrev = view.findViewById<ImageButton>(R.id.iconPrev)
        if (position == 0) {
            toPrev.visibility = View.GONE
        } else {
            toPrev.setOnClickListener { goToPage(position - 1) }
        }

        val toNext = view.findViewById<ImageButton>(R.id.iconNext)
        if (position == count - 1) {
            toNext.visibility = View.GONE
        } else {
            toNext.setOnClickListener { goToPage(position + 1) }
        }
    }

    /**
     * The subject and the shared text are built once at bind time and reused by both buttons.
     * Html.fromHtml turns the br tags into line breaks and collapses the source's newline and
     * spaces. EXTRA_TEXT therefore carries styled text made of the subject, a dashed separator,
     * the body and a store link built from the package name.
     */
    private fun bindShareButtons(view: View, chunk: Chunk) {
        val itemButtons = view.findViewById<LinearLayout>(R.id.itemButtons)

        if (chunk.level == App.articleLevel) {
            itemButtons.visibility = View.VISIBLE

            val subject = resources.getString(R.string.share_subject) + ": " + chunk.title

            val htmlAsSpanned = Html.fromHtml(
                    subject +
                            "<br/>------------<br/><br/>\n                              " + chunk.text +
                            "<br/><br/>\n                              https://play.google.com/store/apps/details?id=" +
                            app.packageName,

                    Html.FROM_HTML_MODE_LEGACY
            )

            // The chooser is started only while the fragment is attached to an activity.
            view.findViewById<ImageButton>(R.id.itemShare).setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                shareIntent.putExtra(Intent.EXTRA_TEXT, htmlAsSpanned)

                activity?.let { activity ->
                    activity.startActivity(
                            Intent.createChooser(
                                    shareIntent,
                                    resources.getString(R.string.share_via)
                            )
                    )
                }
            }

            view.findViewById<ImageButton>(R.id.itemCopy).setOnClickListener {
                val clipboard = app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)
                        as ClipboardManager

                // The clip's label is empty, and its text is the same spanned content that the
                // share intent sends.
                val clip = ClipData.newPlainText("", htmlAsSpanned)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(activity, resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
        } else {
            itemButtons.visibility = View.GONE
        }
    }

    /**
     * Example: if levelStep(1) is 1000, chunk id 12345 maps to parent id 12000. A missing parent
     * is cached as an empty string, so its lookup is not repeated for later calls.
     */
    private fun getParentTitle(chunk: Chunk): String {
        // The parent id is the chunk id rounded down to a multiple of the level step
        val step = App.levelStep(1)
        val id = chunk.id / step * step
        if (!parentTitles.containsKey(id)) {
            app.chunkRepository.findById(id)?.let {
                parentTitles[id] = it.title
            }
                    ?: run {
                        parentTitles[id] = ""
                    }
        }

        return parentTitles[id] ?: ""
    }

    /**
     * Changing the pager's current item lets PagerActivity's pager show the neighbouring page.
     */
    private fun goToPage(position: Int) {
        (activity as PagerActivity).itemPager.currentItem = position
    }

    fun setListener(listener: ChunkListener) {
        this.listener = listener
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun notifyListener(chunk: Chunk) {
        listener?.onChunkSelected(chunk)
    }

    /**
     * Fills a full-screen, focusable popup with the annex's title, text and date. The popup is
     * centered on the tapped text view's window.
     */
    private fun showPopup(anchorView: View, annex: Annex) {
        val popupView = View.inflate(context, R.layout.popup_annex, null)

        val popupItemTitle = popupView.findViewById<TextView>(R.id.popupItemTitle)
        popupItemTitle.textSize = app.listTitleSize
        popupItemTitle.text = annex.title

        val popupItemBody = popupView.findViewById<TextView>(R.id.popupItemBody)
        popupItemBody.textSize = app.textSize
        popupItemBody.text = annex.text

        val createDate = popupView.findViewById<TextView>(R.id.popupItemCreateDate)
        createDate.textSize = app.subTitleSize
        // Date is stored as yyyyMMdd and shown as dd.MM.yyyy
        val stringBuffer = StringBuffer(annex.date)
        if (stringBuffer.length == 8) {
            createDate.text = String.format(
                    "%s.%s.%s",
                    stringBuffer.subSequence(6, 8), stringBuffer.subSequence(4, 6), stringBuffer.subSequence(0, 4)
            )
            createDate.visibility = View.VISIBLE
        } else {
            createDate.visibility = View.GONE
        }

        val closeWindowText = popupView.findViewById<TextView>(R.id.closeWindowText)
        closeWindowText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        popupWindow = PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true)
        popupWindow?.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        // Resets the popup content's scroll to the top right after it is shown.
        popupWindow?.contentView?.scrollTo(0, 0)

        val closeWindow = popupView.findViewById<LinearLayout>(R.id.closeWindow)
        closeWindow.setOnClickListener { popupWindow?.dismiss() }
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * The button appears only at article level. The filled icon is set at bind time only when
     * favorite is 1, otherwise the layout's icon stays. Each tap flips the flag on this Chunk
     * instance, swaps the icon and saves the chunk through the repository.
     */
    private fun bindFavoriteButton(view: View, chunk: Chunk) {
        if (chunk.level == App.articleLevel) {
            val favoritesAdd = view.findViewById<ImageButton>(R.id.iconFavoritesAdd)
            favoritesAdd.visibility = View.VISIBLE
            if (chunk.favorite == 1) {
                favoritesAdd.setImageResource(R.drawable.ic_favorite_on)
            }

            favoritesAdd.setOnClickListener {
                if (chunk.favorite == 1) {
                    chunk.favorite = 0
                    favoritesAdd.setImageResource(R.drawable.ic_favorite_off)
                } else {
                    chunk.favorite = 1
                    favoritesAdd.setImageResource(R.drawable.ic_favorite_on)
                }
                app.chunkRepository.update(chunk)
            }
        }
    }

    companion object {
        private val TAG = ChunkFragment::class.java.simpleName

        private const val ARG_ID = "arg_id"
        private const val ARG_POSITION = "arg_position"
        private const val ARG_COUNT = "arg_count"

        /**
         * The arguments bundle is what carries the id, the position and the count into onCreate.
         */
        fun newInstance(id: Long, position: Int, count: Int): ChunkFragment {
            val fragment = ChunkFragment()
            val args = Bundle()
            args.putLong(ARG_ID, id)
            args.putInt(ARG_POSITION, position)
            args.putInt(ARG_COUNT, count)
            fragment.arguments = args
            return fragment
        }
    }
}
