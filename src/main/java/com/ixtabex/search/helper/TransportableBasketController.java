/*
 * Drives a basket panel that moves between a position below the screen and y 0, both from taps on
 * a trigger view and from drags reported by the TransportableBasketLayout inside it. Expanding and
 * collapsing run parallel animations on the panel's position, the alpha of a details view, the
 * chevron rotation, the optional continue and close buttons and an optional background color.
 * Their durations scale with how far the panel is from y 0. The panel's y is the shared state: y
 * exactly 0 counts as expanded, and the tap toggle, isExpanded, run and initPosition all read it.
 * Callers build the controller and then call initPosition, so that run places the panel once it
 * has a height and attaches the tap handler to the trigger view.
 */
package com.ixtabex.search.helper;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.ixtabex.core.view.custom.layout.TransportableBasketLayout;
import com.ixtabex.mobile.R;

/**
 * Helper class to control TransportableBasketLayout
 */
public class TransportableBasketController implements Runnable {
    /**
     * Base duration in milliseconds, multiplied by a distance fraction in getExpandDuration and
     * getCollapseDuration.
     */
    private static final int animationDuration = 300;

    private final View rootView;
    private final View totalGroup;
    private final View basketView;
    private final ImageView chevronView;
    private final TransportableBasketLayout basketLayout;

    /**
     * Faded in on expand and out on collapse; it is made GONE together with the panel only when
     * the collapse fade completes without being cancelled.
     */
    private final View detailsView;
    /**
     * Optional; when set through setBackgroundView, its background color is animated alongside the
     * panel.
     */
    private View backgroundView;
    private final Activity activity;
    /**
     * When false, taps on the trigger view do nothing; drags and direct expand or collapse calls
     * do not check it.
     */
    private boolean expandable;

    /**
     * Receives onCollapsed from every collapse, including one ended by a drag, and onExpanded only
     * through expand(); a drag that settles open sends no callback.
     */
    private BasketStateListener listener;
    /**
     * Both buttons must be set through setButtons before animateButtons does anything.
     */
    private Button continueButton;
    private Button closeButton;

    /**
     * Callback for the end state chosen by a tap, a drag or a direct call.
     */
    public interface BasketStateListener {
        void onExpanded();
        void onCollapsed();
    }


    /**
     * Basket should contain TransportableBasketLayout as child.
     * In additional root view should contain {@link R.id#base_layout_with_total_basket_button} View
     * for triggering basket animation
     */
    public TransportableBasketController(final ImageView chevronView, View rootView, View totalGroup,
                                         final View basketView, final View detailsView,
                                         Activity activity, boolean isExpandable, BasketStateListener listener) {
        this.chevronView = chevronView;
        this.rootView = rootView;
        this.totalGroup = totalGroup;
        this.basketView = basketView;
        this.activity = activity;
        this.expandable = isExpandable;
        this.detailsView = detailsView;
        this.listener = listener;

        // Assume that full height of screen EXCLUDING navigation bar black area
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager window = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        basketView.setY(displayMetrics.heightPixels); // Place basket below the screen
        // Kept invisible until animateExpand makes it VISIBLE.
        basketView.setVisibility(View.INVISIBLE);


        // The child with id total_basket must be a TransportableBasketLayout, or the cast throws
        // ClassCastException.
        basketLayout = (TransportableBasketLayout) basketView.findViewById(R.id.total_basket);
        basketLayout.setTransportationListener(new TransportableBasketLayout.TransportationListener() {
            // Set when a drag ends, so offsets that arrive while the settle animation runs do not
            // move the panel; cleared when the next drag starts.
            private boolean ignoreDrag;

            @Override
            public void onDragOffset(float yoff) {
                if(ignoreDrag) {
                    return;
                }

                // The offset is subtracted, so a positive yoff moves the panel up.
                basketView.setY(basketView.getY() - yoff);
                // Fraction of its height that the panel is displaced; e.g. height 800 at y 200
                // gives 0.25, so progress is 0.75, the chevron sits at 45 degrees and the details
                // alpha is 0.75.
                float clamped = Math.abs(basketView.getY() / basketView.getHeight());
                float progress = 1 - clamped;
                chevronView.setRotation(180 - (progress * 180));
                detailsView.setAlpha(progress);
            }

            @Override
            public void onDragStart() {
                ignoreDrag = false;
            }

            @Override
            public void onDragEnd(boolean toClosed) {
                ignoreDrag = true;
                // Collapses when the layout asks for it or when the panel is above the screen by
                // more than a quarter of its height (height 800 needs y below -200); otherwise it
                // springs back to y 0 without notifying the listener.
                if (toClosed || basketView.getY() < -basketView.getHeight() / 4) {
                    collapse();
                } else {
                    animateExpand(false);
                }
            }
        });
    }

    /**
     * Duration scaled by the distance the basket still has to travel when collapsing
     */
    private int getExpandDuration() {
        float yf = basketView.getY();
        // E.g. layout height 600 and y 150 give 0.75, so collapse takes 225 ms; y 0 gives the full
        // 300 ms.
        float percent = 1 - (yf / basketLayout.getHeight());
        return (int) (animationDuration * Math.abs(percent));
    }

    /**
     * Duration in proportion to the panel's current offset, used for the expand animations; e.g. y
     * 150 over a layout height of 600 gives 75 ms, and y 0 gives 0 ms.
     */
    private int getCollapseDuration() {
        float yf = basketView.getY();
        float percent = yf / basketLayout.getHeight();
        return (int) (animationDuration * Math.abs(percent));
    }

    /**
     * The non-short-circuit & evaluates all five checks; the result is true only if none of these
     * views is null.
     */
    private boolean hasRequiredViews() {
        return chevronView != null & rootView != null & totalGroup != null & basketView != null & activity != null;
    }

    private static Interpolator createInterpolator() {
        return new DecelerateInterpolator();
    }

    /**
     * Attached to the trigger view by run; any y other than 0, including a position left partway,
     * counts as collapsed and starts an expand.
     */
    private final View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull final View v) {
            if (expandable) {
                if (basketView.getY() != 0) {
                    expand();
                } else {
                    collapse();
                }
            }
        }
    };

    /**
     * Visibility is set before the animations start so the panel and details are drawn while they
     * move; withNotify is false when a drag settles the panel open.
     */
    private void animateExpand(final boolean withNotify) {
        basketView.setVisibility(View.VISIBLE);
        detailsView.setVisibility(View.VISIBLE);
        // Fades continue out and close in.
        animateButtons(true);
        ViewCompat
                .animate(basketView)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getCollapseDuration())
                .start();

        // setListener(null) removes the listener that collapse leaves on this view's animator, so
        // a collapse fade still pending cannot hide the panel after this expand.
        ViewCompat
                .animate(detailsView)
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getCollapseDuration())
                .setListener(null)
                .start();

        ViewCompat
                .animate(chevronView)
                .rotation(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getCollapseDuration())
                .start();

        // Animates the optional background's color with the same duration and interpolator as the
        // panel.
        if (backgroundView != null) {
            int colorFrom = backgroundView.getResources().getColor(R.color.palette_white);
            int colorTo = backgroundView.getResources().getColor(R.color.palette_white);
            ObjectAnimator colorAnimation = ObjectAnimator.ofObject(backgroundView, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(getCollapseDuration());
            colorAnimation.setInterpolator(new DecelerateInterpolator());
            colorAnimation.start();

        }
        if (withNotify && listener != null) {
            listener.onExpanded();
        }
    }

    /**
     * Click handler wired to the close button by setButtons.
     */
    private void onCloseClicked(View view) {
        collapse();
    }

    /**
     * expanded true fades continue to 0 and close to 1, and false does the reverse, each with the
     * duration of the matching panel animation.
     */
    private void animateButtons(final boolean expanded) {
        if (continueButton != null && closeButton != null) {
            int duration = expanded ? getCollapseDuration() : getExpandDuration();
            ViewCompat.animate(continueButton)
                    .alpha(expanded ? 0f : 1f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(duration)
                    .setListener(null)
                    .start();

            ViewCompat.animate(closeButton)
                    .alpha(expanded ? 1f : 0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(duration)
                    .setListener(new ViewPropertyAnimatorListener() {
                        // Records a cancellation so a superseded fade does not apply its final
                        // visibility.
                        boolean cancelled = false;
                        @Override
                        public void onAnimationCancel(View view) {
                            cancelled = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            if (!cancelled) {
                                // Close becomes GONE only after a completed fade-out; a completed
                                // fade-in leaves it VISIBLE.
                                closeButton.setVisibility(expanded ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            // Made visible at the start in both directions so the fade itself can
                            // be seen.
                            closeButton.setVisibility(View.VISIBLE);
                            cancelled = false;
                        }
                    })
                    .start();

        }
    }


    /**
     * Moves the panel down by its height plus the price_basket dimension, fades the details to 0
     * and turns the chevron to 180 degrees, all over getExpandDuration.
     */
    public void collapse() {
        // Stops any Animation started on the panel through startAnimation before the property
        // animation runs.
        basketView.clearAnimation();
        ViewCompat
                .animate(basketView)
                .translationY(basketView.getHeight() + basketView.getResources().getDimensionPixelSize(R.dimen.price_basket))
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getExpandDuration())
                .start();

        ViewCompat
                .animate(detailsView)
                .alpha(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getExpandDuration())
                .setListener(new ViewPropertyAnimatorListener() {
                    // A cancelled fade skips the hiding in onAnimationEnd.
                    boolean cancelled = false;
                    @Override
                    public void onAnimationCancel(View view) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (!cancelled) {
                            // Hides both views only after an uncancelled fade, so an expand that
                            // replaces this listener keeps them visible.
                            basketView.setVisibility(View.GONE);
                            detailsView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(View view) {
                        cancelled = false;
                    }
                })
                .start();

        ViewCompat
                .animate(chevronView)
                .rotation(180) // head down
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(getExpandDuration())
                .start();

        animateButtons(false);
        if (backgroundView != null) {
            int colorFrom = backgroundView.getResources().getColor(R.color.palette_white);
            int colorTo = backgroundView.getResources().getColor(R.color.palette_white);
            ObjectAnimator colorAnimation = ObjectAnimator.ofObject(backgroundView, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(getExpandDuration());
            colorAnimation.setInterpolator(new DecelerateInterpolator());
            colorAnimation.start();
        }

        // Called right after the animations start, not when they finish.
        if (listener != null) {
            listener.onCollapsed();
        }
    }

    public void expand() {
        animateExpand(true);
    }


    /**
     * Exact comparison, so a panel left partway by a drag is reported as not expanded.
     */
    public boolean isExpanded() {
        return basketView.getY() == 0;
    }


    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * close must be non-null because a listener is set on it at once; if next is null,
     * animateButtons skips both buttons.
     */
    public void setButtons(Button next, Button close) {
        this.continueButton = next;
        this.closeButton = close;

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked(view);
            }
        });
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * Normally queued by initPosition; it returns early when a required view is missing or the
     * panel already sits at y 0.
     */
    @Override
    public void run() {
        if (!hasRequiredViews() || isExpanded()) {
            return; // Can't initialize view
        }

        // A height of 0 means the panel has not been measured; the constructor's start position at
        // the screen height is then kept.
        if (basketView.getHeight() != 0) {
            // Uses the same offset as the translation target in collapse.
            basketView.setY(basketView.getHeight() + basketView.getResources().getDimensionPixelSize(R.dimen.price_basket));
        }

        // The root view must contain base_layout_with_total_basket_button; the listener is
        // attached again on each run.
        rootView.findViewById(R.id.base_layout_with_total_basket_button).setOnClickListener(toggleClickListener);
    }

    /**
     * Hides the basket and positions it once the given root view has been laid out
     *
     * @param rootView view used to post the positioning
     */
    public void initPosition(@Nullable final View rootView) {
        if (isExpanded() || rootView == null) {
            return;
        }
        // Hidden first so the panel is not seen in its old spot; post queues run on the root
        // view's message queue instead of running it now.
        basketView.setVisibility(View.INVISIBLE);
        rootView.post(this);
    }
}
