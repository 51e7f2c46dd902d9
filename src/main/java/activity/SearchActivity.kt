/*
 * Runs a text search over chunks and lists the matches. The query lives in App.searchQuery, which
 * the launching intent, the text listener and the restore step all read or write. onCreate marks
 * App.currentMode as 200 and takes any ACTION_SEARCH query; onStart then configures the SearchView
 * and result list. Every text change or submit reruns the repository search and replaces the list
 * contents.
 */
package activity

import app.adapters.ChunkAdapter
import app.adapters.HtmlChunkAdapter
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import app.App
import databinding.SearchBinding
import res.R

open class SearchActivity : BaseActivity() {
    private lateinit var searchView: SearchView
    private lateinit var childListView: ListView
    lateinit var adapter: ChunkAdapter
    private lateinit var binding: SearchBinding

    private fun handleSearchIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            // Null or empty queries are ignored, and the stored query stays as it was.
            val query = intent.getStringExtra(SearchManager.QUERY)
            // Skip empty searches and avoid redundant query updates.
            if (query != null && query.isNotEmpty()) {
                if (query != App.searchQuery) {
                    // Passing false only puts the text in the field, without submitting it.
                    searchView.setQuery(query, false)
                    App.searchQuery = query
                }
            }
        }
    }

    private fun setupSearchView() {
        searchView.setIconifiedByDefault(false)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchableInfo: SearchableInfo? = searchManager.getSearchableInfo(componentName)
        searchView.setSearchableInfo(searchableInfo)
        childListView = findViewById(R.id.chunkChilds)
        // The list starts empty and is filled only by refreshChildList.
        adapter = HtmlChunkAdapter(this, R.layout.list_item, ArrayList())
        childListView.setAdapter(adapter)
        // One object serves both the AndroidX and framework listener interfaces. Returning false
        // from each handler leaves the SearchView's own default handling in place.
        searchView.setOnQueryTextListener(
            object :
                androidx.appcompat.widget.SearchView.OnQueryTextListener,
                android.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextChange(qString: String): Boolean {
                    App.searchQuery = searchView.query.toString()
                    refreshChildList()
                    return false
                }

                override fun onQueryTextSubmit(qString: String): Boolean {
                    App.searchQuery = searchView.query.toString()
                    refreshChildList()
                    return false
                }
            })
        // Restore the last query when returning to the search screen.
        if (App.searchQuery.isNotEmpty()) {
            // Passing true submits the restored text, so onQueryTextSubmit reruns the search.
            searchView.setQuery(App.searchQuery, true)
        }
    }

    /**
     * Updates the visible search results from the current query.
     */
    open fun refreshChildList() {
        val results = app.chunkRepository.findBySearchQuery(App.searchQuery)
        adapter.setChunks(results)
        // The saved row is selected only when the results have more rows than the saved position.
        if (childListView.count > savedPosition()) childListView.setSelection(savedPosition())
    }

    override fun refreshContent() {
        refreshChildList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // PagerActivity.openChunk sends chunks back to this screen when App.currentMode is
        // 200.
        App.currentMode = 200
        searchView = findViewById(R.id.searchView)
        // Runs before onStart, so searchView is found but not yet configured when the intent query
        // is applied.
        handleSearchIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent)
        handleSearchIntent(intent)
    }


    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return builds a fresh adapter and listener and resubmits
        // the stored query.
        setupSearchView()
    }

    companion object {
        private val TAG = SearchActivity::class.java.simpleName
    }
}
