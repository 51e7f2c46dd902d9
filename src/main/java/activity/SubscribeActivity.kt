/*
 * Shows the subscription screen. On start it asks BillingManager for SKU details, then labels and
 * wires one button per SKU, and it reveals the active-subscription view when a SKU is already in
 * App.activeSkus. The activity is both the purchase listener and the SKU-details listener of the
 * same BillingManager. onSuccess and onError therefore receive the querySkus result, and
 * onPurchase receives purchases completed through launchBillingFlow. A successful purchase records
 * its SKUs in App.activeSkus and turns ads off with app.setAdShown(false). All text sizes follow
 * the app-wide font size index.
 */
package activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import app.App
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import databinding.ActivitySubscribeBinding
import res.R

class SubscribeActivity : BaseActivity(), BillingManager.PurchaseListener, BillingManager.SkuDetailsListener {
    private lateinit var binding: ActivitySubscribeBinding
    lateinit var billingClientWrapper: BillingManager

    // ********************** Поставить слушатель на кнопку подписки
    private fun setupSubscribeButton() {
        // The store's subscription management page is addressed with this app's package name.
        val myUrl = "https://play.google.com/store/account/subscriptions?package=$packageName"
        binding.manageSubscriptions.text = resources.getString(R.string.manage_subscriptions)
        binding.manageSubscriptions.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.manageSubscriptions.setOnClickListener {
            openUrl(myUrl, this, it)
        }
    }
    // Обработчик нажатий на кнопке : прямая ссылка на веб-страницу
    private fun openUrl(myUrl: String, activity: SubscribeActivity, it: View?) {
        val uri = Uri.parse(myUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("debug_x ${TAG}", "ActivityNotFoundException: ${e.message}")

        }
    }
    // ********************** Обновим размер текста
    override fun refreshContent() {
        // fontSize is used as an index into both arrays, so it must be below each array's length;
        // e.g. fontSize 2 takes the third entry of text_size_values for body text and of
        // title_size_values for the headings.
        val fontSize: Int = app.fontSize
        val textSizes = app.resources.getIntArray(R.array.text_size_values)
        val titleSizes = app.resources.getIntArray(R.array.title_size_values)

        val textSize = textSizes[fontSize].toFloat()
        val titleSize = titleSizes[fontSize].toFloat()
        binding.subscribeTitle.textSize = titleSize
        binding.subscribeContent.textSize = textSize
        binding.manageSubscriptions.textSize = titleSize
        binding.activeSubscription.textSize = titleSize
    }

    override fun onPurchase(purchase: Purchase?) {
        Log.d("debug_x ${TAG}", "onPurchaseSuccess!!! purchase=$purchase")

        // A null purchase still reaches refreshContent but leaves App.activeSkus and the ad state
        // unchanged.
        if (purchase != null) {
            for (sku in purchase.skus) {
                App.activeSkus.add(sku)
            }
            app.setAdShown(false)
            binding.activeSubscription.visibility = View.VISIBLE
            Log.d("debug_x ${TAG}", "Disable ADV")
        }
        refreshContent()
    }


    override fun onPurchaseError(error: BillingManager.BillingError) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Each creation builds a new BillingManager from a copy of app.listSku and registers this
        // activity for purchase results.
        billingClientWrapper = BillingManager(this, app.listSku.toList()).also {
            it.setPurchaseListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        navigationView.setCheckedItem(R.id.pay)
        setupSubscribeButton()
        binding.subscribeContent.text = resources.getString(R.string.subscribe_content)
        // This runs on every onStart, so coming back to the screen queries the SKUs again and
        // rebinds the buttons.
        loadSkuDetails()
        refreshContent()
    }

    private fun loadSkuDetails() {
        // Query SKUs
        billingClientWrapper.querySkus(this)
    }

            override fun onError(error: BillingManager.BillingError) {
                Log.e("debug_x $TAG", "onFailure load subscribe!!!")
            }

            /**
             * This receives the result of querySkus(this). A SKU already in App.activeSkus, filled
             * by the splash check or by onPurchase, reveals the active-subscription view, and
             * nothing here hides that view again.
             */
            override fun onSuccess(products: List<SkuDetails>) {
                Log.d("debug_x ${TAG}", "listActiveSku= ${App.activeSkus}")
                Log.d("debug_x ${TAG}", "products= ${products}")
                for (product in products) {
                    Log.d("debug_x ${TAG}", "product.sku= ${product.sku}")
                    val isActive = App.activeSkus.contains(product.sku)
                    if (isActive) {
                        binding.activeSubscription.visibility = View.VISIBLE
                        Log.d("debug_x ${TAG}", "FOUND ACTIVE SKU ${product.sku}")
                    } else {
                        Log.d("debug_x ${TAG}", "NOT ACTIVE SKU IN ${App.activeSkus}")
                    }


                    Log.d(
                        "debug_x ${TAG}",
                        "${product.title} | ${product.price} | ${product.sku}"
                    )
                    // Find the corresponding button by SKU
                    val buttonId = resources.getIdentifier(product.sku, "id", packageName)
                    val button = findViewById<Button>(buttonId)
                    button?.apply {
                        setOnClickListener {
                            Log.d("debug_x ${TAG}", "ACTIVE")
                            // Each click listener captures the product its button was labeled
                            // with, so every button launches the billing flow for its own SKU.
                            billingClientWrapper.launchBillingFlow(this@SubscribeActivity, product)
                        }
                        text = "${product.title} - ${product.price}"
                    }
                    // This runs once per product and reapplies the text sizes after the label
                    // changes.
                    refreshContent()
                }
            }


    companion object {
        private val TAG: String = SubscribeActivity::class.java.simpleName
    }

}
