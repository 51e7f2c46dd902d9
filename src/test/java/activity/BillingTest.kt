/*
 * Robolectric tests of the splash and subscribe screens with no Play Store billing service to
 * connect to. Each test starts unpaid, with no active SKUs, ads shown and font size 1, and
 * App.isDebug is reset afterwards. Purchase and SkuDetails objects are built from JSON strings.
 * The tests call SubscribeActivity's billing wrapper and its SkuDetailsListener directly, as the
 * service would, then read App's SKU list, the ad flag and the screen's views.
 */
package activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import app.App
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun unpaid() {
        App.activeSkus.clear()
        app.setAdShown(true)
        app.setFontSize(1)
    }

    @After
    fun noDebug() {
        App.isDebug = false
    }

    private fun subscribe() = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage("m").build()

    /**
     * Only purchaseState varies; the product is always subscription_month and the purchase is
     * never acknowledged.
     */
    private fun purchase(state: Int) =
        Purchase("""{"productId":"subscription_month","purchaseState":$state,"purchaseToken":"t","acknowledged":false}""", "s")

    private fun sku(id: String) =
        SkuDetails("""{"productId":"$id","type":"subs","title":"T $id","price":"9 €","price_amount_micros":9000000,"price_currency_code":"EUR"}""")

    /**
     * Finds views by their id names, so the SKU buttons can be named by their product ids.
     */
    private fun SubscribeActivity.view(name: String): TextView =
        findViewById<TextView>(resources.getIdentifier(name, "id", packageName))!!

    @Test
    fun splashInDebugOpensMainAndKeepsAdsWithoutPlayStore() {
        // In debug mode the splash goes straight to MainActivity and finishes, leaving ads and
        // SKUs as they were.
        App.isDebug = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(app.isAdShown)
        assertTrue(App.activeSkus.isEmpty())
    }

    @Test
    fun subscribeWithoutPlayStoreShowsTextsAndPaysNothing() {
        app.setFontSize(2)
        val activity = subscribe()
        assertEquals(app.getString(res.R.string.subscribe_content), activity.view("subscribeContent").text.toString())
        // At font size 2 the title measures 20 and the content 18.
        assertEquals(20f, activity.view("subscribeTitle").textSize)
        assertEquals(18f, activity.view("subscribeContent").textSize)
        val month = activity.view("subscription_month") as Button
        assertEquals(app.getString(res.R.string.subscription_month), month.text.toString())
        // With no SKU details loaded, the month button keeps its fixed label and has no click
        // listener.
        assertFalse(month.hasOnClickListeners())
        assertEquals(View.GONE, activity.view("activeSubscription").visibility)
        assertTrue(app.isAdShown)
        val link = activity.view("manageSubscriptions")
        link.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.contains(activity.packageName))
        // From here on a tap only finds a handler if one exists; the second click passes as long
        // as nothing throws.
        shadowOf(app).checkActivities(true)
        link.performClick()
    }

    @Test
    fun purchaseUpdateRecordsOnlyAPurchasedSku() {
        val activity = subscribe()
        val billing = activity.billingClientWrapper
        // Response code 6 leaves everything unpaid, and so does code 0 with purchaseState 4. Only
        // code 0 with state 0 records the SKU, turns ads off and shows the active line.
        billing.onPurchasesUpdated(result(6), listOf(purchase(0)))
        billing.onPurchasesUpdated(result(0), listOf(purchase(4)))
        assertTrue(App.activeSkus.isEmpty())
        assertTrue(app.isAdShown)
        assertEquals(View.GONE, activity.view("activeSubscription").visibility)
        billing.onPurchasesUpdated(result(0), listOf(purchase(0)))
        assertEquals(listOf("subscription_month"), App.activeSkus)
        assertFalse(app.isAdShown)
        assertEquals(View.VISIBLE, activity.view("activeSubscription").visibility)
    }

    @Test
    fun skuDetailsFillTheButtonsAndShowTheActiveLine() {
        val activity = subscribe()
        val listener: BillingManager.SkuDetailsListener = activity
        // Details set each button's text to the title and the price joined by " - ".
        listener.onSuccess(listOf(sku("subscription_month"), sku("subscription_year")))
        val year = activity.view("subscription_year") as Button
        assertEquals("T subscription_year - 9 €", year.text.toString())
        assertEquals(View.GONE, activity.view("activeSubscription").visibility)
        // With no real store behind it, tapping a button leaves ads on.
        year.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.isAdShown)
        // With a SKU already active, the next details callback shows the active line.
        App.activeSkus.add("subscription_month")
        listener.onSuccess(listOf(sku("subscription_month"), sku("subscription_year")))
        assertEquals(View.VISIBLE, activity.view("activeSubscription").visibility)
    }
}
