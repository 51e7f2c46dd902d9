/*
 * Each class wraps one inflated layout and looks up its views by id once, in its constructor, from
 * that root. The companion's inflate is the usual way to build one. It inflates with no parent, so
 * the root's layout_ attributes take effect only once the root is added to a container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import res.R

// View bindings of the screens' layouts: inflate(LayoutInflater), root and the views the screens read.

class AboutBinding(val root: View) {
    /**
     * The fields are resolved in declaration order while the object is built; later changes under
     * root are not seen again.
     */
    val appName: TextView = root.findViewById(R.id.appName)
    val versionText: TextView = root.findViewById(R.id.versionText)
    val docVersionText: TextView = root.findViewById(R.id.docVersionText)
    val creditsText: TextView = root.findViewById(R.id.creditsText)
    val emailText: TextView = root.findViewById(R.id.emailText)
    val playStoreText: TextView = root.findViewById(R.id.playStoreText)

    companion object {
        // A null parent also means the root is returned unattached, and the caller decides where
        // it goes.
        fun inflate(inflater: LayoutInflater) = AboutBinding(inflater.inflate(R.layout.about, null))
    }
}

class AnnexBinding(val root: View) {
    val listView: ListView = root.findViewById(R.id.listView)

    companion object {
        fun inflate(inflater: LayoutInflater) = AnnexBinding(inflater.inflate(R.layout.annex, null))
    }
}

/**
 * PagerBinding and SearchBinding expose only root and look up no inner views.
 */
class PagerBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater) = PagerBinding(inflater.inflate(R.layout.pager, null))
    }
}

class SearchBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater) = SearchBinding(inflater.inflate(R.layout.search, null))
    }
}

class ActivitySubscribeBinding(val root: View) {
    val subscribeTitle: TextView = root.findViewById(R.id.subscribeTitle)
    val subscribeContent: TextView = root.findViewById(R.id.subscribeContent)
    val manageSubscriptions: TextView = root.findViewById(R.id.manageSubscriptions)
    val activeSubscription: TextView = root.findViewById(R.id.activeSubscription)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivitySubscribeBinding(inflater.inflate(R.layout.activity_subscribe, null))
    }
}

class ActivitySummaryBinding(val root: View) {
    val summaryContent: TextView = root.findViewById(R.id.summaryContent)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivitySummaryBinding(inflater.inflate(R.layout.activity_summary, null))
    }
}
