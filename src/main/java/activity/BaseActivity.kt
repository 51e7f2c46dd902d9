/*
 * Hosts each subclass's view inside layout base and wires up the drawer, navigation view and
 * toolbar that this layout holds, so the lookups in onCreate only find them once setContentView
 * has run. onStart names the screen and checks its drawer item, keyed by App.currentMode or by a
 * fixed key for the screen. A drawer tap may change App.currentMode and then starts the chosen
 * screen with CLEAR_TOP. The toolbar menu moves App's font size within the bounds of its size
 * arrays and then calls refreshContent so the subclass redraws.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.App
import com.google.android.material.navigation.NavigationView
import res.R

/**
 * Base of every screen but Splash: the toolbar with its menu (font size, night mode) and the
 * drawer with the contents modes and the screens. Subclasses set their content view before
 * super.onCreate; it is placed inside the frame of layout base.
 */
open class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * All three are set in onCreate; reading them before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: App
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView

    val intentExtras: Bundle? get() = intent.extras

    /** The list row to open at, from the "arg_position" extra. */
    fun savedPosition(): Int = intentExtras?.getInt("arg_position", 0) ?: 0

    /** Applies the App's text sizes again, after the font size changed. */
    open fun refreshContent() {}

    /**
     * Only the View overload is routed into layout base; a subclass that passed a layout id
     * instead would have no drawer or toolbar for onCreate to find.
     */
    override fun setContentView(view: View) {
        super.setContentView(R.layout.base)
        findViewById<FrameLayout>(R.id.contentFrame).addView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the application class in use to be App.
        app = application as App
        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)
        navigationView.setNavigationItemSelectedListener(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toggle puts the drawer icon on the toolbar; syncState matches that icon to the
        // drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_open, R.string.nav_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * This runs on every return to the screen, so the title and the checked item follow a mode
     * that was changed on another screen.
     */
    override fun onStart() {
        super.onStart()
        setupToolbar()
    }

    /**
     * Looks up a resource id by name; a null name and an unknown name both give 0, which the
     * callers treat as none.
     */
    private fun id(name: String?, type: String = "id") =
        if (name == null) 0 else resources.getIdentifier(name, type, packageName)

    /** Shows the title of the screen (or of the current mode) and checks its drawer item. */
    fun setupToolbar() {
        // Keys 100 to 102 are fixed for the About, Summary and Subscribe screens; every other
        // screen uses the current mode. For example, mode 3 takes its title from textTitles[3] and
        // its drawer item from navTitles[3].
        val key = when (this) {
            is AboutActivity -> 100
            is SummaryActivity -> 101
            is SubscribeActivity -> 102
            else -> App.currentMode
        }
        // Falls back to app_name when the key has no title name or the name does not resolve.
        title = id(App.textTitles[key], "string").let { if (it == 0) getString(R.string.app_name) else getString(it) }
        // Key 200 checks the search item directly; an id of 0 leaves the checked item as it was.
        val item = if (key == 200) R.id.search else id(App.navTitles[key])
        if (item != 0) navigationView.setCheckedItem(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        // A mode is the navTitles key whose named id matches the tapped item. Other items fall
        // through to the fixed screens below, and anything still unmatched opens About.
        val mode = App.navTitles.keys.firstOrNull { id(App.navTitles[it]) == item.itemId }
        val screen = when {
            mode != null -> {
                App.currentMode = mode
                // Modes below 8 open the contents list and modes 8 and above open the annex list.
                if (mode < 8) MainActivity::class.java else AnnexActivity::class.java
            }
            item.itemId == R.id.search -> SearchActivity::class.java
            item.itemId == R.id.summary -> SummaryActivity::class.java
            item.itemId == R.id.pay -> SubscribeActivity::class.java
            else -> AboutActivity::class.java
        }
        // CLEAR_TOP drops the screens above an existing instance of the target in the task, so a
        // new copy is not stacked on top.
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)
        return true
    }

    /** Offers only the sizes that every size array holds. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The smallest array bounds the index. For example, with five sizes in each array,
        // fontSize runs from 0 to 4: increase hides at 4 and decrease hides at 0.
        val sizes = listOf(app.listTitleSizeValues, app.listSubTitleSizeValues, app.listTextSizeValues,
            app.titleSizeValues, app.textSizeValues).minOf { it.size }
        menu.findItem(R.id.font_increase).isVisible = app.fontSize + 1 < sizes
        menu.findItem(R.id.font_decrease).isVisible = app.fontSize > 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.font_increase -> changeFontSize(app.fontSize + 1)
            R.id.font_decrease -> changeFontSize(app.fontSize - 1)
            R.id.night_mode -> app.applyNightMode()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the increase and decrease
     * items follow the new size before the subclass redraws.
     */
    private fun changeFontSize(size: Int) {
        app.setFontSize(size)
        invalidateOptionsMenu()
        refreshContent()
    }

    /**
     * Back first closes an open drawer and only leaves the screen when the drawer is already shut.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }
}
