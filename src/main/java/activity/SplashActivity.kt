/*
 * Runs at launch: it creates a BillingManager for the app's SKU list with itself as purchase
 * listener, optionally checks active subscriptions, then opens MainActivity and finishes. The
 * subscription check runs only when App.isDebug is set. Its results go into App.activeSkus and
 * app.setAdShown, which other screens read to decide on ads. The purchase callbacks here are
 * empty.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.App
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/* Этот активити для проверки покупок и запуска главной страницы */
class SplashActivity : AppCompatActivity(), BillingManager.PurchaseListener {

    protected lateinit var app: App
    lateinit var billingClientWrapper: BillingManager

    // ********************** Проверка данных покупки, только в режиме отладки
    /* Проверим, активная покупка или нет, только в режиме отладки */
    private fun checkActivePurchases() {
        // Outside debug mode nothing is queried, and ad state is not touched by this activity.
        if (App.isDebug) {

            /* Загружаем список активных*/
            billingClientWrapper.queryActiveSubs(object : BillingManager.ActiveSubsListener {

                /* Обрабатываем активные покупки*/
                override fun onSuccess(activePurchases: List<Purchase>) {

                    // Ads are switched on first and switched off only if a listed SKU is found
                    // among the active purchases, so an empty list leaves them on.
                    app.setAdShown(true)
                    Log.d("debug_x ${TAG}", "activePurchases=$activePurchases")
                    for (purchase in activePurchases) {
                        // Process each active purchase
                        Log.d("debug_x ${TAG}", "purchaseState=${purchase.purchaseState}")


                        for (sku in purchase.skus) {
                            App.activeSkus.add(sku)
                            Log.d("debug_x ${TAG}", "sku=${sku}")
                            /* Если покупка в списке - выключаем показ рекламы*/
                            if (app.listSku.contains(sku)) {
                                app.setAdShown(false)
                                // This returns from onSuccess at the first listed SKU, so later
                                // SKUs and purchases are not added to App.activeSkus and this
                                // purchase is not acknowledged; e.g. with purchases [A, B] where A
                                // holds a listed SKU, B is never examined.
                                return
                            }

                        }
                        // Acknowledge purchase if needed

                        if (!purchase.isAcknowledged) {
                            // This is reached only for purchases with no SKU in app.listSku, and a
                            // non-OK result is silently ignored.
                            billingClientWrapper.acknowledgePurchase(purchase) { billingResult ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    Log.d("debug_x ${TAG}", "acknowledgePurchase OK")
                                }
                            }
                        }
                    }
                }

                override fun onError(error: BillingManager.BillingError) {
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as App

        // toList hands the wrapper a separate list, so later changes to app.listSku are not seen
        // by this BillingManager.
        billingClientWrapper = BillingManager(this, app.listSku.toList()).also {
            it.setPurchaseListener(this)
        }

        checkActivePurchases()// проверим  покупку, если отладка. Получим список покупок. затем они погрузятся в app и определят показывать рекламу или нет
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }
    // Handle purchase updates
    override fun onPurchase(purchase: Purchase?) {
    }

    override fun onPurchaseError(error: BillingManager.BillingError) {
    }
    companion object {
        val TAG: String = SplashActivity::class.java.simpleName }
}
