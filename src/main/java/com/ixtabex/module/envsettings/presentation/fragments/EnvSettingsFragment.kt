package com.ixtabex.module.envsettings.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.BaseHiltApplication
import com.ixtabex.ConfigsProvider
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.controller.SaveMenuController
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.databinding.EnvSettingFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.extensions.collectOnLifecycleState
import com.ixtabex.module.envsettings.presentation.adapters.EnvSettingsAdapter
import com.ixtabex.module.envsettings.presentation.viewmodel.EnvSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Developer screen listing the environments (gateways) and the feature toggles of the current
 * one; saving stores the chosen environment with the toggles and starts the app again on it.
 */
@AndroidEntryPoint
class EnvSettingsFragment : Hilt_EnvSettingsFragment() {

    private val viewModel: EnvSettingViewModel by viewModels()

    private var _binding: EnvSettingFragmentBinding? = null
    private val binding get() = _binding!!

    private val adapter = EnvSettingsAdapter(
        onEnvSelected = { viewModel.onEnvSelected(it) },
        onFeatureToggleChanged = { viewModel.onFeatureToggleChanged(it) }
    )

    override fun getScreenName() = R.string.env_settings_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EnvSettingFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectOnLifecycleState(Lifecycle.State.STARTED, viewModel.configsList) { items ->
            adapter.submitList(items)
        }
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().run {
            setTitle(R.string.env_settings_title)
            showActions()
        }
    }

    override fun getActionBarController(): ActionBarController {
        if (actionBarController == null) {
            actionBarController = SaveMenuController(requireActivity() as BaseIxtaBexActivity, this)
        }
        return actionBarController
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_save) {
            return super.onOptionsItemSelected(item)
        }
        EnvSettingConfirmDialogFragment(
            onPositiveAction = { saveAndRestart() },
            onNegativeAction = {}
        ).show(parentFragmentManager, null)
        return true
    }

    /**
     * The saved environment is read when the configuration loads, so it is loaded again, the app's
     * graph is built again from it and the app starts over from its launcher screen.
     */
    private fun saveAndRestart() {
        val context = requireContext().applicationContext
        viewModel.saveConfig()
        ConfigsProvider.initConfigs(context)
        (context as BaseHiltApplication).rebuildComponent()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launch)
        }
        activity?.finish()
    }
}
