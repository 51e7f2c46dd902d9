/*
 * Robolectric tests of PagerActivity: paging between chunks, where the parent line and the back
 * key lead in each mode, favourites, annex-link popups, and share and copy. open sets
 * App.currentMode and App.currentChunkId before it builds the activity, because the pager reads
 * them when it is created. page idles the looper and then takes the view of the current page from
 * the RecyclerView inside itemPager. The expected titles and ids are those of the chunk data the
 * app loads.
 */
package activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.App
import model.Chunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import res.R

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun reset() {
        // Clears the static mode, chunk and search query that the pager and the back rules read.
        App.currentMode = 0
        App.currentChunkId = 0
        App.searchQuery = ""
        app.setFontSize(1)
    }

    /**
     * The default is a plain pager intent. Callers pass a started intent when its extras, such as
     * arg_child_id, must reach the new pager.
     */
    private fun open(mode: Int, id: Long, intent: Intent = Intent(app, PagerActivity::class.java)): PagerActivity {
        App.currentMode = mode
        App.currentChunkId = id
        return Robolectric.buildActivity(PagerActivity::class.java, intent).setup().get()
    }

    private fun page(pager: PagerActivity): View {
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's first child is the RecyclerView that holds the pages.
        val rv = pager.itemPager.getChildAt(0) as RecyclerView
        // The !! fails if the current page is not bound yet, which is why the looper is idled
        // first.
        return rv.findViewHolderForAdapterPosition(pager.itemPager.currentItem)!!.itemView
    }

    private fun View.v(id: Int): View = findViewById(id)

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * latestPopupWindow is null when no popup was shown, and linkToNoAnnexDoesNothing relies on
     * that.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    @Config(qualifiers = "h240dp")
    fun pagesAndGoesBackUpToTheSectionAtThisArticle() {
        val pager = open(0, 10101)
        var p = page(pager)
        assertEquals("Article 1. Who may use a public library", text(p, R.id.itemTitle))
        // The first article has no previous page, so its back arrow is hidden.
        assertEquals(View.GONE, p.v(R.id.iconPrev).visibility)
        p.v(R.id.iconNext).performClick()
        p = page(pager)
        assertEquals("Article 2. Library cards", text(p, R.id.itemTitle))
        // Paging also moves the static current chunk.
        assertEquals(10102L, App.currentChunkId)
        // The second article is the last one in its section, so the forward arrow is hidden.
        assertEquals(View.GONE, p.v(R.id.iconNext).visibility)
        assertEquals("Section 1. Readers", text(p, R.id.parentTitle))
        p.v(R.id.parentTitle).performClick()
        val up = shadowOf(pager).nextStartedActivity
        assertEquals(PagerActivity::class.java.name, up.component!!.className)
        // The parent line reopens the pager on the section and carries the article it came from in
        // arg_child_id.
        assertEquals(10102L, up.getLongExtra("arg_child_id", 0))
        val section = page(open(0, 10100, up))
        val list = section.findViewById<ListView>(R.id.itemChilds)
        // The adapter's items in order, with a null item kept as null.
        val rows = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Chunk?)?.id }
        assertEquals(listOf(null, 10101L, 10102L, 0L, 10100L, 10200L), rows)
        // The list is scrolled so that the article it came from is its first visible row.
        assertEquals(10102L, (list.getItemAtPosition(list.firstVisiblePosition) as Chunk).id)
    }

    // The parent line, then where the back key leads.
    private fun up(mode: Int, id: Long): List<Any> {
        val pager = open(mode, id)
        val label = text(page(pager), R.id.parentTitle)
        pager.onBackPressed()
        val next = shadowOf(pager).nextStartedActivity
        // Back must clear the screens above its target rather than stack a new one.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // A return to a pager carries arg_child_id. A return to a list carries arg_position.
        val extra = next.extras!!.get(if (next.hasExtra("arg_child_id")) "arg_child_id" else "arg_position")
        // Gives the parent label, the target class without its package, the extra, and the current
        // chunk id after back.
        return listOf(label, next.component!!.shortClassName.removePrefix("activity."), extra, App.currentChunkId)
    }

    @Test
    fun backLeadsUpByTheModesRules() {
        // Mode 0 at 20000 returns to MainActivity at position 1 and resets the chunk id to 0. Mode
        // 0 at 10200 returns to a pager on its chapter, with 10200 as the child and 10000 as the
        // current chunk.
        assertEquals(listOf("Back to contents", "MainActivity", 1, 0L), up(0, 20000))
        assertEquals(listOf("Chapter 1. General provisions", "PagerActivity", 10200L, 10000L), up(0, 10200))
        assertEquals(listOf("Back to chapters", "MainActivity", 1, 0L), up(2, 20000))
        assertEquals(listOf("Section 2. Libraries", "PagerActivity", 10201L, 10200L), up(2, 10201))
        assertEquals(listOf("Back to sections", "MainActivity", 2, 0L), up(3, 20100))
        assertEquals(listOf("Section 3. Loans", "PagerActivity", 20102L, 20100L), up(3, 20102))
        assertEquals(listOf("Back to articles", "MainActivity", 4, 0L), up(4, 20102))
        assertEquals(listOf("Back to favourites", "MainActivity", 0, 0L), up(1, 10101))
        // Search mode 200 needs a stored query for its back target.
        App.searchQuery = "library card"
        assertEquals(listOf("Back to search", "SearchActivity", 1, 0L), up(200, 10102))
    }

    @Test
    fun favouriteIsStoredAndPositionLineReopensInModeZero() {
        val p = page(open(0, 10102))
        // In mode 0 the reader is already in place, so the line that jumps to the position is
        // hidden.
        assertEquals(View.GONE, p.v(R.id.itemToPositionTitle).visibility)
        val star = p.findViewById<ImageButton>(R.id.iconFavoritesAdd)
        star.performClick()
        assertEquals(R.drawable.ic_favorite_on, shadowOf(star.drawable).createdFromResId)
        // queryChunks(1) lists the favourites, so one row means the star was stored.
        assertEquals(1, app.chunkRepository.queryChunks(1).use { it.count })
        val pager = open(1, 10102)
        // From favourites (mode 1), the position line reopens the same chunk in mode 0.
        page(pager).v(R.id.itemToPositionTitle).performClick()
        val next = shadowOf(pager).nextStartedActivity
        assertEquals(PagerActivity::class.java.name, next.component!!.className)
        assertEquals(0, App.currentMode)
        assertEquals(10102L, App.currentChunkId)
        // A new pager reads the star from storage, so it still shows on. Clicking it again removes
        // the stored favourite.
        val again = page(open(0, 10102)).findViewById<ImageButton>(R.id.iconFavoritesAdd)
        assertEquals(R.drawable.ic_favorite_on, shadowOf(again.drawable).createdFromResId)
        again.performClick()
        assertEquals(R.drawable.ic_favorite_off, shadowOf(again.drawable).createdFromResId)
        assertEquals(0, app.chunkRepository.queryChunks(1).use { it.count })
    }

    private fun clickLink(id: Long) {
        val body = page(open(0, id)).findViewById<TextView>(R.id.itemBody)
        val text = body.text as Spanned
        // Exactly one clickable span is expected in the body, and single() throws otherwise.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(body)
    }

    @Test
    fun annexLinkOpensAPopupClosedByItsCloseRow() {
        clickLink(10201)
        val window = popup()!!
        val v = window.contentView
        assertTrue(window.isShowing)
        assertEquals("Annex 3. Opening hours of the city libraries", text(v, R.id.popupItemTitle))
        // The annex's create date is shown as dd.MM.yyyy.
        assertEquals("01.03.2024", text(v, R.id.popupItemCreateDate))
        assertTrue(text(v, R.id.popupItemBody).startsWith("Central library: 9:00"))
        v.v(R.id.closeWindow).performClick()
        assertFalse(window.isShowing)
        clickLink(20102)
        // The annex reached from chunk 20102 has no create date, so its date line is hidden.
        assertEquals(View.GONE, popup()!!.contentView.v(R.id.popupItemCreateDate).visibility)
    }

    @Test
    fun linkToNoAnnexDoesNothing() {
        // Chunk 10101 links to annex 1, so deleting that row leaves the link with no target.
        app.dbHelper.writableDatabase.execSQL("DELETE FROM annex WHERE id = 1")
        clickLink(10101)
        // A link to a missing annex must open no popup at all.
        assertNull(popup())
    }

    @Test
    fun shareOpensAChooserAndCopyFillsTheClipboard() {
        val pager = open(0, 10102)
        val p = page(pager)
        p.v(R.id.itemShare).performClick()
        val chooser = shadowOf(pager).nextStartedActivity
        // Share wraps an ACTION_SEND intent in a chooser. Its subject joins the law's title and
        // the article title with a colon.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Sample Law: Article 2. Library cards", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val shared = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(shared.contains("A library card is valid for five years."))
        p.v(R.id.itemCopy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy must put exactly the shared text on the clipboard and confirm it with a toast.
        assertEquals(shared, clip.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }
}
