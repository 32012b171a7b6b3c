/*
 * Shows the priority boarding options for a booking in a tabbed pager, with a price, a terms link
 * and a Done button, while a PriorityBoardingPresenter holds the selection logic. The fragment
 * stays registered on the default EventBus from onCreate to onDetach. Each PriorityBoardingRequest
 * event refreshes the tabs, is forwarded to the presenter and moves the Done button according to
 * whether any boarding is selected. The presenter reads and writes the booking's
 * PriorityBoardingExtra and the shown price through the view methods at the end, so its changes
 * are stored on bookFlight.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.contract.PriorityBoardingContract;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.adapter.BaseFragmentPagerAdapter;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PriorityBoardingRequest;
import com.ixtabex.search.adapter.PriorityBoardingPagerAdapter;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.PriorityBoarding;
import com.ixtabex.search.model.details.PriorityBoardingExtra;
import com.ixtabex.search.presenter.PriorityBoardingPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEIPriorityBoardingFragment extends BaseBookFragment implements PriorityBoardingContract.PriorityBoardingView {
    protected PriceLayout priceLayout;
    protected PagerSlidingTabStrip tabs;
    protected WrappingViewPager wrappingViewPager;
    protected TextView termsAndConditionTextView;
    /**
     * Built during field initialization, while the object is being constructed, so an override of
     * initPriorityBoardingPresenter runs before the subclass's own fields are set and must not
     * rely on them.
     */
    private PriorityBoardingContract.PriorityBoardingPresenter presenter = initPriorityBoardingPresenter();
    protected ContinueComponent doneAction;
    private TextView priorityBoardingDescription;
    private ScrollView scrollView;
    /**
     * Keeps the last shown page so that, when another page is selected, the tab being left is
     * refreshed; lastPosition starts at 0, the first page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        private int lastPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabs.updateTab(lastPosition);
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from here to onDetach, which is longer than the view's life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.priority_boarding_layout, container, false);
        priceLayout = view.findViewById(R.id.base_sub_total_price);
        scrollView = view.findViewById(R.id.priority_boarding_scroll_view);
        wrappingViewPager = (WrappingViewPager) view.findViewById(R.id.priority_boarding_view_pager);
        tabs = view.findViewById(R.id.priority_boarding_segment_tabs);
        termsAndConditionTextView = view.findViewById(R.id.priority_boarding_terms_and_condition_text_view);
        doneAction = view.findViewById(R.id.done_action);
        priorityBoardingDescription = view.findViewById(R.id.priority_boarding_description);
        initEvents();
        // Unlike readArgs, this does not check bookFlight, so a booking must be present by the
        // time the view is created.
        priceLayout.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(R.string.travel_extras_priority_boarding);
        // Re-enables the terms link that was disabled when the terms screen opened.
        termsAndConditionTextView.setEnabled(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Called by EventBus for each posted PriorityBoardingRequest. The tabs refresh before the
     * presenter handles the request, and the button position reflects the presenter's state after
     * it.
     */
    @Subscribe
    public void onEvent(PriorityBoardingRequest boardingRequest) {
        tabs.updateTabs();
        presenter.onEvent(boardingRequest);
        doneAction.animatePositions(presenter.isBoardingSelected(), false, false);
    }

    private void initEvents() {
        termsAndConditionTextView.setOnClickListener(v -> {
            termsAndConditionAction();
        });
    }

    protected void termsAndConditionAction() {
        Bundle arg = new Bundle();
        arg.putString("webLink", Constants.PRIORITY_BOARDING_POLICY_URL);
        arg.putInt("title", R.string.terms_and_conditions);
        startFragment(new TermsAndConditionsFragment(), arg);
        // Disabled so repeated taps cannot open the terms screen twice; onResume enables it again.
        termsAndConditionTextView.setEnabled(false);
    }

    protected BaseFragmentPagerAdapter getPagerAdapter() {
        // Returns null when the pager is missing or holds an adapter of another type.
        if (wrappingViewPager != null && wrappingViewPager.getAdapter() instanceof BaseFragmentPagerAdapter) {
            return (BaseFragmentPagerAdapter) wrappingViewPager.getAdapter();
        }
        return null;
    }

    protected void setPagerAdapter(FragmentStatePagerAdapter pagerAdapter) {
        // The adapter is set before the strip is bound, so the tabs are built from its pages.
        wrappingViewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(wrappingViewPager);
        wrappingViewPager.invalidate();
    }

    @NonNull
    protected PriorityBoardingPresenter initPriorityBoardingPresenter() {
        return new PriorityBoardingPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArgs();
        // Pads the scroll view by the button height so the last content is not hidden behind it;
        // the button starts in a position that depends on whether a boarding is already selected.
        doneAction.setOnButtonHeightChangeListener(height -> scrollView.setPadding(0, 0, 0, height));
        doneAction.applyPositions(presenter.isBoardingSelected(), false, false);
        doneAction.setOnClickListener(onDoneActionClickListener);

    }

    View.OnClickListener onDoneActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refreshes the current page's tab before the presenter proceeds.
            tabs.updateTab(wrappingViewPager.getCurrentItem());
            presenter.onBoardingOptionsLoaded();
        }
    };

    private void readArgs() {
        // The pager is built only when the booking has a boarding extra, and the price is set only
        // when a currency code is present; the description switches to the failed-login text when
        // the booking flags it.
        if (bookFlight != null && bookFlight.getBoardingExtra() != null) {
            List<PriorityBoarding> priorityBoardingList = presenter.getPriorityBoardingOptions();
            setPagerAdapter(new PriorityBoardingPagerAdapter(getChildFragmentManager(), priorityBoardingList));
            tabs.setOnPageChangeListener(pageChangeListener);
        }
        if (bookFlight != null && !TextUtils.isEmpty(bookFlight.getCurrencyCode())) {
            priceLayout.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
            priceLayout.setPrice(presenter.getBoardingPrice());
        }
        if (bookFlight != null && bookFlight.isObeLoginFailed()) {
            priorityBoardingDescription.setText(R.string.priority_boarding_description_failed_login);
        }
    }

    @Override
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public PriorityBoardingExtra getBoardingExtra() {
        // Reads and writes go straight to bookFlight, which the presenter uses as its store.
        return bookFlight.getBoardingExtra();
    }

    @Override
    public void setBoardingExtra(PriorityBoardingExtra boardingExtra) {
        bookFlight.setBoardingExtra(boardingExtra);
    }

    @Override
    public void setPrice(float price) {
        priceLayout.setPrice(price);
    }
}
