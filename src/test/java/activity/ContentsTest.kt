/*
 * Robolectric tests of the contents list, the chunk lookups and the building of the database, run
 * on the sample database. App's static mode, chunk id and debug flag, and the font size, are reset
 * both before and after every test, so no state leaks between tests. The ids helper reads column
 * 0, the _id alias, from every row of a mode's cursor and closes the cursor.
 */
package activity

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import app.App
import java.io.File
import model.ChunkRepository
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import res.R

@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val repo: ChunkRepository get() = app.chunkRepository

    @Before
    @After
    fun reset() {
        App.currentMode = 0
        App.currentChunkId = 0
        App.isDebug = false
        app.setFontSize(1)
    }

    private fun ids(mode: Int) = repo.queryChunks(mode).use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }

    /**
     * The screen height is fixed at 200dp so that firstVisiblePosition does not depend on the
     * default screen size.
     */
    @Test
    @Config(qualifiers = "h200dp")
    fun articleListOpensAtItsRowAndATapOpensThePage() {
        App.currentMode = 4
        val intent = Intent(app, MainActivity::class.java).putExtra("arg_position", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<FrameLayout>(R.id.contentFrame).getChildAt(0) as ListView
        assertEquals(5, list.count)
        assertEquals(1, list.firstVisiblePosition)
        val row = list.getChildAt(0)
        val title = row.findViewById<TextView>(R.id.itemTitle)
        assertEquals("Article 2. Library cards", title.text.toString())
        // textSize is in pixels; dividing by scaledDensity turns it back into the sp value that
        // App gives.
        assertEquals(app.listTitleSize, title.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        row.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PagerActivity::class.java.name, next.component!!.className)
        // The tap stores the chunk id on App, and the pager then opens at that article's index, 1.
        assertEquals(10102L, App.currentChunkId)
        val pager = Robolectric.buildActivity(PagerActivity::class.java, next).setup().get()
        assertEquals(1, pager.itemPager.currentItem)
    }

    @Test
    fun eachModeListsItsRows() {
        // In the sample data the top rows are 10000 and 20000, the sections are 10100, 10200 and
        // 20100, and the articles are the rest. With the default map {2 to 1, 3 to 2}, mode 2
        // lists level 1 and mode 3 lists level 2.
        assertEquals(listOf(10000L, 20000L), ids(0))
        assertEquals(emptyList<Long>(), ids(1))
        assertEquals(listOf(10000L, 20000L), ids(2))
        assertEquals(listOf(10100L, 10200L, 20100L), ids(3))
        assertEquals(listOf(10101L, 10102L, 10201L, 20101L, 20102L), ids(4))
        // Mapping mode 3 to level 10 makes it list the articles, the same rows as mode 4; finally
        // restores the map because it is static.
        App.modeLevels = mapOf(2 to 2, 3 to 10)
        try {
            assertEquals(listOf(10100L, 10200L, 20100L), ids(2))
            assertEquals(ids(4), ids(3))
        } finally {
            App.modeLevels = mapOf(2 to 1, 3 to 2)
        }
    }

    @Test
    fun lookUpsAndTheStoredFavourite() {
        val section = repo.findById(10100)!!
        assertEquals(listOf(10101L, 10102L), repo.getChildren(section).map { it.id })
        assertTrue(repo.getChildren(repo.findById(10101)!!).isEmpty())
        assertEquals(listOf(10101L, 10102L), repo.getSiblings(repo.findById(10102)!!).map { it.id })
        assertEquals(listOf(10000L, 20000L), repo.getSiblings(repo.findById(20000)!!).map { it.id })
        assertEquals(10000L, repo.findParent(section)!!.id)
        assertNull(repo.findParent(repo.findById(10000)!!))
        assertNull(repo.findById(99))
        val article = repo.findById(20101)!!
        assertEquals("Article 4. How books are lent", article.title)
        // Articles sit at level 10, the level that mode 4 lists.
        assertEquals(10, article.level)
        article.favorite = 1
        // update writes only the flag, and mode 1 then lists the article.
        repo.update(article)
        assertEquals(1, repo.findById(20101)!!.favorite)
        assertEquals(listOf(20101L), ids(1))
        article.favorite = 0
        repo.update(article)
        assertEquals(emptyList<Long>(), ids(1))
    }

    @Test
    fun databaseIsBuiltOnFirstUseWithTheDebugFactory() {
        // The database file is absent at the start, so the first repository call below builds it.
        assertFalse(File(app.dbPath).exists())
        App.isDebug = true
        val article = repo.findById(10101)!!
        assertTrue(File(app.dbPath).exists())
        // isDebug is set before this first use, so the factory that DBHelper builds with it writes
        // log lines.
        assertTrue(ShadowLog.getLogsForTag("DebugCursorFactory").isNotEmpty())
        article.favorite = 1
        repo.update(article)
        // Closing the helper forces ids(1) to reopen the file, which shows that the favourite
        // reached the disk.
        app.dbHelper.close()
        assertEquals(listOf(10101L), ids(1))
    }
}
