/*
 * Transactions presenter that loads the member's transactions once, caches them as list items, and
 * rebuilds the shown list from that cache on each tab or date change. filterByDate fetches through
 * the loyalty service only when nothing is cached. ProfilesCallback then sorts and converts the
 * result, gives the view the earliest transaction date, and shows the list with day headers. With
 * a cache, selectTab filters by tab and the view's date range, drops empty headers and regroups by
 * day. addDateHeaders mutates the items it receives, turning each day's first item into a HEADER.
 */
package com.ixtabex.profile.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.TpaExtensions;
import com.ixtabex.network.model.profile.Transaction;
import com.ixtabex.network.model.profile.TransactionType;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.LogUtils;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.profile.utils.TransactionListItem;
import com.ixtabex.profile.utils.TransactionListMapper;

import app.profile.TransactionsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TransactionsPresenter implements TransactionsContract.TransactionsPresenter {

	private final TransactionsContract.TransactionsView view;
	private final LoyaltyService loyaltyService;

	/**
	 * Null until a load succeeds with transactions; reset to null on a load error or parse
	 * failure. Holds the unfiltered list that every tab and date filter starts from.
	 */
	@Nullable private List<TransactionListItem> transactions = null;


	public TransactionsPresenter(TransactionsContract.TransactionsView view, LoyaltyService loyaltyService) {
		this.view = view;
		this.loyaltyService = loyaltyService;
	}

	@Override
	public void filterByDate(Date from, Date to) {
		// The date arguments are ignored, because selectTab reads the view's own from and to
		// dates.
		if (transactions != null) {
			selectTab(view.getCurrentTab());
		} else {
			loadTransactions(new ProfilesCallback());
		}
	}

	@Override
	public void refreshTransactions() {
		// Opens the date picker seeded with the current filter dates; no data is reloaded here.
		view.openSelectDateFragment(view.getFilterDateFrom(), view.getFilterDateTo());
	}

	@Override
	public boolean isFilterApplied() {
		// True when either filter date is set, and also whenever any transactions are cached.
		return !(view.getFilterDateFrom() == null && view.getFilterDateTo() == null) || !(transactions == null || transactions.isEmpty());
	}

	@Override
	public void selectTab(TransactionsContract.TransactionTab tab) {
		List<TransactionListItem> transactionList = null;
		switch (tab) {
			case ALL:
				transactionList = transactions;
				break;
			case DEBITS:
				// filterByType returns null when nothing is cached, and the later steps treat that
				// null as an empty list.
				transactionList = filterByType(transactions, TransactionType.DEBIT);
				break;
			case CREDITS:
				transactionList = filterByType(transactions, TransactionType.CREDIT);
				break;
		}

		// add headers
		regroupTransactions();  // recalculate headers

		// 1. filtering by date range
		List<TransactionListItem> dateList = filterByDateRange(transactionList, view.getFilterDateFrom(), view.getFilterDateTo());
		List<TransactionListItem> listWithHeaders;
		// 2. remove redundant headers, nothing to show if no transactions by day
		listWithHeaders = removeRedundantHeaders(dateList);
		// 3. add headers
		listWithHeaders = addDateHeaders(listWithHeaders);

		view.updateTransactionsList(listWithHeaders);
	}

	@Override
	public void onAttach(Context context) {
		// Shows the first sub-account balance through PriceUtils.formatThousands, or "-" when
		// there is no loyalty or no sub-account balance.
		CustLoyalty loyalty = ProfileUtils.getCurrentLoyalty();
		if (loyalty != null && loyalty.getSubAccountBalances() != null && !loyalty.getSubAccountBalances().isEmpty()) {
			int balance = loyalty.getSubAccountBalances().get(0).getBalance();
			view.updateAviosPoints(PriceUtils.formatThousands(balance));
		} else {
			view.updateAviosPoints("-");
		}
	}

	@Override
	public void onStop() {

	}

	/**
	 * Marks each day's first cached item as HEADER and the rest as ITEM by mutating the cached
	 * items. The list that addDateHeaders builds is discarded.
	 */
	private void regroupTransactions() {
		addDateHeaders(transactions);
	}

	@Nullable
	private static List<TransactionListItem> filterByDateRange(@Nullable List<TransactionListItem> transactionList, Date from, Date to) {
		// Both bounds are inclusive and a null bound is open. A null input gives an empty list,
		// not null.
		List<TransactionListItem> result = new ArrayList<>();
		if (transactionList != null) {
			for (TransactionListItem item : transactionList) {
				if ((from == null || (item.getDateMade().after(from) || item.getDateMade().equals(from)))
						&& (to == null || (item.getDateMade().before(to) || item.getDateMade().equals(to)))) {
					result.add(item);
				}
			}
		}

		return result;
	}

	@Nullable
	private static List<TransactionListItem> filterByType(@Nullable List<TransactionListItem> transactionList, TransactionType direction) {
		List<TransactionListItem> result = new ArrayList<>();
		if (transactionList != null) {
			for (TransactionListItem item : transactionList) {
				if (item.resolveDirection().equals(direction)) {
					result.add(item);
				}
			}
		} else {
			// Unlike filterByDateRange, a null input returns null rather than an empty list.
			result = null;
		}

		return result;
	}

	/**
	 * Drops headers that are directly followed by another header or that end the list.
	 *
	 * @param transactions transactions which might contain headers without items
	 * @return transactions which does not have unnecessary headers.
	 */
	@NonNull
	private static List<TransactionListItem> removeRedundantHeaders(@Nullable List<TransactionListItem> transactions) {
		List<TransactionListItem> listWithoutRedundantHeaders = new ArrayList<>();
		if (transactions == null || transactions.isEmpty()) {
			return listWithoutRedundantHeaders;
		} else if (transactions.size() == 1 && transactions.get(0).getItemType() != TransactionListItem.ItemType.HEADER) {
			 listWithoutRedundantHeaders.add(transactions.get(0));
			 return listWithoutRedundantHeaders;
		}

		// Worked example: headers and items H, H, I, H become H, I. The first H is followed by a
		// header, and the last H ends the list.
		for (int i = 0; i < transactions.size(); i++) {
			if ((i == transactions.size() - 1 && transactions.get(i).getItemType() != TransactionListItem.ItemType.HEADER)
					|| (i < transactions.size() - 1 && (transactions.get(i).getItemType() != TransactionListItem.ItemType.HEADER ||
						transactions.get(i + 1).getItemType() != TransactionListItem.ItemType.HEADER))) {
				listWithoutRedundantHeaders.add(transactions.get(i));
			}
		}

		return listWithoutRedundantHeaders;
	}

	private static Map<String, List<TransactionListItem>> groupByDay(List<TransactionListItem> transactionList) {
		// Each item is appended to the list of the most recently opened day, so items of one day
		// must be adjacent in the input. The LinkedHashMap keeps days in first-seen order.
		List<TransactionListItem> transactions = null;
		Map<String, List<TransactionListItem>> sortedTransactions = new LinkedHashMap<>();

		for (TransactionListItem item : transactionList) {
			// Days are keyed by the formatted day string, so dates that format alike share one
			// group.
			final String day = DateUtils.getFormats().getDayFormat().format(item.getDateMade());
			if (sortedTransactions.containsKey(day)) {
				if (transactions != null) {
					transactions.add(item);
				}
			} else {
				transactions = new ArrayList<>();
				transactions.add(item);
				sortedTransactions.put(day, transactions);
			}
		}
		return sortedTransactions;
	}

	/**
	 * Groups transactions by day and marks the first item of each day as its header
	 *
	 * @param transactionList list of transactions to group
	 */
	private static List<TransactionListItem> addDateHeaders(@Nullable List<TransactionListItem> transactionList) {
		List<TransactionListItem> sorted = new LinkedList<>();
		if ((transactionList == null) || transactionList.isEmpty()) {
			return sorted;
		}

		Map<String, List<TransactionListItem>> sortedTransactions = groupByDay(transactionList);


		for (String day : sortedTransactions.keySet()) {
			List<TransactionListItem> listByDay = sortedTransactions.get(day);

			for (TransactionListItem item : listByDay) {
				// Only the day's first item becomes a header. If it already had a type, a new ITEM
				// with the same transaction and direction follows it, so the transaction also
				// appears as a normal row.
				if (listByDay.indexOf(item) == 0) {
					TransactionListItem header = null;
					if (!(item.getItemType() == null)) {
						header = new TransactionListItem(item.getTransaction(), TransactionListItem.ItemType.ITEM, item.getDirection());
					}
					item.setItemType(TransactionListItem.ItemType.HEADER);
					sorted.add(item);
					// contains relies on TransactionListItem.equals to avoid adding an equal ITEM
					// twice.
					if (header != null && !sorted.contains(header)) {
						sorted.add(header);
					}
				} else {
					// Every later item of the day is reset to ITEM, which clears HEADER marks left
					// by an earlier grouping.
					item.setItemType(TransactionListItem.ItemType.ITEM);
					sorted.add(item);
				}
			}
		}

		return sorted;
	}

	private void loadTransactions(final ServiceLoadListener<ProfilesJson> callback) {

		IxtaBexResponseListener<ProfilesJson> listener = new IxtaBexResponseListener<ProfilesJson>() {
			@Override
			public void onFailure(@Nullable ProfilesJson profilesJson, @NonNull ServiceError serviceError) {
				callback.onErrorLoad(serviceError);
			}

			@Override
			public void onSuccess(@Nullable ProfilesJson profilesJson) {
				callback.onLoadDataFinish(profilesJson);
			}
		};

		// Results arrive only through the listener, which adapts them to the ServiceLoadListener
		// callback.
		loyaltyService.readAviosTransactions(listener);
	}

	class ProfilesCallback implements ServiceLoadListener<ProfilesJson> {

		@Override
		public void onLoadDataFinish(ProfilesJson data) {
			try {
				// Takes the first profile's customer. A break anywhere in this chain throws, is
				// logged below, and clears the cache.
				Customer customerInfo = data.getProfiles().getProfileInfos().get(0).getProfile().getCustomer();
				TpaExtensions tpaExtensions = customerInfo.getTpaExtensions();
				if (tpaExtensions != null) {
					List<Transaction> extensions = tpaExtensions.getTransactions();
					// A missing or empty transaction list leaves the cache as it was.
					if (extensions != null && !extensions.isEmpty()) {
						ArrayList<Transaction> results = new ArrayList<>(extensions);
						// Sorted with Transaction.TransactionComparator before conversion, which
						// fixes the order that groupByDay later sees.
						Collections.sort(results, new Transaction.TransactionComparator());
						transactions = new TransactionListMapper().convert(results);
					}
				}

			} catch (Exception e) {
				LogUtils.e(e);
				transactions = null;
			}

			if (transactions != null && !transactions.isEmpty()) {
				// The earliest dateMade is passed to the view as its minimum date.
				TransactionListItem minDateMade = Collections.min(transactions, new Comparator<TransactionListItem>() {
					@Override
					public int compare(TransactionListItem lhs, TransactionListItem rhs) {
						if (rhs == null && lhs == null) {
							return 0;
						} else if (rhs == null) {
							return 1;
						} else if (lhs == null) {
							return -1;
						} else {
							return lhs.getDateMade().compareTo(rhs.getDateMade());
						}
					}
				});
				view.setMinDate(minDateMade.getDateMade());
			}

			// Shows the whole cached list with headers, ignoring the current tab and date filter;
			// a null cache shows an empty list.
			List<TransactionListItem> list = addDateHeaders(transactions);
			view.updateTransactionsList(list);
		}

		@Override
		public void onErrorLoad(ServiceError errorMsg) {
			// A 905 status code also triggers the view's token-expired handling. Any error clears
			// the cache, so the next filterByDate loads again.
			if (errorMsg.getStatusCode() == 905) {
				view.onTokenExpiredError();
			}
			transactions = null;
		}
	}
}
