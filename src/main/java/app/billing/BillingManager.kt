/*
 * Wraps a Play Billing client for subscription products. It fetches SKU details for the fixed SKU
 * list, queries active subscriptions, launches purchase flows and acknowledges completed
 * purchases. Every request goes through executeWhenConnected, which starts a connection and runs
 * the request once setup finishes. The manager registers itself as the client's purchase listener,
 * so purchase flow results come back to onPurchasesUpdated and are passed to the single
 * PurchaseListener. Query results are turned into onSuccess or onError calls on the caller's
 * listener according to the response code.
 */
package app.billing

import activity.SplashActivity
import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * listSku supplies the product ids that querySkus requests as subscription SKU details.
 */
class BillingManager(context: Context, private val listSku: List<String>) : PurchasesUpdatedListener {

	/**
	 * Only one listener is held, and setting another replaces it. While it is null, purchase
	 * updates reach no caller because of the safe calls.
	 */
	private var purchaseListener: PurchaseListener? = null

	/**
	 * Passing this manager to setListener is what routes every purchase flow result into
	 * onPurchasesUpdated.
	 */
	private val billingClient: BillingClient =
		BillingClient.newBuilder(context)
			.enablePendingPurchases()
			.setListener(this)
			.build()

	interface ActiveSubsListener {
		fun onSuccess(purchases: List<Purchase>)
		fun onError(error: BillingError)
	}

	interface SkuDetailsListener {
		fun onSuccess(skuDetails: List<SkuDetails>)
		fun onError(error: BillingError)
	}

	interface PurchaseListener {
		fun onPurchase(purchase: Purchase?)

		fun onPurchaseError(error: BillingError)
	}

	fun setPurchaseListener(listener : PurchaseListener) {
		purchaseListener = listener
	}

	/**
	 * With OK, a null list is reported as onPurchase(null) and each purchase goes through
	 * processPurchase. Any other response code becomes onPurchaseError carrying the code and the
	 * debug message.
	 */
	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			if (purchases == null) purchaseListener?.onPurchase(null)
			else for (purchase in purchases) {
				processPurchase(purchase)
			}
		} else purchaseListener?.onPurchaseError(BillingError(billingResult.responseCode, billingResult.debugMessage))
	}

	/**
	 * Only PURCHASED items reach the listener, so pending purchases are not reported here. The
	 * listener is called before acknowledgement, and the acknowledge result is only logged.
	 */
	private fun processPurchase(purchase: Purchase) {
		Log.d("debug_x $TAG", "processPurchase with state = ${purchase.purchaseState}")
		if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
			purchaseListener?.onPurchase(purchase)
			if (!purchase.isAcknowledged)
				acknowledgePurchase(purchase) {
					logAcknowledgeResult(it)
				}
		}
	}

	/**
	 * Each call opens a new connection. The action runs from onBillingSetupFinished without
	 * checking the setup result, so a failed setup shows up in the request's own result.
	 * Disconnection does nothing.
	 */
	private fun executeWhenConnected(action: () -> Unit) {
		billingClient.startConnection(
			object : BillingClientStateListener {
				override fun onBillingServiceDisconnected() {}
				override fun onBillingSetupFinished(billingResult: BillingResult) {
					action()
				}
			})
	}

	private fun querySubscriptions(type: String, listener: PurchasesResponseListener) {
			executeWhenConnected { billingClient.queryPurchasesAsync(type, listener) }
	}

	private fun querySkuDetails(skuList: List<String>, type: String, listener: SkuDetailsResponseListener) {
		executeWhenConnected {
			billingClient.querySkuDetailsAsync(
				SkuDetailsParams.newBuilder()
					.setSkusList(skuList)
					.setType(type)
					.build(),
				listener)
		}
	}

	/**
	 * Acknowledges the purchase by its token and hands the raw BillingResult to the callback.
	 */
	fun acknowledgePurchase(
		purchase: Purchase,
		callback: AcknowledgePurchaseResponseListener) {

		executeWhenConnected {
			billingClient.acknowledgePurchase(
				AcknowledgePurchaseParams.newBuilder()
					.setPurchaseToken(purchase.purchaseToken)
					.build(),
				AcknowledgePurchaseResponseListener {
					callback.onAcknowledgePurchaseResponse(it)
				})
		}
	}

	/**
	 * runOnUiThread posts the launch to the activity's UI thread from inside the setup callback.
	 */
	fun launchBillingFlow(activity: Activity, product: SkuDetails) {
		executeWhenConnected {
			activity.runOnUiThread {
				billingClient.launchBillingFlow(
					activity, BillingFlowParams.newBuilder()
						.setSkuDetails(product)
						.build())
			}
		}
	}

	fun queryActiveSubs(listener: ActiveSubsListener) {
		querySubscriptions(
			SkuType.SUBS,
			PurchasesResponseListener { billingResult: BillingResult, list: List<Purchase> ->
				notifyActiveSubsResult(listener, billingResult, list)
			}
		)
	}

	/**
	 * OK passes the list through unchanged. Any other code becomes a BillingError with the code
	 * and the debug message.
	 */
	private fun notifyActiveSubsResult(listener: ActiveSubsListener,
	                                   billingResult: BillingResult, activeSubsList: List<Purchase>) {
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			listener.onSuccess(activeSubsList)
		} else {
			listener.onError(BillingError(billingResult.responseCode, billingResult.debugMessage))
		}
	}

	/**
	 * Always requests the SUBS type for the SKU ids given to the constructor.
	 */
	fun querySkus(listener: SkuDetailsListener) {
		querySkuDetails(
			listSku,
			SkuType.SUBS
		) { billingResult: BillingResult, list: List<SkuDetails>? ->
			notifySkuDetailsResult(listener, billingResult, list)
		}
	}

	/**
	 * On OK a null list becomes an empty ArrayList, so onSuccess never receives null.
	 */
	private fun notifySkuDetailsResult(listener: SkuDetailsListener,
	                           billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			listener.onSuccess(skuDetailsList ?: ArrayList())
		} else {
			listener.onError(BillingError(billingResult.responseCode, billingResult.debugMessage))
		}
	}

	/**
	 * Only a successful acknowledgement is logged. Other codes leave no trace.
	 */
	private fun logAcknowledgeResult(billingResult: BillingResult) {
		if ( billingResult.responseCode == BillingClient.BillingResponseCode.OK) Log.d("debug_x ${SplashActivity.TAG}", "acknowledgePurchase OK")
	}

	companion object {
		private val TAG = BillingManager::class.java.simpleName
	}

	/**
	 * Holds a billing response code together with its debug message.
	 */
	class BillingError (private val responseCode: Int, private val debugMessage: String)
}
