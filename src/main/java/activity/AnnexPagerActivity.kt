/*
 * Pages through annexes one screen at a time. The adapter is built in onCreate and again in
 * refreshContent, and each time the pager starts on the adapter's selected position. Every
 * selected page stores its annex id in App.currentAnnexId. Back closes the drawer when it is open;
 * otherwise it looks up that id and opens the annex list at the annex's position.
 */
package activity

import app.adapters.AnnexPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.viewpager2.widget.ViewPager2
import app.App
import databinding.PagerBinding
import model.Annex
import res.R

class AnnexPagerActivity : BaseActivity() {
    private lateinit var pagerAdapter: AnnexPagerAdapter
    private lateinit var binding: PagerBinding
    /**
     * Found by id only after setContentView and super.onCreate have run, so it is unset before
     * that.
     */
    lateinit var itemPager: ViewPager2

    private fun openAnnex(annex: Annex) {
        val intent = Intent(applicationContext, AnnexActivity::class.java)
        // Starting from the application context instead of an activity needs
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP returns to the open list instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The list screen receives the annex's pager position under "arg_position".
        intent.putExtra("arg_position", pagerAdapter.findPosition(annex))
        startActivity(intent)
    }

    private fun setupPager() {
        pagerAdapter = AnnexPagerAdapter(this)
        itemPager.setAdapter(pagerAdapter)
        // This call passes no smooth-scroll flag, so the jump to the start page may animate.
        itemPager.setCurrentItem(pagerAdapter.selectedPosition)
        itemPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val annex = pagerAdapter.getAnnex(position)
                // A position without an annex leaves the stored id unchanged.
                if (annex != null) {
                    App.currentAnnexId = annex.id
                }
            }
        })
    }

    override fun refreshContent() {
        setupPager()
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            // If the stored id matches no annex, back does nothing: this screen neither finishes
            // nor navigates.
            val annex: Annex? = app.annexRepository.findById(App.currentAnnexId)
            if (annex != null) {
                openAnnex(annex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        itemPager = findViewById(R.id.itemPager)
        setupPager()
        setupToolbar()
    }

    companion object {
        private val TAG = AnnexPagerActivity::class.java.simpleName
    }
}
