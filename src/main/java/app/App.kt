/*
 * Serves as the process-wide application object, holding per-law preferences, lazily built
 * database and repository objects, and text-size tables read from resources. Instance getters
 * create the preference store, DBHelper and repositories on first read and reuse them afterwards.
 * Most preference keys embed the companion's lawName, so changing lawName switches to a different
 * set of stored values. onCreate must finish before any size getter or listSku is read, because
 * those arrays are filled only there. The companion object holds static mode, id, path and title
 * state shared by every caller.
 */
package app

import android.app.Application
import android.database.Cursor
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import db.DBHelper
import res.R
import model.AnnexRepository
import model.ChunkRepository
import app.billing.Preferences
import java.io.File
import java.io.InputStream
import java.util.Locale

class App : Application() {
    /**
     * Null until the first read of prefManager, which creates the store and caches it here.
     */
    private var prefs: Preferences? = null

    private var helper: DBHelper? = null

    private var chunkRepo: ChunkRepository? = null

    private var annexRepo: AnnexRepository? = null

    /**
     * This and the other size arrays are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listTitleSizeValues: IntArray

    lateinit var listSubTitleSizeValues: IntArray


    lateinit var listTextSizeValues: IntArray


    lateinit var titleSizeValues: IntArray


    lateinit var textSizeValues: IntArray

    lateinit var listSku: Array<String>

    private val prefManager: Preferences
        get() = prefs ?: Preferences(applicationContext).also { prefs = it }

    val annexRepository: AnnexRepository
         get() = annexRepo ?: AnnexRepository(this).also {annexRepo = it }

    val chunkRepository: ChunkRepository
        get() = chunkRepo ?: ChunkRepository(this).also { chunkRepo = it }

    val dbHelper: DBHelper
        get() = helper ?: DBHelper(this).also { helper = it }


    /**
     * The key embeds lawName, so each law keeps its own ad flag; it defaults to shown when nothing
     * is stored.
     */
    val isAdShown: Boolean get() = prefManager.getBoolean("lawkframework_${lawName}_is_show_adv", true) ?: true

    val isNightMode: Boolean get() = prefManager.getBoolean("lawkframework_preference_mode", false) ?: false

    /**
     * Defaults to 0 when no position has been saved for the current lawName.
     */
    val bookPosition: Long get() = prefManager.getLong("lawkframework_${lawName}_preference_book", 0L)

    /**
     * Reads the static currentMode at call time, so the cursor follows whatever mode was set last.
     */
    fun getChunkCursor(): Cursor? = chunkRepository.queryChunks(currentMode)

    /**
     * Resolves to the app's database directory plus dbName; with the default lawName the file is
     * name_of_your_law.db.
     */
    val dbPath: String
        get() = getDatabasePath(dbName).path

    val essentialItems get() = annexRepository.getAnnexesByType("essential")

    val usefulItems get() = annexRepository.getAnnexesByType("useful")

    /**
     * Used as an index into every size array; the default 1 selects the second entry.
     */
    val fontSize: Int get() = prefManager.getInt("lawkframework_preference_fontsize", 1)

    /**
     * The stored fontSize must be a valid index for all five size arrays, or these getters throw
     * ArrayIndexOutOfBoundsException.
     */
    val subTitleSize: Float get() = listSubTitleSizeValues[fontSize].toFloat()

    val listTextSize: Float get() = listTextSizeValues[fontSize].toFloat()

    val listTitleSize: Float get() = listTitleSizeValues[fontSize].toFloat()

    val textSize: Float get() = textSizeValues[fontSize].toFloat()

    val titleSize: Float get() = titleSizeValues[fontSize].toFloat()

    // Switches to the opposite of the stored mode and stores the new state.
    fun applyNightMode() {
        // isNightMode is read before the write, so both lines see the old state and the stored
        // flag flips exactly once.
        AppCompatDelegate.setDefaultNightMode(
            if (isNightMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
        // prefs is non-null here because the isNightMode read just above already created the store
        // through prefManager.
        prefs?.putBoolean("lawkframework_preference_mode", !isNightMode)
    }

    /**
     * Looks up a raw resource whose name is the current lawName; if none exists the identifier is
     * 0 and openRawResource throws Resources.NotFoundException.
     */
    fun openRawStream(): InputStream {
        Log.e(TAG, packageName)

        return resources.openRawResource(
            resources.getIdentifier(
                lawName, "raw",
                packageName,
            ),
        )
    }

    override fun onCreate() {
        super.onCreate()

        this.listTitleSizeValues = resources.getIntArray(R.array.list_title_size_values)
        this.listSubTitleSizeValues = resources.getIntArray(R.array.list_subtitle_size_values)
        this.listTextSizeValues = resources.getIntArray(R.array.list_text_size_values)
        this.titleSizeValues = resources.getIntArray(R.array.title_size_values)
        this.textSizeValues = resources.getIntArray(R.array.text_size_values)
        this.listSku = resources.getStringArray(R.array.list_sku)
        // Applies the stored mode as is, whereas applyNightMode inverts it.
        AppCompatDelegate.setDefaultNightMode(
            if (isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Written under the same per-law key that bookPosition reads.
     */
    fun saveBookPosition(position: Long) {
        prefManager.putLong("lawkframework_${lawName}_preference_book", position)
    }

    /**
     * No range check is made, so the value must already be an index valid for every size array.
     */
    fun setFontSize(size: Int) {
        prefManager.putInt("lawkframework_preference_fontsize", size)
    }

    fun setAdShown(enabled: Boolean) {
        prefManager.putBoolean("lawkframework_${lawName}_is_show_adv", enabled)
    }


    companion object {
        var isLoaded = false
            private set

        /**
         * Selects which chunks getChunkCursor queries.
         */
        var currentMode = 0

        var isInitialized = false
            private set

        var isUnlocked = false
            private set

        var currentChunkId = 0L

        var currentAnnexId = 0L

        var isDebug = false

        private val TAG = App::class.java.simpleName

        var pageCount = 1

        var lawName = "name_of_your_law"

        var articleLevel = 10

        private var inputDir = "data/in/"

        private var outputDir = "data/out/"

        private var dataFileName = "name_of_your_law_plus_data.txt"

        private var baseUrl = "http://domain_fo_your_law.com"

        private var subPath = "/subpath/"

        private var settings: Map<String, String> = mapOf()

        private var enabled = true

        var lastReadTimes: Map<Int, Long> = mapOf()

        var modeLevels: Map<Int, Int> = mapOf(2 to 1, 3 to 2)

        /**
         * Built once when the companion initializes, so later changes to inputDir do not alter
         * this path.
         */
        private var cacheDir = "${inputDir}cache/"

        /**
         * Evaluated once at companion initialization from the parent of the process working
         * directory; canonicalPath can throw IOException.
         */
        private var xmlPath = "${File("../").canonicalPath}/${outputDir}data_final.xml"

        var locale: Locale = Locale.getDefault()

        var idsA: Array<Int> = emptyArray()

        var idsB: Array<Int> = emptyArray()

        private var recentIds: List<Long> = ArrayList()

        var pageLimit = 50
            private set

        var searchQuery = ""

        var isOpen = true
            private set

        private var skipIdsPath = "${inputDir}/data_annex_ids_skip.txt"

        private var annexIdsPath = "${outputDir}/data_annex_ids.txt"

        private var annexDir = "data/annex/"

        private var annexFinalPath = "${outputDir}data_annex_final.xml"

        private var isAdShownStatic = true

        private var skuSet: Set<String> = emptySet()

        /**
         * Keys 5 to 7 and others are absent, so lookups for them return null.
         */
        val textTitles: Map<Int, String> = mapOf(
            0 to "general_type",
            1 to "favorites",
            2 to "toc_by_group",
            3 to "toc_by_group2",
            4 to "toc_by_article",
            8 to "toc_by_useful",
            9 to "toc_by_essential",
            100 to "about_program",
            101 to "summary",
            102 to "subscribe",
            200 to "search_by_articles",
        )

        /**
         * Covers only the keys below 100 that textTitles also has.
         */
        val navTitles: Map<Int, String> =
            mapOf(
                0 to "nav_general",
                1 to "nav_favorites",
                2 to "nav_toc_by_group",
                3 to "nav_toc_by_group2",
                4 to "nav_toc_by_article",
                8 to "nav_toc_by_useful",
                9 to "nav_toc_by_essential",
            )

        var activeSkus: MutableList<String> = ArrayList()
            private set

        /**
         * Recomputed on every read, so unlike the path fields it follows changes to lawName.
         */
        val dbName: String
            get() = "$lawName.db"

        fun setDataFileName(value: String) {
            dataFileName = value
        }

        /**
         * Ids with no recorded time return 1.
         */
        fun getReadTime(id: Int): Long = lastReadTimes.getOrDefault(id, 1L)

        /**
         * Both checks scan the array linearly.
         */
        fun containsIdsB(id: Int): Boolean = idsB.contains(id)

        fun containsIdsA(id: Int): Boolean = idsA.contains(id)

        /**
         * The id step of a level: 100 to the power of the level. A chunk's id rounded down to the
         * step of level 1 is its parent's id (10101 gives 10100).
         */
        fun levelStep(level: Int): Long = Math.pow(100.0, level.toDouble()).toLong()
    }
}
