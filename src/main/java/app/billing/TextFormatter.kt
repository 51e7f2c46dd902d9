/*
 * Formatting helpers for search text. formatHighlightedText strips HTML and turns bracket markers
 * into background-colored spans. highlightMatches marks the words of App.searchQuery in a
 * Spannable.
 */
package app.billing

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import app.App
import res.R

class TextFormatter {

	companion object {

		fun formatHighlightedText(
			textIn: String,
			colorBackgroundAccent: String,
			colorAccent: String
		): String {

			// fromHtml followed by toString drops tags and decodes entities into plain text.
			var formattedText = Html.fromHtml(textIn, Html.FROM_HTML_MODE_LEGACY).toString()

			// These remove tag fragments cut off by an ellipsis. For example, "a ...ef\">b"
			// becomes "a ...b", and "<div cl... x" becomes "... x".
			formattedText = """[\.]{3}[^<]*>""".toRegex().replace(formattedText, "...")
			formattedText = """<[^>]*[\.]{3}""".toRegex().replace(formattedText, "...")

			// Each "[" opens a span with the background color and each "]" closes it. Every "#ff"
			// is shortened to "#".
			formattedText = formattedText
				.replace("[", "<span style=\"background-color:$colorBackgroundAccent\">")
				.replace("]", "</span>")
				.replace("#ff", "#")

			return formattedText
		}

		/**
		 * Each space-separated query word is lowercased, and only its first occurrence gets
		 * highlighted. Empty words from repeated spaces are skipped. The result is null when no
		 * word matched.
		 */
		fun highlightMatches(text: String, context: Context): SpannableStringBuilder? {
			val highlightColor = context.resources.getColor(R.color.highlight, null)
			val ssb = SpannableStringBuilder(text)
			var matchFound = false

			val searchText = text.lowercase(App.locale)
			val match_list = App.searchQuery.trim().split(" ")
			for  (match in match_list.indices) {
				val textToSearch = match_list[match].lowercase(App.locale)
				val match_start = searchText.indexOf(textToSearch)
				if (match_start >= 0 && textToSearch.isNotEmpty()) {
					ssb.setSpan(BackgroundColorSpan(highlightColor), match_start, match_start + match_list[match].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					matchFound = true
				}
			}
			if (matchFound) return ssb
			else return null
		}
	}
}
