/*
 * Runs the last screen of the bag drop flow, driven entirely by LiveData from
 * DorvoTiaBagDropFinishViewModel. onViewCreated attaches observers, and each handler swaps the
 * title text and toggles the progress spinner, finished icon, finish button and next-bag views.
 * Connection states that need permissions or Bluetooth send the user through the permission
 * launcher, two dialogs, or the system enable-Bluetooth request, and each successful path ends in
 * viewModel.initialize(). permissionsPromptShown is shared by requestPermissions and the
 * permission launcher, so a denial after the system prompt leads to the app settings dialog
 * instead of another prompt.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.app.Activity
import android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtabex.databinding.DorvoTiaBagDropFinishFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.dialogs.BluetoothPermissionDeniedDialog
import com.ixtabex.module.dorvotia.presentation.dialogs.RequestBluetoothPermissionsDialog
import com.ixtabex.module.dorvotia.presentation.states.ConnectionState
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorvoTiaBagDropFinishFragment : Hilt_DorvoTiaBagDropFinishFragment() {

    private val viewModel: DorvoTiaBagDropFinishViewModel by viewModels()
    private var _binding: DorvoTiaBagDropFinishFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding, so it is only used
     * from view callbacks and observers.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. Only RESULT_OK re-runs initialize(); a
     * cancelled request leaves the screen as it was.
     */
    private val bluetoothSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                viewModel.initialize()
            }
        }

    /**
     * Starts false and is set only where denied permissions are sent to the system prompt; nothing
     * in this class resets it.
     */
    private var permissionsPromptShown = false

    /**
     * The result maps each permission to whether it was granted, and the filter keeps the refused
     * ones. On any refusal the whole viewModel.requiredPermissions list is checked again, not only
     * the refused entries; because the flag is now set, a refused permission with no rationale
     * leads to the settings dialog.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val requestResult = result.filter { !it.value }
            if (requestResult.isNotEmpty()) {
                requestPermissions(viewModel.requiredPermissions)
            } else {
                viewModel.initialize()
            }
        }

    /**
     * The three flag handlers act only on true; null or false does nothing, so a flag going back
     * to false does not undo the state it showed.
     */
    private fun handleBagDropAllowanceError(error: Boolean?) {
        if (error == true) {
            showBagDropAllowanceErrorState()
        }
    }

    private fun handleBagDropFinishedState(finished: Boolean?) {
        if (finished == true) {
            showBagDropFinishedState()
        }
    }

    private fun handleBagWeightingFinishedState(finished: Boolean?) {
        if (finished == true) {
            showBagWeightingFinishedState()
        }
    }

    /**
     * Each connection state maps to exactly one action: a permission request, the Bluetooth enable
     * request, or one of four display states.
     */
    private fun handleConnectionState(state: ConnectionState) {
        when (state) {
            is ConnectionState.RequestPermissions -> requestPermissions(state.permissions)
            is ConnectionState.BluetoothDisabled -> openBluetoothSettings()
            is ConnectionState.Disconnected -> showDisconnectedState()
            is ConnectionState.Connecting -> showConnectingState()
            is ConnectionState.Connected -> showConnectedState()
            is ConnectionState.ConnectionFailed -> showConnectionFailedState()
        }
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * checkSelfPermission answers either granted or denied, so for a permission with no rationale
     * pending exactly one of isPermissionDenied and hasPermission is true.
     */
    private fun isPermissionDenied(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Both branches use ACTION_APPLICATION_DETAILS_SETTINGS and differ only in the extras; the
     * package Uri selects this app's details page. It starts the activity directly, so returning
     * from settings delivers no result here and does not call initialize().
     */
    private fun openAppBluetoothSettings(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }

        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    private fun openBluetoothSettings() {
        val enableBLEIntent = Intent(ACTION_REQUEST_ENABLE)
        bluetoothSettingsLauncher.launch(enableBLEIntent)
    }

    /**
     * The rationale check comes first, so a permission refused once before goes to the rationale
     * list even though it is also denied. Example: [A, B] with A granted and B never asked gives
     * denied=[B], which is sent to the prompt. If the user refuses B and the system now wants a
     * rationale, the launcher callback runs this again, B lands in the rationale list and the
     * explanation dialog is shown. If instead no rationale is wanted, B stays denied and the
     * settings dialog is shown.
     */
    private fun requestPermissions(permissions: List<String>) {
        val deniedPermissions = mutableListOf<String>()
        val shouldShowRequestRationalePermissions = mutableListOf<String>()
        val alreadyGrantedPermissions = mutableListOf<String>()

        for (permission in permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                shouldShowRequestRationalePermissions.add(permission)
            } else if (isPermissionDenied(permission)) {
                deniedPermissions.add(permission)
            } else if (hasPermission(permission)) {
                alreadyGrantedPermissions.add(permission)
            }
        }

        // Once the system prompt has been shown, a denied permission without a rationale is
        // treated as permanently refused, so the user is sent to settings instead of being asked
        // again.
        if (deniedPermissions.size > 0 && permissionsPromptShown) {
            // Declining sends the user out of the whole activity rather than back to the previous
            // screen.
            BluetoothPermissionDeniedDialog(
                onPositiveAction = {
                    openAppBluetoothSettings(requireContext())
                },
                onNegativeAction = {
                    activity?.finish()
                }
            ).show(parentFragmentManager, null)
        } else if (deniedPermissions.size > 0) {
            permissionsPromptShown = true
            permissionsLauncher.launch(deniedPermissions.toTypedArray())
        } else if (shouldShowRequestRationalePermissions.size > 0) {
            // Accepting re-requests only the permissions that need a rationale; declining finishes
            // the activity.
            RequestBluetoothPermissionsDialog(
                onPositiveAction = {
                    permissionsLauncher.launch(shouldShowRequestRationalePermissions.toTypedArray())
                },
                onNegativeAction = {
                    activity?.finish()
                }
            ).show(parentFragmentManager, null)
        } else if (alreadyGrantedPermissions.size == permissions.size) {
            viewModel.initialize()
        } else {
            permissionsLauncher.launch(shouldShowRequestRationalePermissions.toTypedArray())
        }
    }

    private fun setActionBar() {
        val activity = activity
        if (activity is DorvoTiaActivity) {
            activity.updateScreenTitle(R.string.dorvotia_bag_drop_finish_screen_title)
        }
    }

    private fun showBagDropAllowanceErrorState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_allowance_error)

        binding.loadingProgress.visibility = View.GONE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
    }

    /**
     * The only state that shows the next-bag button; only showDisconnectedState hides it again,
     * and the other states leave it untouched.
     */
    private fun showBagDropFinishedState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_finish)

        binding.loadingProgress.visibility = View.GONE
        binding.iconFinished.visibility = View.VISIBLE
        binding.buttonFinish.visibility = View.VISIBLE
        binding.fragmentNextBag.visibility = View.VISIBLE
    }

    /**
     * Shows the spinner while the drop result is pending, the same layout as the connected state
     * but with a different title.
     */
    private fun showBagWeightingFinishedState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_weighting_finished)

        binding.loadingProgress.visibility = View.VISIBLE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
    }

    private fun showConnectedState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_connection_connected)

        binding.loadingProgress.visibility = View.VISIBLE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
    }

    private fun showConnectingState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_connection_connecting)

        binding.loadingProgress.visibility = View.VISIBLE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
    }

    private fun showConnectionFailedState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_connection_failed)

        binding.loadingProgress.visibility = View.GONE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
    }

    private fun showDisconnectedState() {
        binding.titleStep.setText(R.string.dorvotia_bag_drop_finish_title_connection_disconnected)

        binding.loadingProgress.visibility = View.GONE
        binding.iconFinished.visibility = View.GONE
        binding.buttonFinish.visibility = View.GONE
        binding.fragmentNextBag.visibility = View.GONE
    }

    /**
     * The unit is the last value weightUnit held, which may be null before any unit arrives; the
     * unit observer later rewrites the text with the current weight. Hiding the spinner here
     * overrides states that had shown it.
     */
    private fun updateBagWeightDisplay(weight: Float) {
        val unit = viewModel.weightUnit.value
        binding.bagWeight.visibility = View.VISIBLE
        binding.loadingProgress.visibility = View.GONE
        binding.bagWeight.text = getString(
            R.string.dorvotia_bag_drop_finish_bag_weight_formatting,
            weight,
            unit
        )
    }

    /**
     * Leaves visibility as it is, so a unit arriving before any weight writes text into a view
     * that keeps its layout visibility.
     */
    private fun updateBagWeightUnitDisplay(unit: String) {
        binding.bagWeight.text = getString(
            R.string.dorvotia_bag_drop_finish_bag_weight_formatting,
            viewModel.weight.value,
            unit
        )
    }

    override fun getScreenName(): Int {
        return R.string.DORVOTIA_Bag_Drop_Finish
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DorvoTiaBagDropFinishFragmentBinding.inflate(inflater, container, false)

        // The view lifecycle owner lets binding expressions in the layout observe viewModel
        // LiveData and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Sets a known starting layout before any observer delivers a value.
        showDisconnectedState()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView, so between the two the field still holds the
        // old view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The title is set on each resume, because the host activity's title is shared with the
        // other screens. It is applied only when the host is an DorvoTiaActivity.
        setActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its latest value to each new observer, so when the view is recreated, the
        // current state, including a pending permission request, is acted on again.
        viewModel.connectionState.observe(viewLifecycleOwner) {
            handleConnectionState(it)
        }
        viewModel.weight.observe(viewLifecycleOwner) { weight ->
            updateBagWeightDisplay(weight)
        }
        viewModel.weightUnit.observe(viewLifecycleOwner) { unit ->
            updateBagWeightUnitDisplay(unit)
        }
        viewModel.bagWeightingFinished.observe(viewLifecycleOwner) { finished ->
            handleBagWeightingFinishedState(finished)
        }
        viewModel.bagDropAllowanceError.observe(viewLifecycleOwner) { occurred ->
            handleBagDropAllowanceError(occurred)
        }
        viewModel.bagDropFinished.observe(viewLifecycleOwner) { finished ->
            handleBagDropFinishedState(finished)
        }
        // The emitted value is ignored; any emission closes the activity.
        viewModel.finish.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        // This cast assumes the host is always an DorvoTiaActivity. Any other host would throw a
        // ClassCastException.
        viewModel.dorvoTiaErrorMessage.observe(viewLifecycleOwner) { message ->
            activity?.let {
                (it as DorvoTiaActivity).showErrorSnackBar(message)
            }
        }

        // Passing false keeps the start destination on the back stack and removes only what sits
        // above it, returning to the start of the flow for the next bag.
        binding.fragmentNextBag.setOnClickListener {
            findNavController()
                .popBackStack(R.id.destination_dorvotia_bag_drop_start, false)
        }
    }

}
