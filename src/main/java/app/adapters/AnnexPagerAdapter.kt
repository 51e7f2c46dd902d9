/*
 * Feeds a ViewPager2 with one AnnexFragment per annex. On construction it looks up the annex whose
 * id is in App.currentAnnexId and chooses app.usefulItems when App.currentMode is 8, otherwise
 * app.essentialItems. selectedPosition then gives that annex's index, so the pager can open on it.
 * Both values are read only once, so later changes to them are not seen by this adapter.
 */
package app.adapters

import activity.AnnexPagerActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.App
import app.annex.ui.AnnexFragment
import model.Annex

class AnnexPagerAdapter(activity: AnnexPagerActivity) : FragmentStateAdapter(activity) {
  private val activity: AnnexPagerActivity = activity
  private val app: App = activity.applicationContext as App
  /**
   * This is null when no annex has the stored id, and selectedPosition then returns 0.
   */
  private val selectedAnnex = app.annexRepository.findById(App.currentAnnexId)
  private var annexes: ArrayList<Annex> = ArrayList()

  init {
    loadAnnexes()
  }

  private fun loadAnnexes() {
    annexes = if (App.currentMode == 8)
      app.usefulItems
    else
      app.essentialItems
  }


  override fun createFragment(position: Int): AnnexFragment {
    var pos = position
    var id: Long

    try {
      id = annexes[pos].id
    } catch (e: NullPointerException) {
      pos = 0
      id = annexes[pos].id
    }
    // Each fragment receives its annex id, its page index and the total page count.
    return AnnexFragment.newInstance(id, pos, itemCount)
  }

  /**
   * Scans linearly for the first annex whose id matches the selected one, and falls back to 0.
   */
  val selectedPosition: Int
    get() {
      var position = 0

      if (selectedAnnex != null) {
        val size = annexes.size

        for (i in 0 until size) {
          if (annexes[i].id == selectedAnnex.id) {
            position = i
            break
          }
        }
      }
      return position
    }

  /**
   * Returns 0 both for the first annex and for an annex that is absent, so callers cannot tell
   * these cases apart.
   */
  fun findPosition(annex: Annex): Int {
    var position = 0
    val size = annexes.size

    for (i in 0 until size) {
      if (annexes[i].id == annex.id) {
        position = i
        break
      }
    }
    return position
  }

  fun getAnnex(position: Int): Annex? {
    // An out-of-range position yields null instead of throwing.
    return annexes.getOrNull(position)
  }

  override fun getItemCount(): Int {
    return annexes.size
  }

  companion object {
    private val TAG = AnnexPagerAdapter::class.java.simpleName
  }
}
