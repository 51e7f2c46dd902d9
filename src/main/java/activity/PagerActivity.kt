/*
 * Pages through chunks, starting at the adapter's selected position and recording each selected
 * chunk's id in App.currentChunkId. When the drawer is closed, back resolves that id to a chunk
 * and hands it to openChunk. openChunk then picks where to go from App.currentMode and
 * App.modeLevels: the search screen, this pager again on the chunk's parent, or MainActivity at
 * the chunk's row. onCreate reads childId from the "arg_child_id" extra before it builds the
 * pager.
 */
package activity

import app.adapters.ChunkPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.viewpager2.widget.ViewPager2
import app.App
import databinding.PagerBinding
import model.Chunk
import res.R

class PagerActivity : BaseActivity() {
    private lateinit var pagerAdapter: ChunkPagerAdapter
    lateinit var itemPager: ViewPager2
    private lateinit var binding: PagerBinding
    /**
     * Holds the "arg_child_id" extra, or 0 when the screen was started without one.
     */
    var childId: Long = 0

    private fun setupPager() {
        pagerAdapter = ChunkPagerAdapter(this)
        itemPager.setAdapter(pagerAdapter)
        // Passing false jumps straight to the start page without animation.
        itemPager.setCurrentItem(pagerAdapter.selectedPosition, false)
        itemPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val chunk = pagerAdapter.getChunk(position)
                if (chunk != null) {
                    App.currentChunkId = chunk.id
                }
            }
        })
    }

    override fun refreshContent() {
        setupPager()
    }

    fun openChunk(chunk: Chunk) {
        // Values 1 and 4 always go straight to MainActivity. Other values leave this screen only
        // when the chunk's level differs from the mapped one, or when no mapping exists.
        if (App.currentMode != 1 && App.currentMode != 4) {
            val level = chunk.level
            // Null when the mode has no mapped level, and that also sends the chunk out of this
            // screen.
            val modeLevel = App.modeLevels[App.currentMode]
            // For example, with mode 2 mapped to level 3, a chunk at level 3 falls through to
            // MainActivity below, while a chunk at level 2 leaves through this branch.
            if (modeLevel == null || level != modeLevel) {
                if (App.currentMode == 200) {
                    // The current chunk is reset before returning to the search screen.
                    App.currentChunkId = 0
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra("arg_position", pagerAdapter.findPosition(chunk))
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    return
                } else {
                    // A chunk with id 0, or one without a parent that has a positive id, falls
                    // through to the MainActivity path below.
                    if (chunk.id > 0) {
                        val parent = app.chunkRepository.findParent(chunk)
                        if (parent != null && parent.id > 0) {
                            // The parent becomes the current chunk, and the chunk just left is
                            // passed along as the child id.
                            App.currentChunkId = parent.id
                            val intent =
                                Intent(applicationContext, PagerActivity::class.java)
                            intent.putExtra("arg_child_id", chunk.id)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            return
                        }
                    }
                }
            }
        }
        App.currentChunkId = 0
        val intent =
            Intent(applicationContext, MainActivity::class.java)
        // The chunk's row in the current mode's list (the first row when the list lacks it).
        val rows = app.getChunkCursor()?.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
        intent.putExtra("arg_position", rows?.indexOf(chunk.id)?.coerceAtLeast(0) ?: 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            // An id with no chunk makes back do nothing.
            val chunk = app.chunkRepository.findById(App.currentChunkId)
            if (chunk != null) {
                openChunk(chunk)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        itemPager = findViewById(R.id.itemPager)
        val extras = intentExtras
        if (extras != null) {
            // A missing extra yields the default 0.
            childId = extras.getLong("arg_child_id", 0)
        }
        setupPager()
        setupToolbar()
    }

    companion object {
        private val TAG = PagerActivity::class.java.simpleName
    }
}
