/*
 * Builds an app information screen whose views come from a binding inflated in onCreate. Each
 * onStart fills the texts from string resources and the installed package's version name, and
 * turns the email and store lines into underlined click targets. It then calls refreshContent,
 * which sizes every text view from the app's font size setting. Both click handlers start an
 * external intent and only log when no app can handle it, so the screen stays open.
 */
package activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import databinding.AboutBinding
import res.R

/**
 * Displays app information and marks its entry in the navigation drawer.
 */
class AboutActivity : BaseActivity() {
    /**
     * Assigned in onCreate; every other member reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: AboutBinding

    private fun openEmail(view: View) {
        // The mailto URI joins the contact address with a subject query parameter, and
        // ACTION_SENDTO offers it only to apps that handle the mailto scheme.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse(
                "mailto:"
                        + resources.getString(R.string.contact_email)
                        + "?subject=" + resources.getString(R.string.email_subject)
            )
        )
        // With no matching app installed, startActivity throws ActivityNotFoundException; catching
        // it keeps the activity alive and only writes a log line.
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException: " + e.message)
        }
    }

    private fun openPlayStore(view: View) {
        // The store page is addressed by this app's own package name as the id parameter.
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException: " + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setContentView runs before super.onCreate, so the layout is already in place while the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun refreshContent() {
        // The font size setting indexes two parallel resource arrays, so it must be below both
        // array lengths; an index of 1, for example, takes the second entry of each.
        val index: Int = app.fontSize
        var textSizes: IntArray = app.resources.getIntArray(
            R.array.text_size_values
        )
        val textSize = textSizes[index].toFloat()
        textSizes = app.resources.getIntArray(
            R.array.title_size_values
        )
        val textTitleSize = textSizes[index].toFloat()
        binding.appName.setTextSize(textSize)
        binding.versionText.setTextSize(textSize)
        binding.docVersionText.setTextSize(textSize)
        // The two clickable lines use the title size, while every other text uses the body size.
        binding.playStoreText.setTextSize(textTitleSize)
        binding.emailText.setTextSize(textTitleSize)
        binding.creditsText.setTextSize(textSize)
    }

    override fun onStart() {
        super.onStart()
        navigationView.setCheckedItem(R.id.nav_about)
        binding.appName.setText(resources.getString(R.string.app_name))
        try {
            // Flags 0 asks for the basic package info only; if the lookup fails, the version text
            // keeps whatever the layout set.
            val info: PackageInfo = packageManager.getPackageInfo(this.packageName, 0)
            val versionText = resources.getString(
                R.string.version
            ) + ": " + info.versionName
            binding.versionText.setText(versionText)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Shows the document version, with the creation text appended in parentheses: "V" and "C"
        // give "V (C)", and an empty creation text leaves just "V".
        var docVersionText: String? = resources.getString(
            R.string.doc_version
        )
        val date: CharSequence = resources.getString(
            R.string.doc_create
        )
        if (date.isNotEmpty()) {
            docVersionText += (" ("
                    + resources.getString(R.string.doc_create)
                    + ")")
        }
        binding.docVersionText.setText(docVersionText)
        binding.creditsText.setText(
            resources.getString(R.string.credits)
        )
        val emailText = (resources.getString(R.string.contact_label)
                + " "
                + resources.getString(R.string.contact_email))
        binding.emailText.setText(emailText)
        // Replaces the view's paint flags with the underline flag alone.
        binding.emailText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.emailText.setOnClickListener {
            openEmail(it)
        }
        binding.playStoreText.setText(
            resources.getString(
                R.string.play_store
            )
        )
        binding.playStoreText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.playStoreText.setOnClickListener {
            openPlayStore(it)
        }
        // Runs last, after all texts are set; because onStart runs on every return, both texts and
        // sizes are rebuilt each time.
        refreshContent()
    }

    companion object {
        private val TAG = AboutActivity::class.java.simpleName
    }

}
