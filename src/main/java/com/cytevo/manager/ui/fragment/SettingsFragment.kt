/*
 * Shows when the price, scanner and cards data were last updated and lets the user start a fresh
 * check for each one, alongside buttons for card language, tutorial reset and re-downloading. Each
 * of the three data sets has its own trio of views: an up-to-date label, a download button and a
 * progress indicator, and exactly which of them are visible is the only download state the screen
 * keeps. A click hides the button, shows progress and asks the FileDownloadHelper to check; the
 * helper's listener callbacks then switch the row to up-to-date, or restore the buttons on error,
 * and refresh the date and description texts from ManagerPreferencesHelper.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.cytevo.appbase.helper.DateHelper
import com.cytevo.appbase.helper.LogHelper
import com.cytevo.manager.databinding.FragmentSettingsBinding
import com.cytevo.manager.helper.FileDownloadHelper
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper
import com.cytevo.manager.helper.ManagerPreferencesHelper
import com.cytevo.manager.helper.SpotlightHelper
import com.cytevo.manager.listener.FileDownloadListener
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.SettingsFragmentGenerated
import java.util.Date
import kotlin.jvm.JvmStatic

class SettingsFragment : SettingsFragmentGenerated() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created or the lateinit access throws.
     */
    private lateinit var binding : FragmentSettingsBinding
    /**
     * Created in setupDownloadHelper and used only by the three download click handlers.
     */
    private lateinit var fileDownloadHelper : FileDownloadHelper

    companion object {
        /**
         * Used as the log tag and also passed to each FileDownloadHelper check call.
         */
        const val TAG = "SettingsFragment"
        @JvmStatic
        fun newInstance() : SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * The superclass's returned view is discarded; the screen's view is the data-binding root
     * inflated from mainLayoutRes, with attachToRoot false so the container is only used for
     * layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater,mainLayoutRes, container,false)
        return binding.root
    }

    /**
     * Reads binding, so it has to run after onCreateView has assigned it. The helper is built
     * before the buttons are wired, so fileDownloadHelper is set before any download click handler
     * can use it.
     */
    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupToolbar()
        setupDownloadHelper()
        setupLastUpdateText()
        setupDownloadButtonsVisibility()
        setupButtons()
    }

    /**
     * Only an empty stored latest-check value changes anything: that row shows up-to-date with its
     * button and progress hidden. Any other value leaves the row as the layout inflated it. The
     * three rows are checked independently.
     */
    private fun setupDownloadButtonsVisibility() {
        if (ManagerPreferencesHelper.getInstance().priceLatestCheck == "") {
            binding.priceUpToDate.visibility = View.VISIBLE
            binding.btnPriceDownload.visibility = View.GONE
            binding.pricedownloadProgress.visibility = View.GONE
        }
        if (ManagerPreferencesHelper.getInstance().scannerLatestCheck == "") {
            binding.scannerUpToDate.visibility = View.VISIBLE
            binding.btnScannerDownload.visibility = View.GONE
            binding.scannerDownloadProgress.visibility = View.GONE
        }
        if (ManagerPreferencesHelper.getInstance().cardsLatestCheck == "") {
            binding.cardsUpToDate.visibility = View.VISIBLE
            binding.btnCardsDownload.visibility = View.GONE
            binding.cardsDownloadProgress.visibility = View.GONE
        }
    }

    /**
     * Called at setup and again from the download callbacks, so the texts always reflect whatever
     * the preferences hold at that moment.
     */
    private fun setupLastUpdateText() {
        val priceLastUpdateDB = ManagerPreferencesHelper.getInstance().lastPriceUpdate
        val scannerLastUpdateDB = ManagerPreferencesHelper.getInstance().lastScannerUpdate
        val databaseLastUpdateDB = ManagerPreferencesHelper.getInstance().lastDatabaseUpdate

        // The stored values are strings parsed by java.util.Date(String), which throws
        // IllegalArgumentException on text it cannot parse. All three conversions share one try,
        // so if only the scanner value fails, the price and cards rows also fall back to their raw
        // text.
        try {
            val priceLastUpdate = DateHelper.formatDate(Date(priceLastUpdateDB), "MM/dd/yyyy HH:mm:ss aa")
            val cytevoLastUpdate = DateHelper.formatDate(Date(scannerLastUpdateDB), "MM/dd/yyyy HH:mm:ss aa")
            val databaseLastUpdate = DateHelper.formatDate(Date(databaseLastUpdateDB), "MM/dd/yyyy HH:mm:ss aa")
            binding.priceLatestdate.text = priceLastUpdate
            binding.scannerLatestdate.text = cytevoLastUpdate
            binding.cardLatestdate.text = databaseLastUpdate
        } catch (e : Exception) {
            // Fall back to the raw stored values when they cannot be parsed as dates
            binding.priceLatestdate.text = priceLastUpdateDB
            binding.scannerLatestdate.text = scannerLastUpdateDB
            binding.cardLatestdate.text = databaseLastUpdateDB
            e.printStackTrace()
            // Reported as non-fatal so the screen stays usable with the raw text.
            FirebaseCrashlyticsHelper.nonFatalException(e)
        }

        // Descriptions are shown as stored, outside the try, so a date failure never blocks them.
        val priceDescription = ManagerPreferencesHelper.getInstance().priceDescription
        val cytevoDescription = ManagerPreferencesHelper.getInstance().scannerDescription
        val databaseDescription = ManagerPreferencesHelper.getInstance().databaseDescription
        binding.priceDescription.text = priceDescription
        binding.scannerDescription.text = cytevoDescription
        binding.cardsDescription.text = databaseDescription
    }

    /**
     * The download handlers hide the button before starting a check, so the same row cannot be
     * clicked again until a callback makes the button visible.
     */
    private fun setupButtons() {
        binding.btnSettingsCardLanguage.setOnClickListener {
            navigationHelper.navigateToCardsLanguageFragment(appCompatActivity)
        }

        binding.btnSettingsResetTutorials.setOnClickListener {
            SpotlightHelper.getInstance().resetTutorials(appCompatActivity)
            Toast.makeText(appCompatActivity.applicationContext, "Tutorials reset", Toast.LENGTH_SHORT).show()
        }

        // Only opens the dialog; any re-download happens through DialogUtils.
        binding.btnSettingsResetDownload.setOnClickListener {
            DialogUtils.downloadAgainDialog(appCompatActivity)
        }

        binding.btnPriceDownload.setOnClickListener {
            binding.btnPriceDownload.visibility = View.GONE
            binding.pricedownloadProgress.visibility = View.VISIBLE

            fileDownloadHelper.checkIfNewPricesAvailable(false, TAG)
        }
        binding.btnScannerDownload.setOnClickListener {
            binding.btnScannerDownload.visibility = View.GONE
            binding.scannerDownloadProgress.visibility = View.VISIBLE

            fileDownloadHelper.checkIfNewCytevoAvailable(false, TAG)
        }
        binding.btnCardsDownload.setOnClickListener {
            binding.btnCardsDownload.visibility = View.GONE
            binding.cardsDownloadProgress.visibility = View.VISIBLE

            fileDownloadHelper.checkIfNewDatabaseAvailable(false, TAG)
        }
    }

    private fun setupDownloadHelper() {
        // Every view change in these callbacks goes through runOnUiThread, so it runs on the main
        // thread whichever thread the helper calls back on. Each row is closed either by its
        // progress callback or its update callback, and both set the same three visibilities.
        fileDownloadHelper = FileDownloadHelper(appCompatActivity.applicationContext, object : FileDownloadListener {
            // Refreshes only the texts; it changes no visibility.
            override fun onProcessFinished() {
                LogHelper.getInstance().debug(TAG,"onProcessFinished")
                appCompatActivity.runOnUiThread {
                    setupLastUpdateText()
                }
            }

            override fun ScannerDownloadProgress(progress: Int, downloadsize: Long, totalsize: String) {
                LogHelper.getInstance().debug(TAG,"ScannerDownloadProgress")
                appCompatActivity.runOnUiThread {
                    val processProgress = (progress)
                    // Progress values of 97 or more switch the row to up-to-date. For example, 96
                    // keeps the spinner and 97 hides it. Lower values only log.
                    if (processProgress >= 97) {
                        binding.scannerUpToDate.visibility = View.VISIBLE
                        binding.btnScannerDownload.visibility = View.GONE
                        binding.scannerDownloadProgress.visibility = View.GONE
                    }
                }
            }


            override fun PriceDownloadProgress(progress: Int, downloadsize: Long, totalsize: String) {
                LogHelper.getInstance().debug(TAG,"PriceDownloadProgress")
                appCompatActivity.runOnUiThread {
                    val processProgress = (progress)
                    if (processProgress >= 97) {
                        binding.priceUpToDate.visibility = View.VISIBLE
                        binding.btnPriceDownload.visibility = View.GONE
                        binding.pricedownloadProgress.visibility = View.GONE
                    }
                }
            }


            override fun CardsDownloadProgress(progress: Int, downloadsize: Long, totalsize: String) {
                LogHelper.getInstance().debug(TAG,"CardsDownloadProgress")
                appCompatActivity.runOnUiThread {
                    val processProgress = (progress)
                    if (processProgress >= 97) {
                        binding.cardsUpToDate.visibility = View.VISIBLE
                        binding.btnCardsDownload.visibility = View.GONE
                        binding.cardsDownloadProgress.visibility = View.GONE
                    }
                }
            }

            override fun onStart() {
                LogHelper.getInstance().debug(TAG,"onStart")
            }

            // Not tied to one data set: all three rows get their buttons back and their progress
            // hidden, even rows that were never downloading. Up-to-date labels are left as they
            // are.
            override fun onError() {
                LogHelper.getInstance().debug(TAG,"onError")
                appCompatActivity.runOnUiThread {
                    binding.btnCardsDownload.visibility = View.VISIBLE
                    binding.cardsDownloadProgress.visibility = View.GONE

                    binding.btnScannerDownload.visibility = View.VISIBLE
                    binding.scannerDownloadProgress.visibility = View.GONE

                    binding.btnPriceDownload.visibility = View.VISIBLE
                    binding.pricedownloadProgress.visibility = View.GONE
                    setupLastUpdateText()
                }
            }

            override fun onRetry() {
                LogHelper.getInstance().debug(TAG,"onRetry")
            }

            // Same end state as a finished cards progress, plus a text refresh so the new date and
            // description appear.
            override fun onCardsDownloadUpdate() {
                LogHelper.getInstance().debug(TAG,"onCardsDownloadUpdate")
                appCompatActivity.runOnUiThread {
                    binding.cardsUpToDate.visibility = View.VISIBLE
                    binding.btnCardsDownload.visibility = View.GONE
                    binding.cardsDownloadProgress.visibility = View.GONE

                    setupLastUpdateText()
                }
            }

            override fun onPriceDownloadUpdate() {
                LogHelper.getInstance().debug(TAG,"onPriceDownloadUpdate")
                appCompatActivity.runOnUiThread {
                    binding.priceUpToDate.visibility = View.VISIBLE
                    binding.btnPriceDownload.visibility = View.GONE
                    binding.pricedownloadProgress.visibility = View.GONE

                    setupLastUpdateText()
                }
            }

            override fun onScannerDownloadUpdate() {
                LogHelper.getInstance().debug(TAG,"onScannerDownloadUpdate")
                appCompatActivity.runOnUiThread {
                    binding.scannerUpToDate.visibility = View.VISIBLE
                    binding.btnScannerDownload.visibility = View.GONE
                    binding.scannerDownloadProgress.visibility = View.GONE

                    setupLastUpdateText()
                }
            }

            // Only logs; the sizes are not shown on this screen.
            override fun onMobileNetwork(priceSizeMb: String, ScannerSizeMb: String, CardsSizeMb: String) {
                LogHelper.getInstance().debug(TAG,"onMobileNetwork")
            }


        }, appCompatActivity)
    }

    /**
     * The toolbar's navigation icon acts as the activity's back action.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            appCompatActivity.onBackPressed()
        }
    }
}
