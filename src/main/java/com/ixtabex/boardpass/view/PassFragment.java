package com.ixtabex.boardpass.view;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.boardpass.adapters.BoardPassPagerAdapter;
import com.ixtabex.boardpass.utils.CustomTagHandler;
import com.ixtabex.core.utils.IntentUtils;
import com.ixtabex.core.utils.ReceiptImageStore;
import com.ixtabex.core.utils.ScreenshotUtils;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

/**
 * The boarding passes screen used while the refactored one is switched off: the stored boarding
 * passes that are not older than two days, one page each, read from the app's content provider.
 */
public class PassFragment extends BaseIxtaBexFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        BoardPassPagerAdapter.BoardPassListener {

    private static final int BOARDING_PASSES_LOADER_ID = 700;
    private static final Uri BOARDING_PASSES_URI = Uri.parse("content://com.ixtabex/boardingPasses");

    private ViewPager viewPager;
    private View contentGroup;
    private View emptyGroup;
    private BoardPassPagerAdapter adapter;
    /**
     * The share buttons of the current page are shown until the page is clicked again.
     */
    private boolean shareButtonsShown = true;

    @Override
    public int getScreenName() {
        return R.string.BoardingPass;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.boardpass_root_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.info_flight_status_viewpager);
        contentGroup = view.findViewById(R.id.boardpass_content_group);
        emptyGroup = view.findViewById(R.id.boardpass_empty_group);
        TabLayout indicator = view.findViewById(R.id.info_flight_status_indicator);
        indicator.setupWithViewPager(viewPager);
        view.findViewById(R.id.boardpass_retrieve_booking_button).setOnClickListener(v -> openRetrieveBoardingPass());
        LoaderManager.getInstance(this).initLoader(BOARDING_PASSES_LOADER_ID, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.booking_pass_title);
        getActionBarController().enableDrawer();
    }

    private void openRetrieveBoardingPass() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromTrips", true);
        bundle.putInt("screenName", R.string.RetrieveBoardingPass);
        BoardingPassAddNewFragment fragment = new BoardingPassAddNewFragment();
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(requireContext(), BOARDING_PASSES_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (getView() == null) {
            return;
        }
        boolean hasPasses = data != null && data.getCount() > 0;
        emptyGroup.setVisibility(hasPasses ? View.GONE : View.VISIBLE);
        contentGroup.setVisibility(hasPasses ? View.VISIBLE : View.GONE);
        if (hasPasses) {
            adapter = new BoardPassPagerAdapter(requireContext(), data, this, null,
                    new CustomTagHandler(getResources().getDimensionPixelSize(R.dimen.default_margin)));
            viewPager.setAdapter(adapter);
        } else {
            adapter = null;
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        adapter = null;
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onPageClick() {
        if (adapter == null) {
            return;
        }
        shareButtonsShown = !shareButtonsShown;
        if (shareButtonsShown) {
            adapter.showShareButtons(viewPager.getCurrentItem());
        } else {
            adapter.hideShareButtons(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onShareClick() {
        Bitmap bitmap = captureCurrentPage();
        if (bitmap == null) {
            SnackbarHelper.showMessage(getView(), R.string.message_failed_saving);
            return;
        }
        String fileName = "boarding_pass_" + viewPager.getCurrentItem();
        Uri uri;
        if (ReceiptImageStore.INSTANCE.isQOrLater()) {
            uri = ReceiptImageStore.INSTANCE.saveBitmap(requireContext().getContentResolver(), fileName, bitmap);
        } else {
            File file = ScreenshotUtils.saveToCache(bitmap, requireContext(), fileName);
            uri = file == null ? null : FileProvider.getUriForFile(requireContext(), ScreenshotUtils.FILE_PROVIDER_AUTHORITY, file);
        }
        if (uri == null) {
            SnackbarHelper.showMessage(getView(), R.string.message_failed_saving);
            return;
        }
        Intent intent = IntentUtils.createShareImageIntent();
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        IntentUtils.grantUriPermissionToHandlers(getContext(), intent, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.boarding_pass_share_choose_app)));
    }

    @Override
    public void onSaveClick() {
        Bitmap bitmap = captureCurrentPage();
        String fileName = "boarding_pass_" + viewPager.getCurrentItem();
        boolean saved;
        if (bitmap == null) {
            saved = false;
        } else if (ReceiptImageStore.INSTANCE.isQOrLater()) {
            saved = ReceiptImageStore.INSTANCE.saveBitmap(requireContext().getContentResolver(), fileName, bitmap) != null;
        } else {
            saved = ScreenshotUtils.saveToPictures(bitmap, getContext(), fileName) != null;
        }
        if (saved) {
            SnackbarHelper.showMessage(getView(), R.string.boarding_pass_added);
        } else {
            SnackbarHelper.showMessage(getView(), R.string.message_failed_saving);
        }
    }

    /**
     * The current page as it shows, without its share and save buttons.
     */
    @Nullable
    private Bitmap captureCurrentPage() {
        if (adapter == null) {
            return null;
        }
        int position = viewPager.getCurrentItem();
        View page = adapter.getViewAt(position);
        if (page == null) {
            return null;
        }
        adapter.hideShareButtons(position);
        Bitmap bitmap = ScreenshotUtils.captureView(page);
        if (shareButtonsShown) {
            adapter.showShareButtons(position);
        }
        return bitmap;
    }
}
