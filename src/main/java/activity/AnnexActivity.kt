/*
 * Shows a list of annexes, using an adapter that is rebuilt on every onStart over one of two app
 * lists chosen by App.currentMode. After building it, onStart sets up the toolbar and scrolls to
 * the saved position. refreshContent only asks the existing adapter to refresh, so it relies on
 * onStart having run first.
 */
package activity

import app.adapters.AnnexListAdapter
import android.os.Bundle
import app.App
import databinding.AnnexBinding
import model.Annex
import res.R

/**
 * Shows the list of annex entries.
 */
class AnnexActivity : BaseActivity() {
    private lateinit var binding: AnnexBinding
    private lateinit var adapter: AnnexListAdapter

    private fun setupAdapter() {
        // Mode 8 selects the useful list. Any other mode selects the essential list.
        val items: ArrayList<Annex> =
            if (App.currentMode == 8) app.usefulItems else app.essentialItems
        adapter = AnnexListAdapter(
            this,
            R.layout.list_item,
            items
        )
        binding.listView.setAdapter(adapter)
        // Restore the saved list position when available.
        if (binding.listView.getCount() > savedPosition() && savedPosition() > 0) {
            binding.listView.setSelection(savedPosition())
        }
    }

    override fun refreshContent() {
        notifyDataChanged()
    }

    /**
     * Unlike setupAdapter, any position out of range, or 0, resets the list to its top row. For
     * example, saved position 5 with 3 rows selects row 0.
     */
    private fun scrollToSavedPosition() {
        if (binding.listView.getCount() > savedPosition() && savedPosition() > 0) {
            binding.listView.setSelection(savedPosition())
        } else {
            binding.listView.setSelection(0)
            binding.listView.setSelectionAfterHeaderView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AnnexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupAdapter()
        setupToolbar()
        scrollToSavedPosition()
    }

    /**
     * Public, so code holding this activity can make the adapter reload its rows.
     */
    fun notifyDataChanged() {
        adapter.refresh()
    }

    companion object {
        private val TAG = AnnexActivity::class.java.simpleName
    }
}
