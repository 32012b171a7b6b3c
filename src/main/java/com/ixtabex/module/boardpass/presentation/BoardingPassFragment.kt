/*
 * Shows the user's boarding passes in a swipeable pager and lets them add a pass, or delete, save,
 * email or share the pass on the visible page. The view model's isLoading and boardingPasses flows
 * are collected while the fragment is at least STARTED. Each list either shows the empty layout or
 * feeds the pager adapter, which is built once and then updated in place. Save and share both go
 * through the host activity's write-permission check, hide the page controls, capture the first
 * pager child as a bitmap, and show them again. Share keeps the image uri in a field so the
 * launcher callback can delete it once the chooser returns.
 */
package com.ixtabex.module.boardpass.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.ixtabex.MainActivity
import com.ixtabex.boardpass.view.BoardingPassAddNewFragment
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.utils.IntentUtils
import com.ixtabex.core.utils.ReceiptImageStore
import com.ixtabex.core.utils.ScreenshotUtils
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.module.boardpass.presentation.adapters.BoardingPassAdapter
import com.ixtabex.module.boardpass.presentation.listeners.BoardingPassInteractionListener
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView
import com.ixtabex.module.common.extensions.collectOnLifecycleState
import com.ixtabex.module.common.utils.checkExternalWritePermission
import com.ixtabex.module.common.utils.refreshBrightnessLevel
import com.ixtabex.module.common.utils.sdkEqualsOrGreaterThan29
import com.ixtabex.mobile.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Also acts as the adapter's interaction listener, so card flips and the save and share buttons on
 * a page call back into this fragment.
 */
@AndroidEntryPoint
class BoardingPassFragment :
    Hilt_BoardingPassFragment(),
    BoardingPassInteractionListener {

    private val viewModel by viewModels<BoardingPassViewModel>()

    /**
     * Container for the pager and its indicator, made visible only when at least one boarding pass
     * exists.
     */
    private var boardingPassesLayout: ViewGroup? = null
    private var noBoardingPassesLayout: ViewGroup? = null
    private var progressBar: ProgressBar? = null

    private var viewPager: ViewPager2? = null

    /**
     * Null until the first non-empty list arrives, and reset to null when the list becomes empty,
     * so the next non-empty list builds a fresh adapter and tab mediator.
     */
    private var adapter: BoardingPassAdapter? = null
    /**
     * Holds the content uri of the last saved or shared image; the launcher callback reads it with
     * a non-null assertion.
     */
    private var uri: Uri? = null
    /**
     * Registered at construction, as activity result launchers must be before the fragment is
     * created; the callback runs whatever result the chooser returns.
     */
    private val emailActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Removes the temporary image through the content resolver once the chosen app returns.
        ReceiptImageStore.deletePhoto(requireContext().contentResolver, uri!!)
    }

    override fun getScreenName() = R.string.BoardingPass

    /**
     * Creates the controller lazily on first use and reuses it afterwards; it requires the host to
     * be MainActivity.
     */
    override fun getActionBarController(): ActionBarController {
        if (actionBarController == null) {
            val activity = requireActivity() as MainActivity
            actionBarController = BoardingPassActionBarController(activity, this)
        }
        return actionBarController
    }

    /**
     * Flipping a card changes which menu actions fit the visible side, so the controller is told
     * which side is showing.
     */
    override fun onCardFlip(isFrontVisible: Boolean) {
        (getActionBarController() as? BoardingPassActionBarController)?.updateMenuActions(isFrontVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu actions handled below would never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.new_boardpass_root_layout, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add_new -> {
                openSearchBookingFragment()
                true
            }

            R.id.action_delete -> {
                // get item based on current page
                val item = adapter!!.getBoardingPassAt(viewPager!!.currentItem)!!
                viewModel.deleteBoardingPass(item)
                true
            }

            R.id.action_email -> {
                // Email uses the same capture-and-attach path as share, differing only in the
                // intent that is filled in.
                val intent = IntentUtils.createEmailIntent()
                share(intent)
                true
            }

            R.id.action_save_image -> {
                onSaveClick()
                true
            }

            R.id.action_share -> {
                onShareClick()
                true
            }

            R.id.action_info -> {
                adapter?.onInfo()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Called with no argument on leaving, which differs from the true or false passed while
        // passes are shown.
        activity?.refreshBrightnessLevel()
    }

    override fun onResume() {
        super.onResume()
        // The action bar is rebuilt on every resume because another fragment may have changed its
        // title and actions.
        setupActionBar()
        adjustBrightnessBasedOnBoardingPasses()
        // Returns a card left showing its back to the front when the user comes back.
        adapter?.resetFlipIfNeeded()
    }

    override fun onSaveClick() {
        save()
    }

    override fun onShareClick() {
        val intent = IntentUtils.createShareImageIntent()
        share(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.boardpass_progress_bar)
        viewPager = view.findViewById(R.id.info_flight_status_viewpager)
        boardingPassesLayout = view.findViewById(R.id.boardpass_content_group)
        noBoardingPassesLayout = view.findViewById(R.id.boardpass_empty_group)
        // Views must be looked up before the collectors start, because the collectors write to
        // these fields.
        setupListeners()
        observeLoading()
        observeBoardingPasses()
    }

    /**
     * Set brightness based on boarding pass present or not.
     */
    private fun adjustBrightnessBasedOnBoardingPasses() {
        // Before any passes arrive the adapter is null, so the count is 0 and
        // refreshBrightnessLevel gets false.
        val numberOfBoardingPasses = adapter?.itemCount ?: 0
        activity?.refreshBrightnessLevel(numberOfBoardingPasses > 0)
    }

    private fun observeBoardingPasses() = collectOnLifecycleState(
        Lifecycle.State.STARTED,
        viewModel.boardingPasses
    ) { boardingPasses ->
        if (boardingPasses.isEmpty()) {
            setupNoBoardingPassesLayout()
        } else {
            setupBoardingPassesLayout()
            populateAdapterWith(boardingPasses)
            activity?.refreshBrightnessLevel(true)
        }
    }

    private fun observeLoading() = collectOnLifecycleState(
        Lifecycle.State.STARTED,
        viewModel.isLoading
    ) { isLoading ->
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Navigates user to other fragment where can add new boarding pass.
     */
    private fun openSearchBookingFragment() {
        // Brightness is reset before leaving, since the next screen shows no pass.
        activity?.refreshBrightnessLevel()
        val bundle = Bundle()
        // These arguments tell the add-new screen it was opened from here and which title to use.
        bundle.putBoolean("fromTrips", true)
        bundle.putInt("screenName", R.string.RetrieveBoardingPass)
        startFragment(BoardingPassAddNewFragment().apply { arguments = bundle })
    }

    private fun populateAdapterWith(boardingPasses: List<BoardingPassView>) {
        // When an adapter exists it only gets the new list, and page selection and the tab
        // mediator stay as they are.
        adapter?.apply {
            updateBoardingPasses(boardingPasses)
        } ?: BoardingPassAdapter(boardingPasses, this).let {
            adapter = it
            viewPager?.adapter = it
            // Selecting the start page must follow setting the adapter, otherwise the pager has no
            // pages to move to.
            setCurrentViewPagerItem()
            val flightStatusIndicator =
                view?.findViewById<TabLayout>(R.id.info_flight_status_indicator)
            flightStatusIndicator?.let {
                viewPager?.let {
                    // The empty tab callback leaves the indicator tabs unlabelled, so they act
                    // only as page dots; true makes the tabs follow adapter changes.
                    TabLayoutMediator(flightStatusIndicator, viewPager!!, true) { _, _ -> }.attach()
                }
            }
        }
    }

    /**
     * Handle save boarding ticket.
     */
    private fun save() {
        val activity = activity
        if (activity is BaseIxtaBexActivity) {
            activity.checkExternalWritePermission(
                {
                    // Copies the fields to locals so the null checks let the code below use them
                    // as non-null.
                    val adapter = adapter
                    val viewPager = viewPager
                    if (adapter == null || viewPager == null) {
                        SnackbarHelper.showMessage(view, R.string.message_failed_saving)
                        return@checkExternalWritePermission
                    }
                    val item = adapter.getBoardingPassAt(viewPager.currentItem)!!
                    val fileName = item.fileName
                    // The captured view is the pager's first child, so the image shows what the
                    // pager currently draws.
                    val viewToSave = viewPager.children.first()
                    // Controls are hidden so they do not appear in the screenshot, and are shown
                    // again once capturing is done.
                    this.adapter?.onUpdateControlsVisibility(false)
                    // On API 29 and above the bitmap is written through the content resolver and
                    // its path is looked up from the returned uri.
                    val saveText = if (sdkEqualsOrGreaterThan29) {
                        uri = ReceiptImageStore.saveBitmap(
                            requireContext().contentResolver,
                            fileName,
                            ScreenshotUtils.captureView(viewToSave)
                        )

                        if (uri == null) {
                            null
                        } else {
                            ReceiptImageStore.getFilePath(
                                requireContext().contentResolver,
                                uri!!,
                                fileName
                            )
                        }
                    } else {
                        val file = ScreenshotUtils.saveToPictures(
                            ScreenshotUtils.captureView(viewToSave),
                            context,
                            fileName
                        )
                        file?.let {
                            // Below API 29 the public storage root is cut off the path. For
                            // example, if Pictures is /storage/emulated/0/Pictures, then
                            // /storage/emulated/0/Pictures/pass.png becomes /Pictures/pass.png.
                            it.absolutePath.replace(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).parent!!,
                                ""
                            )
                        }
                    }
                    this.adapter?.onUpdateControlsVisibility(true)
                    // A null from either branch means the image was not written.
                    if (saveText == null) {
                        SnackbarHelper.showMessage(view, R.string.message_failed_saving)
                        return@checkExternalWritePermission
                    }

                    SnackbarHelper.show(
                        SnackbarHelper.MessageBarBuilder(
                            view,
                            getString(R.string.save_image_path_alert)
                        )
                            .setTitle(getString(R.string.boarding_pass_added))
                            .build()
                    )
                },
                {
                    // Runs when the permission check fails, and shows the same failure message.
                    SnackbarHelper.showMessage(view, R.string.message_failed_saving)
                }
            )
        }
    }

    /**
     * Picks the start page from an optional bar code passed in the arguments; with no code, or no
     * match from the adapter, page 0 is used.
     */
    private fun setCurrentViewPagerItem() {
        var boardingPassBarCode: String? = null
        arguments?.let {
            boardingPassBarCode = it.getString("boardingSelectedCode")
            // All arguments are cleared after the first read, so a later adapter rebuild does not
            // jump back to the requested pass.
            it.clear()
        }
        var currentPageIndex = 0
        if (boardingPassBarCode != null) {
            // select the page of the boarding pass with the given bar code
            currentPageIndex = adapter?.getIndexOfBoardingPassWithBarCode(boardingPassBarCode!!) ?: 0
        }
        viewPager?.setCurrentItem(currentPageIndex, false)
    }

    private fun setupActionBar() {
        getActionBarController().run {
            setTitle(R.string.booking_pass_title)
            enableDrawer()

            // Actions are shown only while the adapter holds passes; for example, with a null
            // adapter the count is 0 and they stay hidden.
            if ((adapter?.itemCount ?: 0) > 0) {
                getActionBarController().showActions()
            } else {
                getActionBarController().hideActions()
            }
        }
    }

    private fun setupBoardingPassesLayout() {
        getActionBarController().showActions()
        noBoardingPassesLayout?.visibility = View.GONE
        boardingPassesLayout?.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        // The empty layout's button leads to the same add-new screen as the menu action.
        view?.findViewById<Button>(R.id.boardpass_retrieve_booking_button)?.setOnClickListener {
            openSearchBookingFragment()
        }
    }

    private fun setupNoBoardingPassesLayout() {
        getActionBarController().hideActions()
        noBoardingPassesLayout?.visibility = View.VISIBLE
        boardingPassesLayout?.visibility = View.GONE
        // Dropping the adapter here makes populateAdapterWith build a new one, with a new page
        // selection and tab mediator.
        adapter = null
    }

    /**
     * Handle sharing boarding ticket.
     */
    private fun share(intent: Intent) {
        val activity = activity
        if (activity is BaseIxtaBexActivity) {
            activity.checkExternalWritePermission(
                {
                    if (adapter == null || viewPager == null) {
                        SnackbarHelper.showMessage(view, R.string.message_failed_saving)
                        return@checkExternalWritePermission
                    }
                    val viewPager = viewPager
                    // This local shadows the fragment's view, which is why the failure message
                    // below uses this.view.
                    val view = viewPager!!.children.first()
                    val adapter = adapter
                    val item = adapter!!.getBoardingPassAt(viewPager.currentItem)!!
                    val fileName = item.fileName
                    this.adapter?.onUpdateControlsVisibility(false)
                    // API 29 and above saves through ReceiptImageStore; older versions write to
                    // the cache and expose the file through FileProvider, whose authority must
                    // match the provider declared in the manifest.
                    uri = if (sdkEqualsOrGreaterThan29) {
                        ReceiptImageStore.saveBitmap(
                            requireContext().contentResolver,
                            fileName,
                            ScreenshotUtils.captureView(view)
                        )
                    } else {
                        val file = ScreenshotUtils.saveToCache(
                            ScreenshotUtils.captureView(view),
                            requireContext(),
                            fileName
                        )
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.ixtabex.fileprovider",
                            file
                        )
                    }
                    if (uri == null) {
                        SnackbarHelper.showMessage(this.view, R.string.message_failed_saving)
                        return@checkExternalWritePermission
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Grants the apps that can handle the intent access to the uri, so they can
                    // read the attached image.
                    IntentUtils.grantUriPermissionToHandlers(context, intent, uri)
                    // The chooser title comes from resources; when it returns, the launcher
                    // callback deletes the image at uri.
                    emailActivityResultLauncher.launch(
                        Intent.createChooser(
                            intent,
                            getString(R.string.boarding_pass_share_choose_app)
                        )
                    )
                    this.adapter?.onUpdateControlsVisibility(true)
                },
                {
                    // Runs when the permission check fails, so the user learns why nothing was
                    // shared.
                    SnackbarHelper.showMessage(view, R.string.message_cannot_share_without_permissions)
                }
            )
        }
    }
}
