/*
 * Robolectric tests of the About and Summary screens, run in mode 3 at font size 1. They check
 * About's texts and text sizes and the mail and store intents that its lines start. Once the
 * shadow application checks for a handling activity, those taps start nothing. A shadowed
 * Resources empties doc_create so the version line can be checked alone. The Summary's article
 * link resets the mode to 0 and opens a pager at that article.
 */
package activity

import android.content.Intent
import android.content.res.Resources
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.App
import app.adapters.ChunkPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import res.R

@RunWith(RobolectricTestRunner::class)
class AboutSummaryTest {
    @Before
    fun setUp() {
        // App.currentMode is static, so it would otherwise carry over from earlier tests.
        App.currentMode = 3
        (RuntimeEnvironment.getApplication() as App).setFontSize(1)
    }

    private fun about() = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun AboutActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aboutShowsItsTextsAndOpensMailAndStore() {
        val about = about()
        assertEquals("Law Reader", about.text(R.id.appName))
        assertEquals("version: 1.0", about.text(R.id.versionText))
        assertEquals("Text as amended on 1 March 2024 (made up for this sample)", about.text(R.id.docVersionText))
        assertEquals(about.getString(R.string.credits), about.text(R.id.creditsText))
        assertEquals(about.getString(R.string.contact_label) + " reader@example.com", about.text(R.id.emailText))
        // Both sizes are read at the font size 1 set in setUp.
        assertEquals(16f, about.findViewById<TextView>(R.id.appName)!!.textSize, 0f)
        val email = about.findViewById<TextView>(R.id.emailText)!!
        assertEquals(18f, email.textSize, 0f)
        email.performClick()
        val mail = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:reader@example.com?subject=Law Reader", mail.data.toString())
        val store = about.findViewById<TextView>(R.id.playStoreText)!!
        store.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=app.reader",
            shadowOf(about).nextStartedActivity.data.toString())
        // With no app to handle them, the store and mail lines only log.
        shadowOf(about.application).checkActivities(true)
        store.performClick()
        email.performClick()
        // null shows that neither tap reached startActivity.
        assertNull(shadowOf(about).nextStartedActivity)
    }

    @Test
    @Config(shadows = [EmptyDocCreate::class])
    fun docVersionStandsAloneWhenTheCreationStringIsEmpty() {
        // With doc_create empty, the version line is only the amendment text, with nothing
        // appended.
        assertEquals("Text as amended on 1 March 2024", about().text(R.id.docVersionText))
    }

    @Test
    fun summaryLinkOpensItsArticleInModeZero() {
        val summary = Robolectric.buildActivity(SummaryActivity::class.java).setup().get()
        val view = summary.findViewById<TextView>(R.id.summaryContent)!!
        assertEquals(16f, view.textSize, 0f)
        val text = view.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Article 4" }
        link.onClick(view)
        assertEquals(0, App.currentMode)
        // The pager is built from the intent the link started, as a real tap would build it.
        val pager = Robolectric.buildActivity(PagerActivity::class.java, shadowOf(summary).nextStartedActivity)
            .setup().get()
        val adapter = pager.itemPager.adapter as ChunkPagerAdapter
        // 20101 is the id of Article 4 in the sample database; ContentsTest finds the same row.
        assertEquals(20101L, adapter.getChunk(pager.itemPager.currentItem)!!.id)
    }
}

/** Resources whose R.string.doc_create is empty; every other text is the real one. */
@Implements(Resources::class)
class EmptyDocCreate : ShadowResources() {
    /**
     * Robolectric injects the Resources instance that this shadow stands behind.
     */
    @RealObject
    private lateinit var real: Resources

    @Implementation
    fun getText(id: Int): CharSequence =
        if (id == R.string.doc_create) "" else reflector(Real::class.java, real).getText(id)

    @ForType(Resources::class)
    interface Real {
        @Direct
        fun getText(id: Int): CharSequence
    }
}
