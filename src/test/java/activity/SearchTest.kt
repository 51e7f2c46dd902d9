/*
 * Robolectric tests of SearchActivity and TextFormatter: typing or sending a query fills the
 * result list, matched words are highlighted, a result opens a pager, and that pager leads back to
 * the same list. type sets the query on the SearchView without submitting it and idles the looper,
 * so the search that the view's text change starts can finish. marked reads the highlights back as
 * the words under each BackgroundColorSpan.
 */
package activity

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.App
import app.billing.TextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        // The search mode and query are static, so they are cleared for each test.
        App.currentMode = 0
        App.searchQuery = ""
        (RuntimeEnvironment.getApplication() as App).setFontSize(1)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The highlighted words of a text, in order. */
    private fun marked(text: CharSequence): List<String> {
        // Plain text that is not Spanned has no highlights.
        val s = text as? Spanned ?: return emptyList()
        return s.getSpans(0, s.length, BackgroundColorSpan::class.java).sortedBy { s.getSpanStart(it) }
            .map { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) }
    }

    private fun text(view: View, id: Int): CharSequence = view.findViewById<TextView>(id).text

    private fun type(search: SearchActivity, query: String): ListView {
        search.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        idle()
        return search.findViewById(R.id.chunkChilds)
    }

    /**
     * A search intent as the platform's search dialog would deliver it.
     */
    private fun searchIntent(query: String) = Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)

    @Test
    fun typedQueryListsHighlightedRowsAndAResultOpensAndComesBack() {
        // The controller is kept so that the same activity can later be paused, stopped and handed
        // a new intent.
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val list = type(controller.get(), "library")
        // Typing a query switches to search mode 200 and stores the query.
        assertEquals(200, App.currentMode)
        assertEquals("library", App.searchQuery)
        assertEquals(4, list.count)
        // Row 0 matched in its body: the highlight line shows its section, and both hits in the
        // body text are marked.
        val inText = list.getChildAt(0)
        assertEquals("Section 1. Readers", text(inText, R.id.itemHighlight).toString())
        assertEquals(listOf("library", "library"), marked(text(inText, R.id.itemText)))
        val inTitle = list.getChildAt(1)
        assertEquals(listOf("Library"), marked(text(inTitle, R.id.itemTitle)))
        // Row 1 matched only in its title, so its body line is hidden.
        assertEquals(View.GONE, inTitle.findViewById<View>(R.id.itemText).visibility)

        inTitle.performClick()
        controller.pause().stop()
        val pager = Robolectric.buildActivity(PagerActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idle()
        // The pager opens on the clicked row's position, 1.
        assertEquals(1, pager.itemPager.currentItem)
        // The fragment tagged "f1" is the one showing page 1.
        val page = pager.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals(listOf("Library"), marked(text(page, R.id.itemTitle)))
        pager.onBackPressed()
        // Back from a search result carries the row position it came from.
        assertEquals(1, shadowOf(pager).nextStartedActivity.getIntExtra("arg_position", -1))
        page.findViewById<View>(R.id.parentTitle).performClick()
        val back = shadowOf(pager).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, back.component!!.className)
        // The same search activity takes the return intent and resumes, so the same list object is
        // read again.
        controller.newIntent(back).restart().resume()
        idle()
        assertEquals(4, list.count)
        // The row that was opened is selected again.
        assertEquals(1, list.selectedItemPosition)
    }

    @Test
    fun severalWordsPartialWordsEmptyQueriesAndSearchIntents() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        // The double space still splits the query into two words, and each row must mark them in
        // query order.
        var list = type(controller.get(), "public  library")
        assertEquals(3, list.count)
        for (i in 0 until 3) assertEquals(listOf("public", "library"), marked(text(list.getChildAt(i), R.id.itemText)).take(2))
        // Words match by prefix, so "libr card" finds two rows.
        assertEquals(2, type(controller.get(), "libr card").count)
        assertEquals(0, type(controller.get(), "").count)
        // Empty or blank queries give no rows.
        assertEquals(0, type(controller.get(), "  ").count)

        // A search intent sent to the running activity replaces the stored query and the results.
        controller.newIntent(searchIntent("books"))
        idle()
        assertEquals("books", App.searchQuery)
        assertEquals(3, list.count)

        App.searchQuery = ""
        // A new activity built from a search intent runs that query on creation.
        val fresh = Robolectric.buildActivity(SearchActivity::class.java, searchIntent("annex")).setup().get()
        assertEquals("annex", App.searchQuery)
        assertEquals(3, fresh.findViewById<ListView>(R.id.chunkChilds).count)
    }

    @Test
    fun textFormatterTurnsMarksAndQueryWordsIntoHighlights() {
        // Bracketed words become background spans in the highlight colour, written without its
        // alpha byte. The link opening and closing tags and the <b> tags are dropped, and the
        // leading fragment is kept as it stands.
        val span = "<span style=\"background-color:#ffeb3b\">"
        assertEquals(
            "...${span}Annex</span> 2, a ${span}card</span>.",
            TextFormatter.formatHighlightedText("...ef=\"2\">[Annex] 2</a>, a <b>[card]</b>.", "#ffffeb3b", "#ff1565c0"),
        )
        val context = RuntimeEnvironment.getApplication()
        // The stored query is trimmed and matched without regard to case. Matches are marked in
        // text order, so "Library" comes before "card".
        App.searchQuery = " CARD library "
        assertEquals(listOf("Library", "card"), marked(TextFormatter.highlightMatches("A Library card", context)!!))
        // A text with no match gives null rather than plain text.
        assertNull(TextFormatter.highlightMatches("Opening hours", context))
    }
}
