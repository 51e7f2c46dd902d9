/*
 * Checks that the splash screen starts MainActivity, and that the contents list built from the
 * splash's intent in mode 0 holds the two top-level rows.
 */
package activity

import android.widget.ListView
import app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensTheContentsWithTheTopLevelRows() {
        App.currentMode = 0 // its value at a process's start; other tests change it
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = main.findViewById<android.widget.FrameLayout>(res.R.id.contentFrame).getChildAt(0) as ListView
        assertEquals(2, list.adapter.count)
    }
}
