/*
 * Runs the Bluetooth connection step of the DorvoTia flow by showing the connection state that a
 * nav-graph-scoped view model publishes and acting on it. Each resume asks the view model to
 * initialize from the fragment arguments. The state LiveData, observed from onViewCreated, then
 * leads to a permission request, the system Bluetooth-enable prompt, or one of four screen
 * layouts. Permission and enable results come back through two activity-result launchers, and each
 * calls initialize again on success. Once connected, the screen waits one second and then moves to
 * the weigh destination with the selected bag from the view model's args.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ixtabex.databinding.DorvotiaConnectFragmentBinding
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.dialogs.BluetoothPermissionDeniedDialog
import com.ixtabex.module.dorvotia.presentation.dialogs.RequestBluetoothPermissionsDialog
import com.ixtabex.module.dorvotia.presentation.states.ConnectionState
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel
import com.ixtabex.mobile.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DorvoTiaConnectFragment : Hilt_DorvoTiaConnectFragment() {

    /**
     * Scoped to the dorvotia_nav graph, so the same view model and its connection state are shared
     * by every destination in that graph and outlive this fragment's back stack entry.
     */
    private val viewModel by navGraphViewModels<DorvoTiaConnectViewModel>(R.id.dorvotia_nav) {
        // Under @AndroidEntryPoint the default factory is the Hilt-aware one, so an injected view
        // model can be built here.
        defaultViewModelProviderFactory
    }
    private var _binding: DorvotiaConnectFragmentBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * Set once the system permission dialog has returned at least once. After that,
     * requestPermissions treats a denied permission with no rationale as permanently denied
     * instead of never asked.
     */
    private var permissionsRequested = false

    override fun getScreenName() = R.string.DORVOTIA_Connect

    /**
     * Receives the result of openBluetoothSettings. Only RESULT_OK starts initialization again; a
     * refusal leaves the current state on screen.
     */
    private val bluetoothSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // RESULT_OK
            if (it?.resultCode == Activity.RESULT_OK)
                viewModel.initialize(requireArguments())
        }

    private val permissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsStatus ->
            permissionsRequested = true
            // Map entries whose value is false are the permissions the user refused in this round.
            val deniedPermissions = permissionsStatus.filter { !it.value }
            if (!deniedPermissions.isEmpty())
                // Any refusal goes back through requestPermissions with the full required list.
                // Because permissionsRequested is now true, each refused permission ends up in
                // either the rationale dialog or the settings dialog.
                requestPermissions(viewModel.requiredPermissions)
            else
                viewModel.initialize(requireArguments())
        }

    companion object {
        /**
         * Milliseconds the connected layout stays visible before navigation.
         */
        private const val DELAY_TIME = 1000L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvotiaConnectFragmentBinding.inflate(inflater, container, false)

        // Lets LiveData expressions in the layout update only while the view's lifecycle is
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from system settings or a system dialog, so the
        // view model is initialized again with the user's latest choices.
        setActionBar()

        // kick it off
        viewModel.initialize(requireArguments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer goes away with the view. Because the view
        // model outlives the view, a new observer gets the latest state at once.
        viewModel.connectionState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: ConnectionState) {
        // ConnectionState subtypes not listed here are ignored.
        when (state) {
            is ConnectionState.RequestPermissions -> {
                requestPermissions(state.permissions)
            }
            is ConnectionState.BluetoothDisabled -> {
                openBluetoothSettings()
            }
            is ConnectionState.Disconnected -> {
                // show the disconnected state
                showAsDisconnected()
            }
            is ConnectionState.ConnectionFailed -> {
                showConnectionFailed()
            }
            is ConnectionState.Connected -> {
                // everything is good, show the connected icon
                showAsConnected()
            }
            is ConnectionState.Connecting -> {
                // attempting to establish a connection, show the spinner
                showAsConnecting()
            }
            else -> {}
        }
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The opposite of hasPermission. checkSelfPermission returns one of these two constants.
     */
    private fun isPermissionDenied(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED
    }

    private fun openAppBluetoothSettings(context: Context) {
        // Opens this app's details page in system settings, where a permanently denied permission
        // can be granted by hand.
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        context.startActivity(intent)
    }

    private fun openBluetoothSettings() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Shows the system prompt to turn Bluetooth on. bluetoothSettingsLauncher handles the
        // answer.
        bluetoothSettingsLauncher.launch(intent)
    }

    private fun requestPermissions(permissions: List<String>) {
        val requestPermissions = mutableListOf<String>()
        val permissionsDenied = mutableListOf<String>()
        val permissionsGranted = mutableListOf<String>()

        // user said "no" to access, ask again, only show dialog if the list is not empty
        // only relevant when the permission dialog opens a second time
        for (i in 0 until permissions.size) {
            // A true rationale means the user refused once but can still be asked. On a first
            // visit this is false and the permission is denied, so with permissionsRequested false
            // it goes to requestPermissions. After a "don't ask again" refusal, the rationale is
            // false and permissionsRequested is true, so it goes to permissionsDenied.
            if (shouldShowRequestPermissionRationale(permissions[i])) {
                requestPermissions.add(permissions[i])
            } else if (isPermissionDenied(permissions[i])) {
                if (permissionsRequested) permissionsDenied.add(permissions[i]) else requestPermissions.add(permissions[i])
            } else if (hasPermission(permissions[i])) {
                permissionsGranted.add(permissions[i])
            }
        }

        when {
            // ask the user to deal with it, don't ask them any more
            permissionsDenied.count() > 0 -> {
                // This case is checked first, so a single permanently denied permission shows the
                // settings dialog even if others could still be requested. Declining finishes the
                // host activity.
                BluetoothPermissionDeniedDialog(
                    onPositiveAction = {
                        openAppBluetoothSettings(requireContext())
                    },
                    onNegativeAction = {
                        activity?.finish()
                    },
                ).show(parentFragmentManager, null)
            }

            // explain why the permissions are needed before asking again
            permissionsToRequestExplained(requestPermissions) -> {
                // Explains the request before the system dialog appears. Only the permissions
                // still askable are launched, and declining finishes the host activity.
                RequestBluetoothPermissionsDialog(
                    onPositiveAction = {
                        permissionsLauncher.launch(requestPermissions.toTypedArray())
                    },
                    onNegativeAction = {
                        activity?.finish()
                    }
                ).show(parentFragmentManager, null)
            }

            // Every permission in the list is granted, for example 2 of 2, so no dialog is needed.
            permissionsGranted.count() == permissions.count() -> {
                // we are good to go
                viewModel.initialize(requireArguments())
            }

            // should not get here, request permissions anyways
            else -> {
                permissionsLauncher.launch(requestPermissions.toTypedArray())
            }
        }
    }

    /**
     * True when at least one permission can still be requested.
     */
    private fun permissionsToRequestExplained(requestPermissions: List<String>): Boolean =
        requestPermissions.count() > 0

    private fun setActionBar() {
        // Only updates the title when hosted in DorvoTiaActivity; any other host is left unchanged.
        when (val activity = activity) {
            is DorvoTiaActivity -> {
                activity.updateScreenTitle(R.string.dorvotia_connect_screen_title)
            }
        }
    }

    private fun showAsConnected() {
        binding.titleStep.setText(R.string.dorvotia_connect_title_connected)
        // Restores the normal title style, which showConnectionFailed may have switched to the
        // error style.
        binding.titleStep.setTextAppearance(R.style.DorvoTia_Title)
        binding.descriptionStep.visibility = View.GONE
        binding.loadingProgress.visibility = View.GONE
        binding.iconConnected.visibility = View.VISIBLE

        // wait a second before moving on
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so leaving the screen within the second
            // cancels the delay and the navigation.
            delay(DELAY_TIME)
            // move on to the weigh screen
            val navigate = DorvoTiaConnectFragmentDirections
                .actionDorvotiaConnectToDorvotiaWeigh(viewModel.args.selectedBag)
            // The selected bag is read from the view model's args and passed on to the weigh
            // destination.
            findNavController().navigate(navigate)
        }
    }

    private fun showAsConnecting() {
        binding.titleStep.setText(R.string.dorvotia_connect_title_connecting)
        binding.descriptionStep.visibility = View.GONE
        // Switches to the phone image; showAsDisconnected switches back to the kiosk image.
        binding.icon.setImageResource(R.drawable.dorvotia_icon_phone)
        binding.loadingProgress.visibility = View.VISIBLE
        binding.iconConnected.visibility = View.GONE
    }

    private fun showAsDisconnected() {
        binding.titleStep.setText(R.string.dorvotia_connect_title_connect)
        binding.titleStep.setTextAppearance(R.style.DorvoTia_Title)
        binding.descriptionStep.setTextAppearance(R.style.DorvoTia_Description)
        binding.descriptionStep.visibility = View.VISIBLE
        binding.icon.setImageResource(R.drawable.dorvotia_icon_kiosk)
        binding.loadingProgress.visibility = View.GONE
        binding.iconConnected.visibility = View.GONE
        // Hides the error view that showConnectionFailed makes visible.
        binding.error.visibility = View.GONE
    }

    private fun showConnectionFailed() {
        binding.titleStep.setText(R.string.dorvotia_connect_title_connection_failed)
        // Switches title and description to the error styles. showAsDisconnected restores both
        // normal styles, and showAsConnected restores the title style.
        binding.titleStep.setTextAppearance(R.style.DorvoTia_Title_Error)
        binding.descriptionStep.visibility = View.VISIBLE
        binding.descriptionStep.setText(R.string.dorvotia_connect_description_connection_failed)
        binding.descriptionStep.setTextAppearance(R.style.DorvoTia_Description_Error)
        binding.error.visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.GONE
        binding.iconConnected.visibility = View.GONE
    }
}
