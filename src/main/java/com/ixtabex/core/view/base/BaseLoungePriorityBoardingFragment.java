/*
 * Base screen for a lounge or priority boarding offer: it inflates a shared layout with a subtotal
 * price, a tabbed pager and a terms link. Subclasses fill the pager through setPagerAdapter and
 * supply the terms screen name. The terms link disables itself when it opens the terms screen, and
 * onResume enables it again, so repeated taps cannot push extra copies in the meantime. Pager
 * pages are reached only through getPagerAdapter, so the page handling in onResume and onDetach
 * applies only when the adapter is a BaseFragmentPagerAdapter.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.adapter.BaseFragmentPagerAdapter;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.Constants;

import java.util.Collection;

public abstract class BaseLoungePriorityBoardingFragment extends BaseBookFragment {

    protected ContinueComponent doneAction;
    protected TextView infantsTextView;
    protected TextView termsAndConditionTextView;
    protected PriceLayout priceLayout;
    protected WrappingViewPager wrappingViewPager;
    protected PagerSlidingTabStrip tabs;

    private void initEvents() {
        termsAndConditionTextView.setOnClickListener(button -> {
            termsAndConditionAction();
        });
    }

    /**
     * Yields null before onCreateView has run, and whenever the adapter set through
     * setPagerAdapter is a plain FragmentStatePagerAdapter, so every caller checks for null first.
     */
    protected BaseFragmentPagerAdapter getPagerAdapter() {
        if (wrappingViewPager == null || !(wrappingViewPager.getAdapter() instanceof BaseFragmentPagerAdapter)) {
            return null;
        }
        return (BaseFragmentPagerAdapter) wrappingViewPager.getAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootLayout = inflater.inflate(R.layout.base_lounge_layout, container, false);
        priceLayout = rootLayout.findViewById(R.id.base_sub_total_price);

        wrappingViewPager = rootLayout.findViewById(R.id.base_lounge_view_pager);
        tabs = rootLayout.findViewById(R.id.base_lounge_segment_tabs);

        termsAndConditionTextView = rootLayout.findViewById(R.id.base_lounge_terms_and_condition_text_view);

        infantsTextView = rootLayout.findViewById(R.id.base_lounge_infants_text_view);

        doneAction = rootLayout.findViewById(R.id.done_action);

        initEvents();

        // Needs bookFlight from the superclass to be set by the time the view is created.
        priceLayout.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));

        return rootLayout;
    }

    @Override
    public void onDetach() {
        // Page fragments are told of the detach before this fragment runs its own onDetach.
        if (getPagerAdapter() != null) {
            dispatchOnDetach(getPagerAdapter().getFragments());
        }

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Undoes the disable done in termsAndConditionAction once the user is back from the terms
        // screen.
        termsAndConditionTextView.setEnabled(true);

        if (getPagerAdapter() != null) {
            final Collection<? extends Fragment> fragments = getPagerAdapter().getFragments();
            for (Fragment fragment : fragments) {
                // A page whose view is not created yet, or is already destroyed, returns null here
                // and is skipped.
                if (fragment.getView() != null) {
                    fragment.getView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only valid after onCreateView, because the pager and the tab strip are null until then.
     */
    protected void setPagerAdapter(FragmentStatePagerAdapter pagerAdapter) {
        wrappingViewPager.setAdapter(pagerAdapter);
        // The strip is bound after the adapter is set, so it reads the new adapter's pages.
        tabs.setViewPager(wrappingViewPager);

        wrappingViewPager.invalidate();
    }

    protected void termsAndConditionAction() {
        final Bundle argument = new Bundle();
        argument.putString("webLink", Constants.LOUNGE_TERMS_URL);
        argument.putInt("title", R.string.terms_and_conditions);
        argument.putInt("screenName", getLoungeTermsScreenName());

        startFragment(new TermsAndConditionsFragment(), argument);

        // Stays disabled until onResume, which blocks a second tap while the terms screen is
        // opening.
        termsAndConditionTextView.setEnabled(false);
    }

    /**
     * Supplies the int stored under "screenName" in the terms screen arguments.
     */
    public abstract int getLoungeTermsScreenName();

}
