/*
 * Backs a two-page pager for a loyalty member card. Page 0 shows the name, membership id and
 * valid-until date; page 1 shows the start, tier start and expiry dates. Each setter stores its
 * value and, once the matching TextView exists, writes it straight into that view, and
 * instantiateItem replays the stored values whenever it builds a page, so data may arrive before
 * or after the pages exist. The tier in loyalLevel picks the backgrounds and string templates;
 * when it is null or GREEN the valid and expiry dates are hidden. The context is captured in
 * instantiateItem, and every path that formats text first checks that its view, and so a page,
 * already exists.
 */
package com.ixtabex.profile.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.core.model.LoyalLevel;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class TierInformationPagerAdapter extends PagerAdapter {

    /**
     * Page indices handled by instantiateItem; PAGE_COUNT must match its branches, since any other
     * position throws.
     */
    private static final int PAGE_MEMBERSHIP = 0;
    private static final int PAGE_DATES = 1;
    private static final int PAGE_COUNT = 2;

    /**
     * Last values passed to the setters together with the views of the most recently created
     * pages; setters write through a view only when it is non-null.
     */
    private String memberName;
    private TextView memberNameView;
    private String membershipId;
    private TextView membershipIdView;
    private TextView startDateView;
    private TextView tierStartDateView;
    private TextView expireDateView;
    private TextView validDateView;

    /**
     * Stored dates that are replayed into the views each time a page is created.
     */
    private Date startDate;
    private Date tierStartDate;
    private Date expireDate;
    private Date anniversaryDate;
    private Date validDate;

    /**
     * Null means no tier is set yet: getLevelOrGreen uses GREEN's resources in its place, and
     * hasElevatedTier treats it like GREEN.
     */
    private LoyalLevel loyalLevel;

    private Context context;

    /**
     * Checked by position before a page is inflated, and the entry for a position is removed when
     * that page is destroyed.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    private View membershipBackground;
    private View datesBackground;

    /**
     * Shrinks the text with a RelativeSizeSpan so it fits the available width; text that already
     * fits is left untouched.
     */
    private void shrinkToFit(@NonNull TextView textView) {
        int maxWidth = textView.getMaxWidth();
        // When the view sits two levels deep, the width is the grandparent's layout width minus
        // the parent's start and end padding; for example, 300 minus 16 and 16 gives 268.
        // Otherwise the view's own max width is used.
        if (textView.getParent() != null && textView.getParent().getParent() != null) {
            maxWidth = ((View) textView.getParent().getParent()).getLayoutParams().width;
            maxWidth -= (((View) textView.getParent()).getPaddingStart()
                    + ((View) textView.getParent()).getPaddingEnd());
        }
        float scale = ActivityViewUtils.getTextScale(textView, textView.getText().toString(),
                maxWidth);
        // A scale of 1 or more means the text already fits. The span covers the whole text, so
        // every character shrinks by the same factor.
        if (scale < 1) {
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            spannableString.setSpan(new RelativeSizeSpan(scale), 0, textView.length(), 0);
            textView.setText(spannableString);
        }
    }

    @NonNull
    private View createMembershipPage(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.aerclub_tier_information_item_aerclub, container, false);
        }
        memberNameView = view.findViewById(R.id.aerclub_tier_information_name);
        membershipBackground = view.findViewById(R.id.aerclub_tier_information_background);
        // A null tier falls back to GREEN's membership background.
        membershipBackground.setBackgroundResource(getLevelOrGreen().getResourceIds()
                .getMembershipPageBackground());

        membershipIdView = view.findViewById(R.id.aerclub_tier_information_membership_id);
        validDateView = view.findViewById(R.id.aerclub_tier_information_valid_date);

        memberNameView.setText(memberName);
        membershipIdView.setText(membershipId);

        boolean isValidLevel = hasElevatedTier();
        // INVISIBLE rather than GONE keeps the date's space in the layout while it is hidden.
        validDateView.setVisibility(isValidLevel ? View.VISIBLE : View.INVISIBLE);
        if (isValidLevel) {
            updateValidDate(validDate);
        }
        // The pager expects the page to be attached before it is returned; isViewFromObject then
        // matches it by identity.
        container.addView(view);
        return view;
    }

    @NonNull
    private LoyalLevel getLevelOrGreen() {
        return loyalLevel == null ? LoyalLevel.GREEN : loyalLevel;
    }

    @NonNull
    private View createDatesPage(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.aerclub_tier_information_item_details, container, false);
        }
        startDateView = view.findViewById(R.id.aerclub_tier_information_start_date);
        tierStartDateView = view.findViewById(R.id.aerclub_tier_information_tier_start_date);
        expireDateView = view.findViewById(R.id.aerclub_tier_information_tier_expire_date);

        LoyalLevel loyalLevel1 = getLevelOrGreen();
        datesBackground = view.findViewById(R.id.aerclub_tier_information_background);
        datesBackground.setBackgroundResource(loyalLevel1.getResourceIds()
                .getDatesPageBackground());
        // setStartDate writes nothing while the tier is null, whereas setTierStartDate still shows
        // a dash in GREEN's template.
        setStartDate(startDate);
        setTierStartDate(tierStartDate);
        boolean isValidLevel = hasElevatedTier();
        expireDateView.setVisibility(isValidLevel ? View.VISIBLE : View.INVISIBLE);
        if (isValidLevel) {
            setExpireDate(expireDate);
        }
        // setAnniversaryDate only stores the value, so this call changes no view.
        if (anniversaryDate != null) {
            setAnniversaryDate(anniversaryDate);
        }
        container.addView(view);
        return view;
    }

    private boolean hasElevatedTier() {
        // True only for a non-null tier other than GREEN.
        return !LoyalLevel.GREEN.equals(loyalLevel) && loyalLevel != null;
    }

    /**
     * Writes the valid-until text. With no view it does nothing; with no date the placeholder is
     * placed inside the same template.
     */
    private void updateValidDate(Date validDate) {
        if (validDateView == null || validDate == null) {
            if (validDateView != null) {
                validDateView.setText(context.getResources()
                        .getString(R.string.aerclub_valid_end,
                                context.getResources().getString(R.string.valid_end_empty)));
            }
            return;
        }
        // This formats the field, not the parameter; both callers leave the field holding the same
        // date first.
        String date = DateUtils.getFormats().validDateFormat().format(this.validDate);
        // The placeholder is used if the formatter returns null.
        date = date == null ? context.getResources().getString(R.string.valid_end_empty) : date;
        validDateView.setText(context.getResources().getString(R.string.aerclub_valid_end, date));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        // Removes the page view itself, so the container's child order does not matter.
        container.removeView((View) object);
        // Drops the cache entry for this position.
        viewCache.remove(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The context is kept for the setters, which need it for string resources.
        context = container.getContext();
        if (position == PAGE_MEMBERSHIP) {
            return createMembershipPage(container, position);
        } else if (position == PAGE_DATES) {
            return createDatesPage(container, position);
        } else {
            // getCount limits the pager to positions 0 and 1, so other values are rejected.
            throw new IllegalArgumentException("Invalid position: " + position);
        }
    }

    public void setExpireDate(Date expireDate) {
        // Stores the date and, once the dates page exists and a tier is set, fills the tier's
        // expiry template, using an empty string when the date is null. Visibility is not changed
        // here, so for GREEN the text stays hidden.
        this.expireDate = expireDate;
        if (expireDateView != null && loyalLevel != null) {
            if (expireDate != null) {
                String strDate = DateUtils.getFormats().dayMonthYearFormat().format(expireDate);
                expireDateView.setText(context.getResources().getString(
                        loyalLevel.getResourceIds().getExpiryDateResId(), strDate));
            } else {
                expireDateView.setText(context.getResources().getString(
                        loyalLevel.getResourceIds().getExpiryDateResId(), ""));
            }
            shrinkToFit(expireDateView);
        }
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        // Each page object is its own view, so an identity comparison is enough.
        return view == o;
    }

    public void setLoyalLevel(LoyalLevel loyalLevel) {
        // Only stores the tier; existing pages keep their backgrounds and texts until the refresh
        // methods or the date setters run again.
        this.loyalLevel = loyalLevel;
    }

    public void setMembershipId(String membershipID) {
        this.membershipId = membershipID;
        if (membershipIdView != null) {
            membershipIdView.setText(membershipID);
        }
    }

    public void setMemberName(String name) {
        this.memberName = name;
        if (memberNameView != null) {
            memberNameView.setText(name);
        }
    }

    public void setStartDate(Date startDate) {
        // Writes nothing while the dates page is missing, the date is null or no tier is set.
        this.startDate = startDate;
        if (startDateView != null && startDate != null && loyalLevel != null) {
            String strDate = DateUtils.getFormats().dayMonthYearFormat().format(startDate);
            startDateView.setText(context.getResources().getString(
                    R.string.aerclub_tier_information_start_date, strDate));
            shrinkToFit(startDateView);
        }
    }

    public void setTierStartDate(Date tierStartDate) {
        // There are three cases. With a date and a tier, the formatted date goes into the tier's
        // template; with a tier but no date, a dash is shown; with no tier, a dash goes into
        // GREEN's template. Only the first case shrinks the text, and nothing happens before the
        // dates page exists.
        this.tierStartDate = tierStartDate;
        if (tierStartDateView != null && tierStartDate != null && loyalLevel != null) {
            String strDate = DateUtils.getFormats().dayMonthYearFormat().format(tierStartDate);
            tierStartDateView.setText(context.getResources().getString(
                    loyalLevel.getResourceIds().getStartDateResId(), strDate));
            shrinkToFit(tierStartDateView);
        } else if (tierStartDateView != null && loyalLevel != null) {
            tierStartDateView.setText(
                    context.getResources().getString(loyalLevel.getResourceIds().getStartDateResId(), "—"));
        } else if (tierStartDateView != null) {
            tierStartDateView.setText(context.getResources().getString(
                    LoyalLevel.GREEN.getResourceIds().getStartDateResId(), "—"));

        }
    }

    public void setValidDate(Date validDate) {
        // The field is stored first because updateValidDate formats the field.
        this.validDate = validDate;
        updateValidDate(validDate);
    }

    public void refreshDatesBackground() {
        // Re-applies the tier background after a tier change; it does nothing before the page
        // exists or while the tier is null.
        if (datesBackground != null && loyalLevel != null) {
            datesBackground.setBackgroundResource(loyalLevel.getResourceIds().getDatesPageBackground());
        }
    }

    public void refreshMembershipBackground() {
        // Same as refreshDatesBackground, but for the membership page.
        if (membershipBackground != null && loyalLevel != null) {
            membershipBackground.setBackgroundResource(loyalLevel.getResourceIds().getMembershipPageBackground());
        }
    }
}
