/*
 * Runs the app's opening screens from a command-line entry point: main runs the start test through
 * JUnitCore, prints each failure's trace and sets the exit status. The test takes the class name
 * from the intent the splash started, builds that screen, and walks its view tree to print the
 * text of every row of its first list.
 */
package start

import activity.SplashActivity
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The README's start command: Robolectric plays the Android host. It launches SplashActivity,
 * follows it to the screen it opens and prints that screen's title and the rows it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        println("== ${screen.title}")
        // A screen with no list prints only its title.
        val list = find(screen.window.decorView) ?: return
        // Each row is built fresh by the adapter and printed as its visible texts joined by
        // spaces.
        for (i in 0 until list.adapter.count) println(texts(list.adapter.getView(i, null, list)).joinToString(" "))
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none.
     */
    private fun find(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when {
        // A hidden view is skipped together with all its children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            // Exits with status 1 if any test failed, so a script can test the result.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
