/*
 * Shows a member's loyalty transactions in a tabbed, date-filterable list and leaves the loading
 * and filtering to a TransactionsPresenter backed by a LoyaltyService. The fragment is the
 * presenter's view: the presenter reads the selected tab and the from/to dates back through
 * getCurrentTab and getFilterDateFrom/To, and pushes results through updateTransactionsList,
 * updateAviosPoints, onError and onTokenExpiredError. A date range is chosen by asking
 * ProfileActivity to open a picker in openSelectDateFragment, and it comes back through
 * onFragmentResult. initView must run before any presenter callback, because those callbacks touch
 * the views, adapter and tabs it creates.
 */
package com.ixtabex.profile.view;

import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.model.RemoteConfigData;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.CTADialogArgsBuilder;
import com.ixtabex.core.view.CTADialogFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.adapter.TransactionsAdapter;
import com.ixtabex.profile.presenter.TransactionsPresenter;
import com.ixtabex.profile.utils.TransactionListItem;
import com.ixtabex.search.helper.InfoToggleListener;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.profile.TransactionsContract;
import controllers.ProfileTransactionsController;

public class ProfileMyTransactionsFragment extends BaseIxtaBexFragment implements TransactionsContract.TransactionsView {

	private ProfileTransactionsController controller;
	private TextView noTransactionsMessage;
	private TextView myAviosPoints;
	private RecyclerView transactionsList;
	private View expiredTokenMsgView;
	private View contentGroup;
	private TabLayout tabLayout;
	private Date fromDate;
	private Date toDate;
	private Date minDate;
	private TransactionsAdapter transactionsAdapter;
	/**
	 * Built during field initialisation with this fragment as its view, so it exists before
	 * onCreateView; the views it later updates are only assigned in initView.
	 */
	private final TransactionsContract.TransactionsPresenter presenter = new TransactionsPresenter(this, new LoyaltyService());
	private LinearLayoutManager layoutManager;
	private TextView linkDownloadTransactions;

	private void initView(View view) {
		noTransactionsMessage = (TextView) view.findViewById(R.id.profile_no_transactions);
		transactionsList = (RecyclerView) view.findViewById(R.id.profile_my_transactions_list);
		expiredTokenMsgView = view.findViewById(R.id.profile_my_transactions_expired_msg);
		contentGroup = view.findViewById(R.id.profile_my_transactions_visible_group);
		linkDownloadTransactions = (TextView) view.findViewById(R.id.profile_my_transactions_link_download);

		// Overrides smoothScrollToPosition so that scrolling to a row uses a scroller with a
		// custom speed.
		layoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
				RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {


					@Override
					public PointF computeScrollVectorForPosition(int targetPosition) {
						// Delegates to the enclosing layout manager, which tells the scroller
						// which direction leads to the target row.
						return layoutManager.computeScrollVectorForPosition(targetPosition);
					}

					@Override
					protected int calculateTimeForScrolling(int dx) {
						// Sets the speed at 12 ms per inch: millisPerPx is 12 / densityDpi, so at
						// 480 dpi a 960 px scroll takes ceil(960 × 0.025) = 24 ms. When the
						// fragment has no context, the time is 0.
						if(getContext() != null) {
							DisplayMetrics dm1 = getContext().getResources().getDisplayMetrics();
							float perInch = 12.0f;
							float millisPerPx = perInch / dm1.densityDpi;
							return (int) Math.ceil(Math.abs(dx) * millisPerPx);
						}
						return 0;
					}

				};

				smoothScroller.setTargetPosition(position);
				startSmoothScroll(smoothScroller);
			}
		};

		transactionsList.setLayoutManager(layoutManager);

		transactionsAdapter = new TransactionsAdapter();

		// The filter bar click makes the same presenter call as the calendar menu action in
		// onOptionsItemSelected.
		transactionsAdapter.setFilterClickListener(view15 -> presenter.refreshTransactions());
		// Closing the filter clears both stored dates before asking the presenter to filter, so
		// later getFilterDateFrom/To calls also return null.
		transactionsAdapter.setFilterCloseListener(view14 -> {
			fromDate = null;
			toDate = null;
			presenter.filterByDate(null, null);
		});
		transactionsList.setAdapter(transactionsAdapter);

		myAviosPoints = (TextView) view.findViewById(R.id.profile_my_transactions_aviospoints);

		tabLayout = (TabLayout) view.findViewById(R.id.profile_my_transactions_tabs);
		// Each tab carries a TransactionTab tag, and both onTabSelected and getCurrentTab cast
		// that tag, so any new tab needs one. TabLayout selects the first tab added, which makes
		// ALL the default.
		TabLayout.Tab allTab = tabLayout.newTab().setText(R.string.profile_transactions_tab_all);
		allTab.setTag(TransactionsContract.TransactionTab.ALL);
		tabLayout.addTab(allTab);
		TabLayout.Tab debitsTab = tabLayout.newTab().setText(R.string.profile_transactions_tab_debits);
		debitsTab.setTag(TransactionsContract.TransactionTab.DEBITS);
		tabLayout.addTab(debitsTab);
		TabLayout.Tab creditsTab = tabLayout.newTab().setText(R.string.profile_transactions_tab_credits);
		creditsTab.setTag(TransactionsContract.TransactionTab.CREDITS);
		tabLayout.addTab(creditsTab);
		// Unselected tabs use dark grey text and the selected tab uses green.
		tabLayout.setTabTextColors(getResources().getColor(R.color.palette_dark_grey), getResources().getColor(R.color.palette_dark_city_green));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Only a change of tab reaches the presenter; reselecting the current tab does
				// nothing.
				presenter.selectTab((TransactionsContract.TransactionTab) tab.getTag());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		// ORs in the underline flag so the existing paint flags are kept.
		linkDownloadTransactions.setPaintFlags(linkDownloadTransactions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// Logs the export screen, records a pending count under the same string id, and shows a
		// one-button information dialog; no other action is taken in this listener.
		linkDownloadTransactions.setOnClickListener(view16 -> {
			AnalyticsTracker.from(getActivity()).trackScreen(getString(R.string.MyProfile_TransactionDataExport));

			CacheHelper.Companion.getInstance().setPendingCount(R.string.MyProfile_TransactionDataExport);

			Bundle args = new CTADialogArgsBuilder()
					.setIcon(R.drawable.ic_rebranding_fare_summary)
					.setButtonText(R.string.ok)
					.setTitle(getString(R.string.profile_transactions_download))
					.setMessage(getString(R.string.profile_transactions_download_message))
					.build();

			CTADialogFragment dialogFragment = new CTADialogFragment();
			dialogFragment.setArguments(args);
			dialogFragment.show(getFragmentManager(), "DownloadTransactionsDialog");
		});

		View view9 = view.findViewById(R.id.transactions_info_layout);

		view9.setBackgroundColor(getResources().getColor(R.color.palette_highlight_orange));

		// The info bar is shown only when the remote-config JSON parses, is marked visible, and
		// has both a non-empty title and a non-empty message; every other case hides it.
		RemoteConfigData messageData = JsonUtils.fromJson(FirebaseRemoteConfigWrapper.INSTANCE.getTransactionsInfoMessage(), RemoteConfigData.class);
		if ((messageData != null) && messageData.isVisible()) {

			String title = messageData.getTitle();
			String message = messageData.getText();

			if (title.isEmpty() || message.isEmpty()) {
				view9.setVisibility(View.GONE);
			} else {
				TextView titleView = view9.findViewById(R.id.info_bar_title);
				titleView.setText(title);
				TextView messageView = view9.findViewById(R.id.info_bar_message);
				messageView.setText(message);

				view9.setOnClickListener(new InfoToggleListener(titleView, messageView));

				view9.setVisibility(View.VISIBLE);
			}
		} else {
			view9.setVisibility(View.GONE);
		}
	}

	@Override
	public int getScreenName() {
		return R.string.MyProfile_AviosTransactions;
	}

	/**
	 * Hides the list and the download link and shows the empty-list text in the shared message
	 * view.
	 */
	private void showEmptyTransactions() {
		transactionsList.setVisibility(View.GONE);
		noTransactionsMessage.setVisibility(View.VISIBLE);
		linkDownloadTransactions.setVisibility(View.GONE);
		noTransactionsMessage.setText(R.string.empty_transactions_list);
	}

	private void showTransactions() {
		transactionsList.setVisibility(View.VISIBLE);
		linkDownloadTransactions.setVisibility(View.VISIBLE);
		noTransactionsMessage.setVisibility(View.GONE);
	}

	/**
	 * Created lazily on first use. updateTransactionsList reads the controller field directly, so
	 * this getter must have run first; onResume and onCreateOptionsMenu both call it.
	 */
	@Override
	protected ActionBarController getActionBarController() {
		if (controller == null) {
			controller = new ProfileTransactionsController((BaseIxtaBexActivity) getActivity(), this);
		}
		return controller;
	}

	@Override
	public TransactionsContract.TransactionTab getCurrentTab() {
		// Reads the TransactionTab tag of the selected tab. This depends on initView having added
		// the tagged tabs.
		return (TransactionsContract.TransactionTab) tabLayout
				.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
	}

	@Override
	public Date getFilterDateFrom() {
		return fromDate;
	}

	@Override
	public Date getFilterDateTo() {
		return toDate;
	}

	/**
	 * Passing true shows only the expired-token message and hides the whole content group; passing
	 * false does the reverse.
	 */
	protected void handleExpiredMsg(boolean isHandled) {
		expiredTokenMsgView.setVisibility(isHandled ? View.VISIBLE : View.GONE);
		contentGroup.setVisibility(isHandled ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.filter_date_menu, menu);
		((ProfileTransactionsController) getActionBarController()).setFilterMenuVisible(presenter.isFilterApplied());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.profile_my_transactions, container, false);
		initView(view);
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public void onError() {
		// Clears any expired-token message first, then reuses the empty-message view to show the
		// error text.
		handleExpiredMsg(false);
		transactionsList.setVisibility(View.GONE);
		noTransactionsMessage.setVisibility(View.VISIBLE);
		noTransactionsMessage.setText(R.string.error_transactions_list);
	}


	@Override
	public void onFragmentResult(Bundle arguments, int requestCode) {
		if (arguments != null) {

			// The keys "dateFrom" and "dateTo" match the ones written by openSelectDateFragment.
			this.fromDate = (Date) arguments.getSerializable("dateFrom");

			this.toDate = (Date) arguments.getSerializable("dateTo");

			// Moves the end date to 23:58 of the chosen day, keeping its seconds and milliseconds,
			// so that transactions later that day fall inside the range. A date at 00:00:00
			// becomes 23:58:00 on the same day. The start date is left unchanged.
			if (toDate != null) {
				Calendar endOfToday = Calendar.getInstance();
				endOfToday.setTime(toDate);
				endOfToday.set(Calendar.HOUR_OF_DAY, 23);
				endOfToday.set(Calendar.MINUTE, 58);
				toDate = endOfToday.getTime();
			}

			// Either date can be null here, and the presenter receives the pair as is.
			presenter.filterByDate(fromDate, toDate);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == R.id.action_calendar) {
			presenter.refreshTransactions();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActionBarController().enableDrawer();
		getActionBarController().setTitle(getContext().getString(R.string.profile_my_transactions_title));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reattaches the presenter each time the fragment starts; onViewCreated attaches it as
		// well when the view is built.
		presenter.onAttach(getActivity());
	}

	@Override
	public void onTokenExpiredError() {
		handleExpiredMsg(true);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.onAttach(getActivity());
		// The first load uses the stored dates. These are null on first creation, so no date
		// filter applies, and they keep the last filter if the view is recreated.
		presenter.filterByDate(fromDate, toDate);
	}

	@Override
	public void openSelectDateFragment(Date dateFrom, Date dateTo) {
		Bundle args = new Bundle();
		args.putBoolean("isOneWay", false);
		args.putSerializable("dateFrom", dateFrom);
		args.putSerializable("dateTo", dateTo);
		// minDate is whatever the presenter last passed to setMinDate, and it is null if that has
		// not happened yet.
		args.putSerializable("minDate", minDate);
		// The maximum is 24 × 60 × 60 × 1000 = 86,400,000 ms after now, which is the same time
		// tomorrow; the product fits in an int.
		args.putSerializable("maxDate", new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));

		((ProfileActivity) getActivity()).handleEventWithParams(ProfileEvent.FILTER_DATE, args);
	}

	@Override
	public void setMinDate(Date date) {
		this.minDate = date;
	}

	@Override
	public void updateAviosPoints(String aviosPoints) {
		// The points string is inserted into the localised label through String.format.
		myAviosPoints.setText(String.format(IxtaBexApplication.getAppContext().getString(R.string.my_transactions_avios_points_lable), aviosPoints));
	}

	@Override
	public void updateTransactionsList(List<TransactionListItem> transactions) {

		// A successful list replaces any expired-token message.
		handleExpiredMsg(false);

		// The adapter also receives the current date range along with the items.
		transactionsAdapter.updateData(transactions, fromDate, toDate);
		// Scrolls to the top only after the remove, move and change animations could finish. With
		// RecyclerView's default durations of 120, 250 and 250 ms, the delay is 620 ms.
		transactionsList.postDelayed(
				() -> transactionsList.smoothScrollToPosition(0),
				transactionsList.getItemAnimator().getRemoveDuration() +
						transactionsList.getItemAnimator().getMoveDuration() +
						transactionsList.getItemAnimator().getChangeDuration());

		// Whether the list or the empty message is shown depends on the presenter's filter state,
		// not on the size of the transactions list.
		if (presenter.isFilterApplied()) {
			showTransactions();
			controller.setFilterMenuVisible(true);
		} else {
			showEmptyTransactions();
			controller.setFilterMenuVisible(false);
		}
	}
}
