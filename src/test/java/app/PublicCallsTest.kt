/*
 * Robolectric tests of helper classes that the screens use: GzipDecoder, the coroutine start
 * helpers in the coroutines package, ChunkListAdapter, the debug query logging in DBHelper, and
 * Preferences. The coroutine tests start a suspend block with a completion that records every
 * result. An Interceptor declared below records each wrapper it creates, so the test can check
 * that intercepted() returns one of them.
 */
package app

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapters.ChunkListAdapter
import app.billing.GzipDecoder
import app.billing.Preferences
import coroutines.coroutineSuspended
import coroutines.createCoroutineUnintercepted
import coroutines.intercepted
import db.DBHelper
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import model.Chunk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Compresses the UTF-8 bytes of the text. The stream is closed before the bytes are read, so
     * the gzip trailer is written.
     */
    private fun gzip(text: String) = ByteArrayOutputStream().also { out ->
        GZIPOutputStream(out).use { it.write(text.toByteArray()) }
    }.toByteArray()

    @Test
    fun gzipDecoderGivesTheTextAndEmptyForNull() {
        // Cyrillic text repeated twenty times checks that multi-byte characters survive
        // decompression.
        val text = "a" + "Статья 1. Закон".repeat(20)
        assertEquals(text, GzipDecoder.decompress(gzip(text)))
        assertEquals("", GzipDecoder.decompress(null))
    }

    /**
     * A completion that only appends each result it receives.
     */
    private fun <T> completion(context: CoroutineContext, results: MutableList<Result<T>>) = object : Continuation<T> {
        override val context = context
        override fun resumeWith(result: Result<T>) { results.add(result) }
    }

    private fun <R, T> run(block: suspend R.() -> T, receiver: R, context: CoroutineContext): List<Result<T>> {
        val results = ArrayList<Result<T>>()
        // Starting with resumeWith runs the block at once. A block that never suspends finishes
        // inside this call, so results are filled when run returns.
        block.createCoroutineUnintercepted(receiver, completion(context, results)).resumeWith(Result.success(Unit))
        return results
    }

    @Test
    fun coroutineRunsItsBlockOnceAndPassesResultOrError() {
        val interceptor = Interceptor()
        // Each case runs both without an interceptor and with one.
        for (context in listOf(EmptyCoroutineContext, interceptor)) {
            assertEquals(listOf(Result.success(4)), run({ length }, "four", context))
            // A suspend extension function passed by reference must behave like the lambda.
            assertEquals(listOf(Result.success(4)), run(String::len, "four", context))
            // error(this) throws with the receiver as its message, and the failure must arrive as
            // the single result.
            val failed = run<String, Int>({ error(this) }, "bad", context).single()
            assertEquals("bad", failed.exceptionOrNull()!!.message)
        }
        val plain = completion<Int>(EmptyCoroutineContext, ArrayList())
        // With no interceptor in the context, intercepted() returns the continuation itself.
        assertSame(plain, plain.intercepted())
        for (block in listOf<suspend String.() -> Int>({ length }, String::len)) {
            val started = block.createCoroutineUnintercepted("x", completion(interceptor, ArrayList())).intercepted()
            // With the Interceptor, intercepted() must return the wrapper the Interceptor created
            // most recently.
            assertSame(interceptor.made.last(), started)
        }
        assertEquals(coroutines.CoroutineState.COROUTINE_SUSPENDED, coroutineSuspended())
    }

    @Test
    fun chunkListAdapterShowsTitlesInText1() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        for (layout in listOf(res.R.layout.chunk_item, res.R.layout.list_item)) {
            // The same adapter is checked with both row layouts, and each must show the title in
            // text1.
            val adapter = ChunkListAdapter(activity, layout, arrayListOf(Chunk(1, title = "A"), Chunk(2, title = "B")))
            // Position 1 is the second chunk, so its row shows "B".
            val row = adapter.getView(1, null, FrameLayout(activity))
            assertEquals("B", row.findViewById<TextView>(android.R.id.text1)!!.text.toString())
        }
    }

    @Test
    fun debugCursorFactoryLogsQueriesOnlyWhenOn() {
        for (debug in listOf(false, true)) {
            App.isDebug = debug
            ShadowLog.clear()
            // A query through a newly built helper logs its SQL under DebugCursorFactory only
            // while App.isDebug is true.
            DBHelper(app).readableDatabase.rawQuery("SELECT title FROM chunk", null).close()
            assertEquals(debug, ShadowLog.getLogsForTag("DebugCursorFactory").any { it.msg.contains("SELECT title FROM chunk") })
        }
        // The debug flag is static, so it is reset for later tests.
        App.isDebug = false
    }

    @Test
    fun preferencesReadBackStoredValuesOrDefaults() {
        val prefs = Preferences(app)
        prefs.putInt("t_int", 3)
        prefs.putLong("t_long", 5L)
        prefs.putBoolean("t_bool", false)
        assertEquals(3, prefs.getInt("t_int", 0))
        assertEquals(5L, prefs.getLong("t_long", 0L))
        assertEquals(false, prefs.getBoolean("t_bool", true))
        // A key that was never stored returns the default that was passed, for each of the three
        // types.
        assertEquals(7, prefs.getInt("t_none", 7))
        assertEquals(8L, prefs.getLong("t_none", 8L))
        assertEquals(true, prefs.getBoolean("t_none", true))
    }
}

/**
 * A suspend extension used by reference, so the start helpers are tested with a function reference
 * as well as a lambda.
 */
private suspend fun String.len(): Int = length

/**
 * Wraps each continuation by delegation, which leaves its behaviour unchanged, and records every
 * wrapper in made.
 */
private class Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    val made = ArrayList<Continuation<*>>()
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> by continuation {}.also { made.add(it) }
}
