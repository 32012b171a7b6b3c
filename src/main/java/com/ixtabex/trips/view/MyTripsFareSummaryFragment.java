/*
 * Shows a booking's fare summary in a BasketLayout and lets the user print it or email it as an
 * image. onCreateView fills the basket from the dashboardResponse argument. The options menu then
 * captures the basket's first child as a bitmap, which goes either to PrintHelper or, after a
 * storage-permission check, to a saved image whose URI is shared through a chooser. The uri field
 * links share to the result launcher, which deletes that saved image once the chooser returns.
 */
package com.ixtabex.trips.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import com.ixtabex.MainActivity;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.utils.IntentUtils;
import com.ixtabex.core.utils.ReceiptImageStore;
import com.ixtabex.core.utils.ScreenshotUtils;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.trips.DashboardResponse;

import java.io.File;

public class MyTripsFareSummaryFragment extends BaseIxtaBexFragment {

    /**
     * Display name under which the captured receipt image is saved for sharing.
     */
    private static final String TEMPORARY_FILE_NAME = "fareReceipt";
    private DashboardResponse dashboardResponse;
    private BasketLayout basketLayout;
    private Uri uri;

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Whatever the chooser's result, it removes the image that share
     * saved.
     */
    private final ActivityResultLauncher<Intent> emailActivityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(final ActivityResult result) {
            if (uri != null) {
                ReceiptImageStore.INSTANCE.deletePhoto(requireContext().getContentResolver(), uri);
            }
        }
    });

    @Override
    public int getScreenName() {
        return R.string.MyTrips_FareSummary;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_trips_fare_summary, container, false);
        // Throws if the fragment was started without arguments.
        Bundle args = requireArguments();
        dashboardResponse = args.getParcelable("dashboardResponse");
        basketLayout = view.findViewById(R.id.my_trips_fare_summary_basket);
        basketLayout.setFragment(this);
        basketLayout.setStrategy(BasketLayout.BasketStrategyType.DASHBOARD);
        basketLayout.setFlightsVisible(true);
        if (dashboardResponse != null) {
            // Builds the summary from the fare info plus the flights and price-point summaries.
            // The basket is left empty if the argument is absent.
            SummaryResponse summary = dashboardResponse.getFareInfo().copy(dashboardResponse.getFlightsSummary(), dashboardResponse.getPricePointSummary());

            if (summary.getPassengersDetails().getPassengerSummary().size() > 0) {
                putPassengerType(summary);
            }
            basketLayout.showTripSummary(summary);
        }
        return view;
    }

    private void printReceipt(final Bitmap fare) {
        PrintHelper printHelper = new PrintHelper(requireActivity());
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.setOrientation(PrintHelper.ORIENTATION_PORTRAIT);
        printHelper.setColorMode(PrintHelper.COLOR_MODE_MONOCHROME);
        printHelper.printBitmap(getString(R.string.fare_receipt_print_job_name), fare, null);
    }

    private void putPassengerType(SummaryResponse summaryResponse) {
        // Copies passenger types across by index. The loop runs over the traveler list, so the
        // summary's passenger list must be at least that long.
        for (int i = 0; i < dashboardResponse.getTravelerInfo().getPassengerDetails().size(); i++) {
            summaryResponse.getPassengersDetails().getPassengerSummary().get(i).setType(
                    dashboardResponse.getTravelerInfo().getPassengerDetails().get(i).getPassengerType());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fare_receipt_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_print) {
            // The same first-child capture is used for printing and sharing, scaled to fit one
            // portrait monochrome page.
            printReceipt(ScreenshotUtils.captureView(basketLayout.getChildAt(0)));
            return true;
        }
        if (item.getItemId() == R.id.action_email) {
            share(IntentUtils.createEmailIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void share(final Intent shareIntent) {
        ((BaseIxtaBexActivity) requireActivity()).checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new BaseIxtaBexActivity.PermissionCallback() {
            @Override
            public void onAccessDenied() {
                SnackbarHelper.showMessage(getView(), R.string.message_cannot_share_without_permissions);
            }

            @Override
            public void onAccessGranted() {
                // Android 10 and later save through the content resolver. Older versions write to
                // cache and expose the file through the app's FileProvider authority.
                if (ReceiptImageStore.INSTANCE.isQOrLater()) {
                    uri = ReceiptImageStore.INSTANCE.saveBitmap(requireContext().getContentResolver(), TEMPORARY_FILE_NAME, ScreenshotUtils.captureView(basketLayout.getChildAt(0)));
                } else {
                    File saveImage = ScreenshotUtils.saveToCache(ScreenshotUtils.captureView(basketLayout.getChildAt(0)), requireContext(), TEMPORARY_FILE_NAME);
                    uri = FileProvider.getUriForFile(requireContext(), "com.ixtabex.fileprovider", saveImage);
                }
                if (uri != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    // The chooser's target apps get read access to the URI before it is launched
                    // through the result launcher.
                    IntentUtils.grantUriPermissionToHandlers(getActivity(), shareIntent, uri);
                    emailActivityResultLauncher.launch(Intent.createChooser(shareIntent, getString(R.string.boarding_pass_share_choose_app)));
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the print and email items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected ActionBarController getActionBarController() {
        // Created once, on first use. Print is offered only when the system supports printing;
        // email is always listed.
        if (actionBarController == null) {
            actionBarController = new ActionBarController((MainActivity) requireActivity(), this) {
                @Override
                public int[] getVisibleActions() {
                    if (PrintHelper.systemSupportsPrint()) {
                        return new int[]{R.id.root_item, R.id.action_print, R.id.action_email};
                    }
                    return new int[]{R.id.root_item, R.id.action_email};
                }

                @Override
                public int getCustomLayout() {

                    return R.menu.fare_receipt_menu;
                }
            };
        }
        return actionBarController;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActionBarController().setTitle(R.string.my_trip_details_fare_summary_title);
    }
}
