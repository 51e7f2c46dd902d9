/*
 * Feeds a ViewPager2 with ChunkFragments for the chunks related to the one in App.currentChunkId,
 * and passes selections made in those fragments on to PagerActivity. On construction, if that
 * chunk exists, the list holds the search results for App.searchQuery when App.currentMode is 200,
 * and otherwise the chunk's siblings. If the chunk is not found, the list stays empty and
 * itemCount is 0. selectedPosition and findPosition map a chunk back to its page index.
 */
package app.adapters

import activity.PagerActivity
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.App
import app.annex.ui.ChunkFragment
import model.Chunk

class ChunkPagerAdapter(activity: PagerActivity)
  : FragmentStateAdapter(activity), ChunkFragment.ChunkListener {
  private val activity: PagerActivity = activity
  private val app: App = activity.applicationContext as App
  private val selectedChunk = app.chunkRepository.findById(App.currentChunkId)
  private var chunks: ArrayList<Chunk> = ArrayList()

  init {
    loadChunks()
  }

  private fun loadChunks() {
    // With no selected chunk, neither repository query runs.
    if (selectedChunk != null) {
      chunks = if (App.currentMode == 200) {
        app.chunkRepository.findBySearchQuery(App.searchQuery)
      } else {
        app.chunkRepository.getSiblings(selectedChunk)
      }
    }
  }

  val selectedPosition: Int
    get() {
      // Returns the index of the first chunk whose id matches the selected chunk, or logs and
      // returns 0 when there is none.
      if (selectedChunk != null) {
        val size = chunks.size

        for (i in 0 until size) {
          if (chunks[i].id == selectedChunk.id) {
            return i
          }
        }
      }
      Log.e(TAG, "Item NOT FOUND in parent childs")
      return 0
    }

  /**
   * Accepts any value. A value that is not a Chunk never matches, so it ends up logged and
   * reported as page 0.
   */
  fun findPosition(chunk: Any): Int {
    val size = chunks.size

    for (i in 0 until size) {
      if (chunk is Chunk) {
        if (chunks[i].id == chunk.id) {
          return i
        }
      }
    }
    Log.e(TAG, "Item NOT FOUND in parent childs")
    return 0
  }

  override fun createFragment(position: Int): Fragment {
    var pos = position
    var id: Long

    try {
      id = chunks[pos].id
    } catch (e: NullPointerException) {
      pos = 0
      id = chunks[pos].id
    }
    val fragment = ChunkFragment.newInstance(id, pos, itemCount)
    // Every fragment reports its selections back to this adapter, and onChunkSelected forwards
    // them to the activity.
    fragment.setListener(this)
    return fragment
  }

  fun getChunk(position: Int): Chunk? {
    // An out-of-range position yields null instead of throwing.
    return chunks.getOrNull(position)
  }

  override fun onChunkSelected(chunk: Chunk) {
    activity.openChunk(chunk)
  }

  override fun getItemCount(): Int {
    return chunks.size
  }

  companion object {
    private val TAG = ChunkPagerAdapter::class.java.simpleName
  }
}
