/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling row and draws a sliding
 * indicator under the selected tab. setViewPager must be called first. It stores the pager, takes
 * over the pager's listener slot and builds the tabs from the adapter's titles, adding icons and
 * view ids when the adapter also implements IconProvider or TabIdProvider. As the pager scrolls,
 * the inner listener records the position and fractional offset, scrolls the strip to keep that
 * tab in view and invalidates, so onDraw can slide the indicator between two tabs. onMeasure can
 * shrink all tab text by one shared factor, and the current position survives a state save and
 * restore.
 */
package com.ixtabex.core.view.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.mobile.R;

import java.util.Locale;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Optional interface for the pager's adapter. A result above zero becomes an end-side compound
     * drawable on that tab; any other value gives the tab no icon.
     */
    public interface IconProvider {
        int getIconResId(int index);
    }

    /**
     * Attached to the pager itself. It updates this strip and then forwards each callback to
     * pageChangeListener when that is set.
     */
    private final PageChangeListener pageListener = new PageChangeListener();
    /**
     * Receives every pager callback after the strip has handled it; may be null.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int tabCount;

    /**
     * Index of the tab the indicator starts from, and how far (0 to 1) the pager has moved toward
     * the next page. onPageScrolled writes both and onDraw reads them.
     */
    private int currentPosition = 0;
    private float positionOffset = 0.0f;

    private Paint indicatorPaint;
    private Paint dividerPaint;

    private int indicatorColor = 0xff666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;

    private int indicatorInset = 0;
    private boolean shouldExpand = false;
    private boolean textAllCaps = true;

    /**
     * The dimension defaults below are in dp. The constructor converts them to pixels before
     * styled attributes may override them. scrollOffset is how far from the viewport's left edge
     * scrollToTab parks a tab, so part of the previous tab stays visible.
     */
    private int scrollOffset = 52;
    private int indicatorHeight = 2;
    private int underlineHeight = 0;
    private int drawablePadding = 0;
    private int dividerPadding = 12;
    private int tabPaddingSide = 12;
    private int dividerWidth = 1;

    private int tabTextSize;
    private int minTabTextSize;
    private boolean scaleTextToFit;
    /**
     * Single-state list whose empty state set matches every state, so tabs use this color until a
     * styled tabTextColor replaces it.
     */
    private ColorStateList tabTextColor = new ColorStateList(new int[][]{new int[0]}, new int[]{0xff666666});

    /**
     * Last x handed to scrollTo, kept so the same target is not scrolled to twice.
     */
    private int lastScrollX = 0;

    private int tabBackgroundRes = R.drawable.tab_background;

    private Locale locale;

    /**
     * Shared by all tabs. The default params let each tab wrap its content. The expanded params
     * give each tab zero width and weight 1, so the tabs split the container width equally.
     */
    private LinearLayout.LayoutParams defaultTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        // Forwards a style resource as defStyle. The three-argument constructor passes it to the
        // superclass and as the last argument of obtainStyledAttributes.
        this(context, attrs, R.style.PagerSlidingStripStyle);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the tab row to at least the visible width, so expanded tabs can
        // fill it. setWillNotDraw(false) lets onDraw run, since the indicator is drawn by this
        // view and not by a child.
        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the dp defaults to pixels. At density 2, the 52 dp scrollOffset becomes 104 px
        // and the 2 dp indicator becomes 4 px. The int cast truncates, so at density 0.75 the 1 dp
        // divider width becomes 0.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorInset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, drawablePadding, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingSide = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingSide, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        // The default text size is 14 sp, so it follows the user's font scale. The minimum is 14
        // dp, which ignores font scale.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        minTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);

        // get custom attrs
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.PagerSlidingTabStrip, 0, defStyle);

        // Each getter falls back to the pixel value computed above when the attribute is absent.
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_indicatorColor, indicatorColor);
        // Null when the attribute is not set, in which case the gray default list is kept.
        ColorStateList textColors = a.getColorStateList(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_tabTextColor);
        if (textColors != null) {
            tabTextColor = textColors;
        }
        tabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_tabTextSize, tabTextSize);
        minTabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_minTabTextSize, minTabTextSize);
        scaleTextToFit = a.getBoolean(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_scaleTextToFit, false);
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_underlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_dividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_indicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_underlineHeight, underlineHeight);
        drawablePadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_drawablePadding, drawablePadding);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_dividerPadding, dividerPadding);
        indicatorInset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_indicatorInset, indicatorInset);
        tabPaddingSide = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_tabPaddingLeftRight, tabPaddingSide);
        tabBackgroundRes = a.getResourceId(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_tabBackground, tabBackgroundRes);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_shouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_scrollOffset, scrollOffset);
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pagerSlidingTabStrip_textAllCaps, textAllCaps);
        // The TypedArray is recycled only after the last read from it.
        a.recycle();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        // Stroke width is set only here, so later changes to dividerWidth would not reach the
        // paint.
        dividerPaint.setStrokeWidth(dividerWidth);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // Nothing assigns locale before this point, so it always takes the configuration's locale.
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Rebuilds every tab from the pager's adapter. It clears the container, creates one TextView
     * per page, applies the shared styles, then waits for the next layout to sync the position and
     * scroll. setViewPager must have run first, and getPageTitle must be non-null for each index
     * because toString is called on it.
     */
    public void populateTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Drawing, scrolling and styling all read this cached count; it is refreshed only when
        // this method runs again.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            // -1 means no icon, since createTab only adds an icon whose id is above zero.
            int icon = -1;
            if (adapter instanceof IconProvider) {
                icon = ((IconProvider) adapter).getIconResId(i);
            }

            // 0 keeps the view's default id.
            int id = 0;
            if (adapter instanceof TabIdProvider) {
                id = ((TabIdProvider) adapter).getTabId(i);
            }

            createTab(i, adapter.getPageTitle(i).toString(), icon, id);
        }
        updateTabStyles();
        // Tab bounds are known only after layout, so syncing and scrolling wait for the next
        // global layout. The listener removes itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                PagerSlidingTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = pager.getCurrentItem();

                // If the pager's item lies past the last tab, such as item 5 with 3 tabs, both the
                // strip and the pager reset to page 0.
                if (currentPosition > tabCount - 1) {
                    currentPosition = 0;
                    pager.setCurrentItem(currentPosition);
                }

                scrollToTab(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, View view) {
        view.setFocusable(true);
        // The handler captures the index when the tab is created, so tabs must be rebuilt if the
        // pages are reordered.
        view.setOnClickListener(v -> selectPage(position, v));
        int sidePadding = tabPaddingSide;
        view.setPadding(sidePadding, 0, sidePadding, 0);
        // Tabs get horizontal padding only and share one params object chosen by shouldExpand.
        tabsContainer.addView(view, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    /**
     * Builds a centered, single-line tab that ellipsizes at the end. It starts selected only when
     * its index equals currentPosition, which drives state-based text colors and backgrounds.
     */
    private void createTab(final int position, String text, int iconResId, @IdRes int tabId) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.font_diodrum_normal));
        textView.setSelected(position == currentPosition);

        // The icon goes in the end (right) slot, with drawablePadding between it and the text.
        if (iconResId > 0) {
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
        }

        // Only a nonzero id replaces the view's own id.
        if (tabId != 0) {
            textView.setId(tabId);
        }

        addTab(position, textView);
    }

    /**
     * Wraps the whole text in a RelativeSizeSpan, so it draws at scallFactor times the view's text
     * size without changing that size. For example, 0.8 draws 14 px text at about 11.2 px. The
     * span is rebuilt from the plain string, so a second call replaces the scale instead of
     * compounding it.
     */
    private void applyTextScale(TextView tab, float scallFactor) {
        String tabText = tab.getText().toString();
        SpannableString spannableString = new SpannableString(tabText);
        RelativeSizeSpan scaledText = new RelativeSizeSpan(scallFactor);
        spannableString.setSpan(scaledText, 0, tabText.length(), 0);
        tab.setText(spannableString);
    }

    /**
     * Draws three layers, all measured from this view's bottom edge: the selected-tab indicator, a
     * full-width underline and the dividers between tabs.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until tabs exist, so getChildAt below has a tab to return.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        indicatorPaint.setColor(indicatorColor);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // During a swipe, both edges are interpolated linearly. With the current tab at 0–100, the
        // next at 100–250 and an offset of 0.4, the indicator spans 40–160.
        if (positionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
            lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
        }

        // indicatorInset pulls both ends inward, and the bar covers the bottom indicatorHeight
        // pixels.
        canvas.drawRect(lineLeft + indicatorInset, height - indicatorHeight, lineRight - indicatorInset, height, indicatorPaint);

        // The indicator paint is reused for the underline, which is why its color is set again at
        // the start of each draw.
        indicatorPaint.setColor(underlineColor);
        // When underlineHeight is 0, this rectangle has no height.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, indicatorPaint);

        dividerPaint.setColor(dividerColor);
        // A divider sits on each tab's right edge except the last, inset by dividerPadding from
        // top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * Runs only when tabs are expanded and scaleTextToFit is set. It finds the smallest fit ratio
     * across all tabs and scales every tab's text by it, so all labels share one size, never
     * scaling below minTabTextSize.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (shouldExpand && scaleTextToFit) {
            float minScaleFactor = 1.0f;

            // Counted from the container's children; this local shadows the field.
            int tabCount = tabsContainer.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                TextView tab = (TextView) tabsContainer.getChildAt(i);
                String mText = tab.getText().toString();

                int padding = tab.getPaddingStart() + tab.getPaddingEnd();
                // j takes only 0 and 2, the left and right compound drawables. Their widths plus
                // drawablePadding reduce the space left for text.
                for (int j = 0; j < 3; j += 2) {
                    Drawable drawable = tab.getCompoundDrawables()[j];
                    if (drawable != null) {
                        int size = drawable.getIntrinsicWidth();
                        if (size > 0) {
                            padding += size;
                            padding += drawablePadding;
                        }
                    }
                }

                // The uppercased form is measured when textAllCaps is on, matching what setAllCaps
                // displays.
                if (textAllCaps) {
                    mText = mText.toUpperCase();
                }

                // The ratio is computed for the text against the measured width minus padding and
                // drawables, and the lowest ratio is kept.
                float mTextRatio = ActivityViewUtils.textWidthRatio(tab.getPaint(), mText, tab.getMeasuredWidth() - padding);
                if (mTextRatio < minScaleFactor) {
                    minScaleFactor = mTextRatio;
                }
            }

            if (minScaleFactor < 1.0f) {
                // The factor is used only if it keeps the text above the minimum; otherwise the
                // scale is minimum divided by size. With 42 px text, a 36 px minimum and a factor
                // of 0.7, 29.4 is below 36, so the scale becomes 36/42 ≈ 0.857.
                float minScaleCorrection = tabTextSize * minScaleFactor > minTabTextSize ? minScaleFactor : minTabTextSize / (float) tabTextSize;
                for (int i = 0; i < tabCount; i++) {
                    applyTextScale((TextView) tabsContainer.getChildAt(i), minScaleCorrection);
                }
            }
        }
    }

    /**
     * Expects the SavedState built by onSaveInstanceState. requestLayout makes a new layout pass
     * use the restored position.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        requestLayout();
    }

    /**
     * Adds currentPosition to the scroll view's own saved state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = currentPosition;
        return savedState;
    }

    /**
     * Refreshes an existing tab's title and end icon without rebuilding it. The adapter must
     * implement IconProvider for the cast. An icon id of zero or less clears all four compound
     * drawables.
     */
    public void updateTab(int i) {
        int icon = ((IconProvider) pager.getAdapter()).getIconResId(i);
        final TextView tab = (TextView) tabsContainer.getChildAt(i);
        tab.setText(pager.getAdapter().getPageTitle(i));
        if (icon > 0) {
            tab.setCompoundDrawablePadding(drawablePadding);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Covers only the tabs counted at the last populateTabs; pages added since then get no tab
     * here.
     */
    public void updateTabs() {
        for (int i = 0; i < tabCount; i++) {
            updateTab(i);
        }
    }

    /**
     * A tap only moves the pager; the strip then updates through the page listener's callbacks.
     */
    private void selectPage(int position, View v) {
        pager.setCurrentItem(position);
    }

    /**
     * Scrolls so the tab's left edge plus offset sits scrollOffset pixels from the viewport's left
     * edge. The first tab at rest scrolls fully to the start. For example, tab left 300, offset 50
     * and scrollOffset 104 give a scroll x of 246. The parameter shadows the field of the same
     * name.
     */
    private void scrollToTab(int currentPosition, int offset) {
        if (tabCount == 0) {
            return;
        }

        int newScrollX = tabsContainer.getChildAt(currentPosition).getLeft() + offset;
        if (currentPosition > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }

        // Avoids calling scrollTo again for an unchanged target.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Text size is applied in px because tabTextSize already holds pixels.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);

            v.setBackgroundResource(tabBackgroundRes);

            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTextColor(tabTextColor);
                tab.setAllCaps(textAllCaps);
            }
        }
    }

    /**
     * The strip occupies the pager's own listener slot, so outside code registers here to receive
     * the forwarded callbacks.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * The pager must already have an adapter. The pager is stored before the check. Calling
     * setOnPageChangeListener on the pager replaces any listener it had with the strip's, and then
     * the tabs are built.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        pager.setOnPageChangeListener(pageListener);
        populateTabs();
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling settles, the strip snaps to the current item's tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(pager.getCurrentItem(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe, position is the left page of the visible pair, and the offset runs
            // toward position + 1.
            currentPosition = position;
            PagerSlidingTabStrip.this.positionOffset = positionOffset;
            // The fractional offset becomes pixels of the current tab's width, so the strip
            // scrolls in step with the swipe.
            scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
            // Selection moves to the new page's tab and is cleared on all others.
            for (int i = 0; i < tabCount; i++) {
                tabsContainer.getChildAt(i).setSelected(position == i);
            }
        }
    }

    /**
     * Stores the tab position after the superclass state. The Parcel constructor must read fields
     * in the same order writeToParcel writes them.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }
    }
}
