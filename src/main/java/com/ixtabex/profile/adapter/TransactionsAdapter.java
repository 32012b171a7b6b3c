/*
 * Drives a RecyclerView of loyalty transactions mixed with date headers, an optional filter row at
 * the top and a footer row at the end. getItemViewType maps each TransactionListItem's item type
 * to a code: negative for filter, footer and header, and 0 for a transaction. onCreateViewHolder
 * and onBindViewHolder both switch on that code. updateData swaps in a new list: it prepends a
 * filter row when both dates are given, appends the current last row if the list does not already
 * end in a footer, diffs the old and new lists with TransactionDiffCallback, then dispatches the
 * changes. A tap on the filter row reaches one of two listeners, depending on whether it landed on
 * the close icon.
 */
package com.ixtabex.profile.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.profile.TransactionType;
import com.ixtabex.profile.utils.TransactionListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; every switch in this class depends on them being distinct.
     */
    private static final int TYPE_ITEM = 0; // It's transaction item.
    private static final int TYPE_FILTER = -1; // It's filter.
    private static final int TYPE_FOOTER = -2; // It's item with information about full transactions list.
    private static final int TYPE_HEADER = -3; // It's header for transaction item group.

    @NonNull
    private List<TransactionListItem> transactionWrappers = new ArrayList<>();
    private Date fromDate;
    private Date toDate;

    private View.OnClickListener filterClickListener;
    private View.OnClickListener filterCloseListener;

    /**
     * Starts with a lone footer, so an adapter that has received no data still shows one row.
     * updateData reuses that footer object for lists that do not end in one.
     */
    public TransactionsAdapter() {
        transactionWrappers.add(new TransactionListItem(null, TransactionListItem.ItemType.FOOTER, null));
    }

    /**
     * Package-level alias of containsItemType, used by the diff callback to compare footers.
     */
    static boolean hasItems(List<TransactionListItem> transactions) {
        return containsItemType(transactions);
    }

    /**
     * Check if transactions contains transaction item - not headers or footer.
     *
     * @param transactions - list of transactions.
     * @return true in another case false.
     */
    private static boolean containsItemType(@Nullable List<TransactionListItem> transactions) {
        // A null list counts as having no transaction rows.
        if (transactions != null) {
            for (TransactionListItem transaction : transactions) {
                if (transaction.getItemType() == TransactionListItem.ItemType.ITEM) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates filter view.
     *
     * @param parent - parent filter view.
     * @return created ViewHolder.
     */
    @SuppressLint("ClickableViewAccessibility")
    private FilterViewHolder createFilterViewHolder(ViewGroup parent) {
        FilterViewHolder viewHolder = new FilterViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.filter_text_view, parent, false));
        // A touch listener, not a click listener, because the touch X position decides between
        // closing and opening the filter.
        viewHolder.dateRangeView.setOnTouchListener((v, event) -> onFilterTouch(v, event));
        return viewHolder;
    }

    /**
     * Add on filter click call filter or select click listener.
     *
     * @param view text view.
     * @param event which touch event.
     * @return true if it touches.
     */
    private boolean onFilterTouch(View view, MotionEvent event) {
        // Events other than ACTION_UP return true without acting, which consumes the gesture until
        // it ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TextView v = (TextView) view;
            Drawable[] drawables = v.getCompoundDrawables();
            // Index 2 is the right compound drawable. Without it there is no close zone, and the
            // up event is not consumed.
            Drawable closeDrawable = drawables[2];
            if (closeDrawable == null) {
                return false;
            }
            // The close zone is measured from the right edge as icon width plus right padding plus
            // drawable padding. For example, width 400, icon 48, padding 16 and drawable padding 8
            // give a zone of 72, so a touch at x above 328 closes the filter and any other x opens
            // it.
            int closeIconWidth = closeDrawable.getIntrinsicWidth();
            int drawablePadding = v.getPaddingRight();
            closeIconWidth += drawablePadding;
            closeIconWidth += v.getCompoundDrawablePadding();
            if (event.getX() > view.getWidth() - closeIconWidth) {
                if (filterCloseListener != null) {
                    filterCloseListener.onClick(view);
                }
            } else {
                if (filterClickListener != null) {
                    filterClickListener.onClick(view);
                }
            }
        }
        return true;
    }

    /**
     * Binds header.
     *
     * @param holder view holder.
     */
    private void bindHeader(RecyclerView.ViewHolder holder) {
        // Reads the row at the holder's current adapter position, not the position passed to
        // onBindViewHolder.
        TransactionListItem item = transactionWrappers.get(holder.getAdapterPosition());
        ((TextView) holder.itemView).setText(DateUtils.getFormats().headerDateFormat().format(item.getDateMade()));
    }

    /**
     * Binds transaction item.
     *
     * @param holder view holder.
     */
    private void bindItem(RecyclerView.ViewHolder holder) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TransactionListItem transactionListItem = transactionWrappers.get(holder.getAdapterPosition());
        viewHolder.getTitleView(viewHolder).setText(transactionListItem.getDescription());
        viewHolder.getDateView(viewHolder)
                .setText(DateUtils.getFormats().shortDateFormat().format(transactionListItem.getDateMade()));
        // With no direction, the points text is blanked and its color is left unchanged.
        TransactionType transactionType = transactionListItem.resolveDirection();
        if (transactionType != null) {
            viewHolder.pointsView
                    .setTextColor(ResourcesCompat.getColorStateList(IxtaBexApplication.getAppContext().getResources(),
                            transactionType.color, null));
            // With amount 0 and currency C, the text reads "0 C". A nonzero amount uses the
            // direction's own format, which receives the amount and the currency in that order.
            if (transactionListItem.getAmount() == 0) {
                // a zero amount uses the plain format
                viewHolder.pointsView.setText(String.format("%d %s", transactionListItem.getAmount(),
                        transactionListItem.getCurrency()));
            } else {

                viewHolder.pointsView.setText(String.format(transactionType.format, transactionListItem.getAmount(),
                        transactionListItem.getCurrency()));
            }
        } else {
            viewHolder.pointsView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return transactionWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type not listed falls back to the transaction row.
        switch (transactionWrappers.get(position).getItemType()) {

            case FILTER:
                return TYPE_FILTER;
            case FOOTER:
                return TYPE_FOOTER;
            case HEADER:
                return TYPE_HEADER;
            case ITEM:
                return TYPE_ITEM;
            default:
                return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {

            case TYPE_FILTER:
                // Builds "from - to" and leaves each side blank when its date is null; with only a
                // from date the text is "<from> - ".
                String dateField = "";
                if (fromDate != null) {
                    dateField += DateUtils.getFormats().dayMonthYearFormat().format(fromDate);
                }
                dateField += " - ";
                if (toDate != null) {
                    dateField += DateUtils.getFormats().dayMonthYearFormat().format(toDate);
                }
                FilterViewHolder viewHolder = (FilterViewHolder) holder;
                viewHolder.dateRangeView.setText(dateField);
                break;
            case TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer message depends on whether the whole current list holds any
                // transaction row.
                footerViewHolder.getFooterText(footerViewHolder)
                        .setText(containsItemType(transactionWrappers) ?
                                R.string.may_nor_full_list_transactions :
                                R.string.profile_my_transactions_all_items_filtered);
                break;
            case TYPE_HEADER:
                bindHeader(holder);
                break;
            case TYPE_ITEM:
                bindItem(holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case TYPE_FILTER:
                return createFilterViewHolder(parent);
            case TYPE_FOOTER:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_my_transactions_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case TYPE_HEADER:
                // Headers use an anonymous holder with its padding set to zero. bindHeader later
                // casts its itemView to TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.flight_details_element_header, parent, false)) {
                    {
                        this.itemView.setPadding(0, 0, 0, 0);
                    }
                };
            case TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_my_transactions_item, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
        }
        return viewHolder;
    }

    public void setFilterClickListener(View.OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setFilterCloseListener(View.OnClickListener filterCloseListener) {
        this.filterCloseListener = filterCloseListener;
    }

    /**
     * Update transactions.
     *
     * @param transactions   holds transactions.
     * @param fromDateFilter - filter's from date
     * @param toDateFilter   - filter's to date
     */
    public void updateData(List<TransactionListItem> transactions, Date fromDateFilter, Date toDateFilter) {
        // The dates are stored first so the filter row binds to the new range.
        fromDate = fromDateFilter;
        toDate = toDateFilter;
        // A filter row is added only when both dates are set. It is inserted into the caller's
        // list, which this method modifies in place.
        if (transactions != null && fromDate != null && toDate != null) {
            transactions.add(0, new TransactionListItem(fromDateFilter, toDateFilter));
        }

        // The existing footer instance is reused so the diff matches it.
        if (transactions != null && (transactions.isEmpty() ||
                transactions.get(transactions.size() - 1).getItemType() != TransactionListItem.ItemType.FOOTER)) {
            // last item is footer
            transactions.add(transactionWrappers.get(transactionWrappers.size() - 1));
        }
        // The diff must be computed before transactionWrappers is cleared, because the callback
        // holds that same list object as its old list. Dispatching after the refill lets
        // RecyclerView read the new rows.
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new TransactionDiffCallback(transactionWrappers, transactions));
        // Clearing and refilling keeps the same list object; a null argument leaves the adapter
        // empty.
        transactionWrappers.clear();
        if (transactions != null) {
            transactionWrappers.addAll(transactions);
        }
        diffResult.dispatchUpdatesTo(this);
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView footerText;

        static TextView getFooterText(FooterViewHolder viewHolder) {
            return viewHolder.footerText;
        }

        private FooterViewHolder(View footerView) {
            super(footerView);
            footerText = footerView.findViewById(R.id.profile_my_transaction_footer_text);

        }
    }

    private static class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView dateRangeView;

        private FilterViewHolder(View holder) {
            super(holder);
            // The inflated filter layout is itself the TextView.
            dateRangeView = (TextView) holder;
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView dateView;
        private TextView pointsView;

        static TextView getDateView(ItemViewHolder viewHolder) {
            return viewHolder.dateView;
        }

        static TextView getPointsView(ItemViewHolder viewHolder) {
            return viewHolder.pointsView;
        }

        static TextView getTitleView(ItemViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        private ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.profile_my_transactions_item_title);
            dateView = itemView.findViewById(R.id.profile_my_transactions_item_date);
            pointsView = itemView.findViewById(R.id.profile_my_transactions_item_points);
        }
    }

    /**
     * Decides row identity by type and key fields. Filters compare their two dates and footers
     * compare whether each list holds any transaction. Headers compare their formatted header
     * dates, so two dates that format alike count as one header. Transactions compare amount,
     * description and date. Null lists count as empty.
     */
    private static class TransactionDiffCallback extends DiffUtil.Callback {


        @Nullable
        private final List<TransactionListItem> oldList;
        @Nullable
        private final List<TransactionListItem> newList;

        private TransactionDiffCallback(@Nullable List<TransactionListItem> oldList,
                @Nullable List<TransactionListItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldList != null && newList != null) {
                TransactionListItem oldItem = oldList.get(oldItemPosition);
                TransactionListItem newItem = newList.get(newItemPosition);
                if (oldItem.getItemType() != newItem.getItemType()) {
                    return false;
                }

                switch (newItem.getItemType()) {
                    case FILTER:
                        // Relies on filter rows carrying both dates, which updateData guarantees
                        // for the rows it inserts.
                        return oldItem.getFromDate().equals(newItem.getFromDate())
                                && oldItem.getToDate().equals(newItem.getToDate());
                    case FOOTER:
                        // When one list has transactions and the other has none, the footer counts
                        // as a different item, so it is rebound and its message can change.
                        return hasItems(oldList) == hasItems(newList);
                    case HEADER:
                        return DateUtils.getFormats().headerDateFormat().format(oldItem.getDateMade()).
                                equalsIgnoreCase(DateUtils.getFormats().headerDateFormat().format(newItem.getDateMade()));
                    default:
                        // A null old date matches any new date.
                        return oldItem.getAmount() == newItem.getAmount()
                                && oldItem.getDescription().equalsIgnoreCase(newItem.getDescription())
                                && (oldItem.getDateMade() == null || oldItem.getDateMade().equals(newItem.getDateMade()));
                }
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldList != null && newList != null) {
                TransactionListItem oldItem = oldList.get(oldItemPosition);
                TransactionListItem newItem = newList.get(newItemPosition);
                // Filter and footer rows of the same type always count as unchanged in content.
                // Header rows compare their formatted dates, and transaction rows compare
                // transaction type and description, ignoring case.
                return oldItem.getItemType() == newItem.getItemType() &&
                        (oldItem.getItemType() == TransactionListItem.ItemType.FOOTER ||
                                oldItem.getItemType() == TransactionListItem.ItemType.FILTER ||
                                (oldItem.getItemType() == TransactionListItem.ItemType.HEADER &&
                                        DateUtils.getFormats().headerDateFormat().format(oldItem.getDateMade())
                                                .equalsIgnoreCase(DateUtils.getFormats().headerDateFormat().format(newItem.getDateMade()))) ||
                                (oldItem.getTransactionType() == newItem.getTransactionType() &&
                                        oldItem.getDescription().equalsIgnoreCase(newItem.getDescription())));

            }
            return false;
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }
    }
}
