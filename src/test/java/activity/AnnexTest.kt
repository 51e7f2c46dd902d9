/*
 * Robolectric tests of the annex list and the annex pager, run against the sample database. App's
 * static mode and annex id are reset before each test, starting in mode 9 with no annex chosen.
 * Pages are fetched by the fragment tag that FragmentStateAdapter gives them, f plus the position.
 * The main looper is idled first so the pager has created them. The tests follow taps through the
 * intents that Robolectric records, then build the next screen from them.
 */
package activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R

@RunWith(RobolectricTestRunner::class)
class AnnexTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // Both values are static on App, so each test sets them again.
        App.currentMode = 9
        App.currentAnnexId = 0
        app.setFontSize(1)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    private fun listView(intent: Intent?) =
        Robolectric.buildActivity(AnnexActivity::class.java, intent).setup().get().findViewById<ListView>(R.id.listView)

    private fun pagerOf(intent: Intent?): AnnexPagerActivity {
        val pager = Robolectric.buildActivity(AnnexPagerActivity::class.java, intent).setup().get()
        // Idling runs the queued work that attaches the pager's fragments before a test looks them
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return pager
    }

    /**
     * requireView fails if the current page has no view yet.
     */
    private fun pageOf(pager: AnnexPagerActivity) =
        pager.supportFragmentManager.findFragmentByTag("f${pager.itemPager.currentItem}")!!.requireView()

    @Test
    fun tappedAnnexOpensItsPageAndTheBackIconReturnsToTheList() {
        val list = listView(null)
        // Row 1 is the second annex in the mode 9 list; the pager opens at that index, and the
        // back icon returns it as arg_position 1.
        list.getChildAt(1).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AnnexPagerActivity::class.java.name, next.component!!.className)
        val pager = pagerOf(next)
        val page = pageOf(pager)
        assertEquals(1, pager.itemPager.currentItem)
        assertEquals("Annex 2. Late returns", text(page, R.id.itemTitle))
        page.findViewById<View>(R.id.iconBack).performClick()
        val back = shadowOf(pager).nextStartedActivity
        assertEquals(AnnexActivity::class.java.name, back.component!!.className)
        assertEquals(1, back.getIntExtra("arg_position", -1))
    }

    @Test
    fun modeChoosesTheListWhoseDatesReadDayMonthYearAndItOpensAtTheGivenRow() {
        App.currentMode = 0
        val essential = listView(null)
        // In mode 0 the list holds 2 annexes; the second has no date, so its date view is hidden.
        assertEquals(2, essential.count)
        val first = essential.adapter.getView(0, null, essential)
        assertEquals("Annex 1. Form of a library card", text(first, R.id.itemTitle))
        // Dates stored as yyyyMMdd are shown as dd.MM.yyyy.
        assertEquals("15.01.2024", text(first, R.id.itemCreateDate))
        assertTrue(!shown(essential.adapter.getView(1, null, essential), R.id.itemCreateDate))

        App.currentMode = 8
        // Twenty extra useful annexes with ids 10 to 29 join the 2 stored ones, giving 22 rows,
        // enough for the list to scroll to row 12.
        for (id in 10..29) app.dbHelper.writableDatabase.execSQL("INSERT INTO annex (id, title, type) VALUES ($id, 'A$id', 'useful')")
        val useful = listView(Intent(app, AnnexActivity::class.java).putExtra("arg_position", 12))
        assertEquals(22, useful.count)
        // firstVisiblePosition 12 shows that the list opened at the arg_position row.
        assertEquals(12, useful.firstVisiblePosition)
        val row = useful.adapter.getView(1, null, useful)
        assertEquals("Annex 4. Renewing a loan", text(row, R.id.itemTitle))
        assertEquals("20.11.2023", text(row, R.id.itemCreateDate))
    }

    @Test
    fun pagesMoveByPrevNextAndTheBackKeyReturnsToTheShownAnnex() {
        // Emptying annex 4's text checks that an empty body is hidden.
        app.dbHelper.writableDatabase.execSQL("UPDATE annex SET text = '' WHERE id = 4")
        App.currentMode = 8
        App.currentAnnexId = 3
        // Annex 3 comes first in the useful list, so the pager starts at item 0 with no previous
        // arrow; its date fills the line under the bookmarks title.
        val pager = pagerOf(null)
        var page = pageOf(pager)
        assertEquals(0, pager.itemPager.currentItem)
        assertEquals(app.getString(R.string.bookmarks), text(page, R.id.parentTitle))
        assertEquals("01.03.2024", text(page, R.id.itemParentTitle))
        assertTrue(shown(page, R.id.itemBody) && shown(page, R.id.iconNext) && !shown(page, R.id.iconPrev))
        page.findViewById<View>(R.id.iconNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page = pageOf(pager)
        assertEquals("Annex 4. Renewing a loan", text(page, R.id.itemTitle))
        // On the last page annex 4 shows no next arrow, and, with its text empty, no body.
        assertTrue(!shown(page, R.id.itemBody) && !shown(page, R.id.iconNext) && shown(page, R.id.iconPrev))
        pager.onBackPressed()
        val back = shadowOf(pager).nextStartedActivity
        assertEquals(1, back.getIntExtra("arg_position", -1))
        // The back key restarts the list at the shown annex's row with CLEAR_TOP.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        App.currentMode = 9
        App.currentAnnexId = 2
        val essential = pagerOf(null)
        page = pageOf(essential)
        assertEquals(app.getString(R.string.annexes), text(page, R.id.parentTitle))
        // Mode 9 pages show no date line, and tapping the parent title also returns to the list at
        // the annex's row.
        assertTrue(!shown(page, R.id.itemParentTitle))
        page.findViewById<View>(R.id.parentTitle).performClick()
        assertEquals(1, shadowOf(essential).nextStartedActivity.getIntExtra("arg_position", -1))
    }
}
