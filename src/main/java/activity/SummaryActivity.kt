/*
 * Shows the summary text from an HTML string resource and turns its links into in-app navigation.
 * setLinkText parses the HTML and replaces each URLSpan with a LinkClickSpan over the same range.
 * It then installs LinkMovementMethod so that taps reach those spans. A tap stores the link target
 * in App.currentChunkId, sets App.currentMode to 0, and opens PagerActivity.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.App
import databinding.ActivitySummaryBinding
import res.R

class SummaryActivity : BaseActivity() {
    private lateinit var binding: ActivitySummaryBinding

    private fun replaceUrlSpan(builder: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = LinkClickSpan(urlSpan, this)
        builder.setSpan(clickableSpan, start, end, flags)
        // The new span is set before the old one is removed and reuses the old span's start, end,
        // and flags, so the link keeps its exact range and span behavior.
        builder.removeSpan(urlSpan)
    }

    private fun setLinkText(tv: TextView, html: String) {

        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spanned)
        // The spans are collected into an array first, so replacing them inside the loop does not
        // disturb the iteration.
        val urlSpans = builder.getSpans(0, spanned.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            replaceUrlSpan(builder, urlSpan)
        }
        tv.text = builder
        // Without LinkMovementMethod, the TextView would not pass taps on to
        // ClickableSpan.onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    class LinkClickSpan(private val urlSpan: URLSpan, private val activity: SummaryActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            App.currentMode = 0
            // The href must be a plain decimal number; e.g. href 42 opens chunk 42, while any
            // other text makes toLong throw NumberFormatException.
            App.currentChunkId = urlSpan.url.toLong()
            val intent = Intent(activity.app, PagerActivity::class.java)
            // CLEAR_TOP reuses a PagerActivity that is already in the task and closes the
            // activities above it, instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }

    override fun refreshContent() {
        val fontSize: Int = app.fontSize

        val textSizes = app.resources.getIntArray(R.array.text_size_values)
        val textSize = textSizes[fontSize].toFloat()
        binding.summaryContent.textSize = textSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        navigationView.setCheckedItem(R.id.summary)
        refreshContent()
        setLinkText(binding.summaryContent, resources.getString(R.string.summary_content))
    }

    companion object {
        private val TAG: String = SummaryActivity::class.java.simpleName
    }
}
