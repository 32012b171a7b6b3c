/*
 * Hosts a navigation container and chooses its start graph from the launch intent. If a kiosk id
 * is present, either as an intent extra or as a query parameter of the intent's data URI, the
 * dorvotia_navigation graph starts with that id as its argument. Otherwise the bag drop graph
 * starts with the belt id found the same way, which may be null. The back button walks up the
 * navigation stack and finishes the activity once nothing is left to pop.
 */
package com.ixtabex.module.dorvotia.presentation

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.databinding.ActivityDorvoTiaBinding
import com.ixtabex.mobile.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorvoTiaActivity : Hilt_DorvoTiaActivity() {

    /**
     * Assigned in onCreate, so showErrorSnackBar must not be called before then or the lateinit
     * access throws.
     */
    private lateinit var binding: ActivityDorvoTiaBinding

    companion object {
        /**
         * Each key is used three ways: as the extra name, as the URI query parameter name and as
         * the argument key in the start bundle.
         */
        const val KIOSK_ID_QUERY_PARAM = "kioskid"
        const val BELT_ID_QUERY_PARAM = "beltid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDorvoTiaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.activity_dorvotia_content) as NavHostFragment
        val navController = navHostFragment.navController
        val bundle = Bundle()
        // The extra wins over the query parameter: with extra "K1" and data "?kioskid=K2", the
        // bundle gets "K1".
        val navGraph = if (intent.getStringExtra(KIOSK_ID_QUERY_PARAM) != null
            || intent.data?.getQueryParameter(KIOSK_ID_QUERY_PARAM) != null
        ) {
            bundle.putString(
                KIOSK_ID_QUERY_PARAM,
                intent.getStringExtra(KIOSK_ID_QUERY_PARAM)
                    ?: intent.data?.getQueryParameter(KIOSK_ID_QUERY_PARAM)
            )
            navController.navInflater.inflate(R.navigation.dorvotia_navigation)
        } else {
            // With neither source present, the belt id is stored as null.
            bundle.putString(
                BELT_ID_QUERY_PARAM,
                intent.getStringExtra(BELT_ID_QUERY_PARAM)
                    ?: intent.data?.getQueryParameter(BELT_ID_QUERY_PARAM)
            )
            navController.navInflater.inflate(R.navigation.dorvotia_bag_drop_navigation)
        }
        // Must come after the bundle is filled, since the start destination reads these arguments.
        navController.setGraph(navGraph, bundle)

        binding.activityDorvotiaButtonBack.setOnClickListener {
            // navigateUp returns false at the start destination, which is the point where the
            // activity closes instead.
            if (!navController.navigateUp()) {
                finish()
            }
        }
    }

    /**
     * A null resource id shows nothing.
     */
    fun showErrorSnackBar(@StringRes error: Int?) {
        error?.let {
            SnackbarHelper.show(binding.root, it)
        }
    }

    fun updateScreenTitle(@StringRes titleResource: Int) {
        findViewById<TextView>(R.id.activity_dorvotia_title).setText(titleResource)
    }
}
