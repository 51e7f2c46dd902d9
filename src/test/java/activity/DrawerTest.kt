/*
 * Robolectric tests that drive the navigation drawer, the font-size items and the night-mode item
 * of the app's screens, and check App's static state and each screen's views. A test builds a
 * screen, fires a menu action on it, takes the intent that screen tried to start from its shadow,
 * and builds the target from that intent so the target sees the same extras. App.currentMode and
 * the font size are process-wide and survive from one test to the next, which is why setUp resets
 * them first.
 */
package activity

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import app.App
import app.billing.Preferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import res.R

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // Every test starts in mode 0 at font size 1, whatever an earlier test in the same process
        // left behind.
        App.currentMode = 0
        app.setFontSize(1)
    }

    /**
     * setup() runs the full create, start and resume sequence. A null intent gives the activity
     * its default launch intent.
     */
    private fun <T : BaseActivity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Runs the tasks queued on the main looper, such as work posted by menu handlers, before the
     * test reads views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun drawerOpensAnotherModeWhoseFontSizeThenGrows() {
        val main = open(MainActivity::class.java)
        // The by-article drawer item sets the mode before it starts MainActivity, so the mode can
        // be checked at once.
        main.navigationView.menu.performIdentifierAction(R.id.nav_toc_by_article, 0)
        assertEquals(4, App.currentMode)
        // Building from the started intent reproduces the screen the drawer would have opened.
        val articles = open(MainActivity::class.java, shadowOf(main).nextStartedActivity)
        val list = articles.findViewById<FrameLayout>(R.id.contentFrame).getChildAt(0) as ListView
        // In mode 4 the content frame's list is expected to hold five rows.
        assertEquals(5, list.adapter.count)
        // One step up from size 1 gives size 2.
        articles.onOptionsItemSelected(RoboMenuItem(R.id.font_increase))
        // The row text size is only read after the queued work has run.
        idle()
        assertEquals(2, app.fontSize)
        // At font size 2 a row title is expected to measure 18 px.
        assertEquals(18f, list.getChildAt(0).findViewById<TextView>(R.id.itemTitle).textSize, 0f)
    }

    @Test
    fun drawerItemsOpenTheirScreensTitledAndChecked() {
        // items, titles and screens are parallel lists: item i must open screens[i], and that
        // screen's title must be titles[i].
        val items = listOf(R.id.nav_general, R.id.nav_favorites, R.id.nav_toc_by_group, R.id.nav_toc_by_group2,
            R.id.nav_toc_by_article, R.id.nav_toc_by_useful, R.id.nav_toc_by_essential, R.id.search, R.id.summary,
            R.id.pay, R.id.nav_about)
        val titles = listOf(R.string.general_type, R.string.favorites, R.string.toc_by_group, R.string.toc_by_group2,
            R.string.toc_by_article, R.string.toc_by_useful, R.string.toc_by_essential, R.string.search_by_articles,
            R.string.summary, R.string.subscribe, R.string.about_program)
        // The first five items open MainActivity, the next two AnnexActivity, and each of the last
        // four opens its own screen.
        val screens = List(5) { MainActivity::class.java } + List(2) { AnnexActivity::class.java } + listOf(
            SearchActivity::class.java, SummaryActivity::class.java, SubscribeActivity::class.java, AboutActivity::class.java)
        // Every item is fired from the same About screen, and each start is then taken off its
        // shadow in turn.
        val from = open(AboutActivity::class.java)
        items.forEachIndexed { i, item ->
            from.navigationView.menu.performIdentifierAction(item, 0)
            // Only the first seven items set a mode. For example index 5 (useful) must give 8 and
            // index 6 (essential) must give 9.
            if (i < 7) assertEquals(listOf(0, 1, 2, 3, 4, 8, 9)[i], App.currentMode)
            val next = shadowOf(from).nextStartedActivity
            assertEquals(screens[i].name, next.component!!.className)
            val screen = open(screens[i], next)
            // The opened screen must mark the item that led to it as checked in its own drawer.
            assertEquals(item, screen.navigationView.checkedItem!!.itemId)
            assertEquals(screen.getString(titles[i]), screen.title.toString())
        }
        // Back closes an open drawer first.
        val drawer = from.drawerLayout
        // The drawer is opened without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false)
        from.onBackPressed()
        // Moving the looper clock on by a second lets the close slide's timed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll() // ends the slide: nothing draws here
        idle()
        // The first back press only closed the drawer, and the activity is still alive.
        assertFalse(from.isFinishing || drawer.isDrawerOpen(GravityCompat.START))
        from.onBackPressed()
        // With the drawer closed, the second back press finishes the activity.
        assertTrue(from.isFinishing)
    }

    @Test
    fun everyScreenTakesANewFontSizeWithinTheArrays() {
        // Each of these screens starts at size 3 and takes one step up.
        for (type in listOf(SummaryActivity::class.java, SubscribeActivity::class.java, AboutActivity::class.java)) {
            app.setFontSize(3)
            val screen = open(type)
            screen.onOptionsItemSelected(RoboMenuItem(R.id.font_increase))
            // The main text view of each screen and the pixel size expected for it after the step.
            val (view, size) = when (screen) {
                is SummaryActivity -> R.id.summaryContent to 22f
                is SubscribeActivity -> R.id.subscribeTitle to 24f
                else -> R.id.emailText to 24f
            }
            // The new size is checked before idling, so it must already be applied when the item
            // handler returns.
            assertEquals(size, screen.findViewById<TextView>(view).textSize, 0f)
            // The toolbar menu visibility is only read after the queued work has run.
            idle()
            val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
            // After the step the increase item is hidden and the decrease item shown, so the size
            // has reached the top of the allowed range.
            assertFalse(menu.findItem(R.id.font_increase).isVisible)
            assertTrue(menu.findItem(R.id.font_decrease).isVisible)
        }
        // Size 0 is the bottom of the range, so only the increase item shows.
        app.setFontSize(0)
        val menu = open(MainActivity::class.java).findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.font_increase).isVisible)
        assertFalse(menu.findItem(R.id.font_decrease).isVisible)
    }

    @Test
    fun nightModeFlipsAndIsStored() {
        val before = app.isNightMode
        val screen = open(MainActivity::class.java)
        // Two toggles starting from the current value, so the loop ends in the state it began in.
        // Each toggle must also set AppCompatDelegate's default mode to match.
        for (night in listOf(!before, before)) {
            screen.onOptionsItemSelected(RoboMenuItem(R.id.night_mode))
            assertEquals(night, app.isNightMode)
            val mode = if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
        // A new process: the flag is stored true and the default night mode is unset.
        Preferences(app).putBoolean("lawkframework_preference_mode", true)
        // Clearing the default mode and running onCreate again makes the application rebuild it
        // from the stored flag alone.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Toggling from the stored true state must give MODE_NIGHT_NO and clear the flag.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.night_mode))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertFalse(app.isNightMode)
    }
}
