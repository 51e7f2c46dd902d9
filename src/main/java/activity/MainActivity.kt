/*
 * Lists the current mode's rows from App.getChunkCursor in a ListView. The list is placed in
 * BaseActivity's frame before super.onCreate.
 */
package activity

import android.os.Bundle
import android.widget.ListView
import app.adapters.ArticleCursorAdapter

/**
 * The law's contents in the current mode (App.currentMode 0 to 4).
 */
class MainActivity : BaseActivity() {
    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        listView = ListView(this)
        setContentView(listView)
        super.onCreate(savedInstanceState)
        refreshContent()
    }

    override fun refreshContent() {
        app.getChunkCursor()?.let { listView.adapter = ArticleCursorAdapter(this, it) }
        // A saved row beyond the end of the list is ignored.
        if (listView.count > savedPosition()) listView.setSelection(savedPosition())
    }
}
