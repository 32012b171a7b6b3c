/*
 * Gives typed access to profile_my_transactions. Its LinearLayout root holds four TextViews, a
 * RecyclerView, a TabLayout, an inner LinearLayout, and an included layout wrapped by its own
 * InfoBarLayoutBinding. inflate builds the layout and passes its root to bind, which may also be
 * called on a root inflated elsewhere. bind checks eight ids in a fixed order and stops at the
 * first missing one. Only when all are found does it bind the included view and build the object.
 * Every field is final and set once by the private constructor, so a returned instance holds all
 * eight references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class ProfileMyTransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView profileMyTransactionsAviospoints;
    @NonNull
    public final TextView profileMyTransactionsExpiredMsg;
    @NonNull
    public final TextView profileMyTransactionsLinkDownload;
    @NonNull
    public final RecyclerView profileMyTransactionsList;
    @NonNull
    public final TabLayout profileMyTransactionsTabs;
    @NonNull
    public final LinearLayout profileMyTransactionsVisibleGroup;
    @NonNull
    public final TextView profileNoTransactions;
    /**
     * Holds a binding for the included layout rather than the raw view; the included layout's own
     * views are reached through this object.
     */
    @NonNull
    public final InfoBarLayoutBinding transactionsInfo;

    /**
     * Arguments must come in the same order as the call in bind. Several parameters share the
     * TextView type, so a swapped order would still compile but store views in the wrong fields.
     */
    private ProfileMyTransactionsBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView profileMyTransactionsAviospoints,
                                         @NonNull TextView profileMyTransactionsExpiredMsg,
                                         @NonNull TextView profileMyTransactionsLinkDownload,
                                         @NonNull RecyclerView profileMyTransactionsList,
                                         @NonNull TabLayout profileMyTransactionsTabs,
                                         @NonNull LinearLayout profileMyTransactionsVisibleGroup,
                                         @NonNull TextView profileNoTransactions,
                                         @NonNull InfoBarLayoutBinding transactionsInfoLayout) {
        this.rootLayout = rootView;
        this.profileMyTransactionsAviospoints = profileMyTransactionsAviospoints;
        this.profileMyTransactionsExpiredMsg = profileMyTransactionsExpiredMsg;
        this.profileMyTransactionsLinkDownload = profileMyTransactionsLinkDownload;
        this.profileMyTransactionsList = profileMyTransactionsList;
        this.profileMyTransactionsTabs = profileMyTransactionsTabs;
        this.profileMyTransactionsVisibleGroup = profileMyTransactionsVisibleGroup;
        this.profileNoTransactions = profileNoTransactions;
        this.transactionsInfo = transactionsInfoLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileMyTransactionsBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so once the chain breaks it names the first view not
        // found. The lookup order is aviospoints, expired_msg, link_download, list, tabs,
        // visible_group, no_transactions, then transactions_info_layout.
        int id;
        missingId:
                {
                    id = R.id.profile_my_transactions_aviospoints;
                    TextView profileMyTransactionsAviospoints = ViewBindings.findChildViewById(rootView, id);
                    if (profileMyTransactionsAviospoints != null) {
                        id = R.id.profile_my_transactions_expired_msg;
                        TextView profileMyTransactionsExpiredMsg = ViewBindings.findChildViewById(rootView, id);
                        if (profileMyTransactionsExpiredMsg != null) {
                            id = R.id.profile_my_transactions_link_download;
                            TextView profileMyTransactionsLinkDownload = ViewBindings.findChildViewById(rootView, id);
                            if (profileMyTransactionsLinkDownload != null) {
                                id = R.id.profile_my_transactions_list;
                                RecyclerView profileMyTransactionsList = ViewBindings.findChildViewById(rootView, id);
                                if (profileMyTransactionsList != null) {
                                    id = R.id.profile_my_transactions_tabs;
                                    TabLayout profileMyTransactionsTabs = ViewBindings.findChildViewById(rootView, id);
                                    if (profileMyTransactionsTabs != null) {
                                        id = R.id.profile_my_transactions_visible_group;
                                        LinearLayout profileMyTransactionsVisibleGroup = ViewBindings.findChildViewById(rootView, id);
                                        if (profileMyTransactionsVisibleGroup != null) {
                                            id = R.id.profile_no_transactions;
                                            TextView profileNoTransactions = ViewBindings.findChildViewById(rootView, id);
                                            if (profileNoTransactions != null) {
                                                id = R.id.transactions_info_layout;
                                                // The included layout's root is fetched as a plain
                                                // View and wrapped only afterwards, so the check at
                                                // this step is just that the view exists.
                                                View transactionsInfo = ViewBindings.findChildViewById(rootView, id);
                                                if (transactionsInfo != null) {
                                                    // Runs only after all eight lookups succeed. The
                                                    // included view is passed to
                                                    // InfoBarLayoutBinding.bind, and its result becomes
                                                    // transactionsInfo.
                                                    InfoBarLayoutBinding binding = InfoBarLayoutBinding.bind(transactionsInfo);
                                                    // Requires the root of profile_my_transactions to be
                                                    // a LinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new ProfileMyTransactionsBinding((LinearLayout) rootView,
                                                            profileMyTransactionsAviospoints, profileMyTransactionsExpiredMsg,
                                                            profileMyTransactionsLinkDownload, profileMyTransactionsList,
                                                            profileMyTransactionsTabs, profileMyTransactionsVisibleGroup,
                                                            profileNoTransactions, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        // Example: if the first six views are found but profile_no_transactions is not, id is
        // R.id.profile_no_transactions. The message then ends with that id's package:id/name
        // string from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileMyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMyTransactionsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.profile_my_transactions, parent, false);
        // A true attachToParent adds the view here, which requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
