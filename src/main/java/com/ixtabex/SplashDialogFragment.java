/*
 * Plays a timed splash animation in a frameless dialog that cannot be cancelled, then reports to a
 * SplashCallback. onCreateView sets the greeting and the user's first name, builds every animator,
 * and posts the first fade on a main-thread handler. After that, each step starts the next: update
 * listeners post a step when their fade reaches its end alpha, and end listeners start the slide
 * and the last fade. The callback is looked up in onAttach and cleared in onDetach.
 */
package com.ixtabex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.core.utils.FragmentListeners;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;

import java.util.Calendar;

public class SplashDialogFragment extends DialogFragment {

    /**
     * Most of these durations chain into one timeline of 200 delay, 600 logo fade-in, 200 pause,
     * 600 greeting fade-in, 1500 hold, 600 fade-out, 300 pause, 300 teal-to-white, 600 slide and
     * 300 white-to-transparent, which comes to about 5200 ms before the callback.
     */
    private static final int START_DELAY_MS = 200;
    private static final int SHORT_DELAY_MS = 200;
    private static final int FADE_IN_LOGO_MS = 600;
    private static final int HOLD_MS = 1_500;
    private static final int FADE_IN_SHAMROCK_MS = 600;
    private static final int BACKGROUND_FADE_MS = 300;
    private static final int FADE_OUT_MS = 300;
    private static final int FADE_OUT_SMALL_MS = 100;
    private static final int FADE_OUT_LOGO_MS = 300;
    private static final int SLIDE_MS = 600;
    private static final int ANIMATION_DURATION_MS = 600;

    private AppCompatImageView shamrockIcon;
    private AppCompatImageView smallShamrockIcon;
    private AppCompatImageView logoImage;
    private LinearLayout greetingLayout;
    private RelativeLayout splashScreen;

    /**
     * The FloatEvaluator turns the Double endpoints into Float values, which is why the cast to
     * float in the listeners holds.
     */
    private ValueAnimator.AnimatorUpdateListener logoFadeInListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();
            shamrockIcon.setAlpha(alpha);
            logoImage.setAlpha(alpha);

            // The last frame evaluates to exactly 1f, so the greeting fade is posted 200 ms after
            // this fade ends, and isAdded stops the chain once the fragment is removed.
            if (isAdded() && alpha == 1f) {
                handler.postDelayed(() -> startFadeInShamrock(), SHORT_DELAY_MS);
            }
        }
    };

    private ValueAnimator.AnimatorUpdateListener shamrockFadeInListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();
            greetingLayout.setAlpha(alpha);

            if (isAdded() && alpha == 1f) {
                handler.postDelayed(() -> startFadeOutLogo(), HOLD_MS);
            }
        }
    };

    /**
     * Driven by fadeOutLogoAnimator, it fades the large shamrock and the greeting from 1 to 0
     * while the logo stays visible, then waits 300 ms before the background step.
     */
    private ValueAnimator.AnimatorUpdateListener shamrockFadeOutListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();
            shamrockIcon.setAlpha(alpha);
            greetingLayout.setAlpha(alpha);

            if (isAdded() && alpha == 0f) {
                handler.postDelayed(() -> startFadeOutAndSlide(), FADE_OUT_MS);
            }
        }
    };

    /**
     * The slide waits for the 300 ms teal-to-white fade to end, not for the 100 ms cross-fade
     * started with it.
     */
    private AnimatorListenerAdapter backgroundEndListener = new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
            startSlideShamrock();
        }
    };

    /**
     * Cross-fades while the value runs from 1 to 0, so the logo goes out while the small shamrock
     * goes from 0 to full opacity.
     */
    private ValueAnimator.AnimatorUpdateListener smallShamrockFadeOutListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (float) animation.getAnimatedValue();

            logoImage.setAlpha(alpha);
            smallShamrockIcon.setAlpha(1 - alpha);
        }
    };

    /**
     * Moves the small shamrock by rewriting its top margin each frame, and setLayoutParams is what
     * makes the new margin get laid out.
     */
    private ValueAnimator.AnimatorUpdateListener slideListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smallShamrockIcon.getLayoutParams();
            layoutParams.topMargin = value;
            smallShamrockIcon.setLayoutParams(layoutParams);

            // Reaching a margin of 0 starts the final white-to-transparent fade.
            if (value <= 0) {
                startBackgroundWhite();
            }
        }
    };

    private AnimatorListenerAdapter backgroundWhiteListener = new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
            // This is the end of the sequence, and it is skipped when the fragment is no longer
            // added or no listener was found in onAttach.
            if (!isAdded() || callback == null) return;
            callback.onSplashFinished();
        }
    };

    private Handler handler;

    private ValueAnimator fadeInLogoAnimator;
    private ValueAnimator fadeInShamrockAnimator;
    private ValueAnimator fadeOutLogoAnimator;
    private Animator backgroundTealToWhiteAnimator;
    private ValueAnimator fadeOutSmallShamrockAnimator;
    private Animator backgroundWhiteToTransparentAnimator;
    private ValueAnimator slideShamrockAnimator;

    private SplashCallback callback;

    /**
     * Notified when the white-to-transparent fade ends while the fragment is still added.
     */
    public interface SplashCallback {
        void onSplashFinished();
    }

    private void startFadeInShamrock() {
        fadeInShamrockAnimator.start();
    }

    private void startFadeInLogo() {
        fadeInLogoAnimator.start();
    }

    private void startBackgroundWhite() {
        backgroundWhiteToTransparentAnimator.start();
    }

    private void startFadeOutAndSlide() {
        backgroundTealToWhiteAnimator.start();
        fadeOutSmallShamrockAnimator.start();
    }

    private void startSlideShamrock() {
        slideShamrockAnimator.start();
    }

    public static SplashDialogFragment newInstance() {
        return new SplashDialogFragment();
    }

    // Greeting based on the device time zone: morning (before 12:01pm), afternoon (before 6:00pm), and evening (from 6:00pm)
    private int timeOfDayGreeting() {
        // Each threshold reuses this Calendar, so fields set earlier carry over and MILLISECOND
        // keeps its current value.
        Calendar calendar = Calendar.getInstance();

        long currentTimeMillis = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        long morning = calendar.getTimeInMillis();

        // MINUTE is still 1 here, so this threshold is 18:01:00 today.
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        long evening = calendar.getTimeInMillis();

        // With MINUTE still 1, this is 00:01:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startOfDay = calendar.getTimeInMillis();

        // For example, 09:30 gives morning, 12:01:00 and 15:00 give afternoon, and 18:30 gives
        // evening, while 00:00:30 lies before startOfDay and falls through to afternoon.
        if (currentTimeMillis < morning && currentTimeMillis >= startOfDay) {
            return R.string.splash_greeting_morning;
        } else {
            if(currentTimeMillis >= evening) {
                return R.string.splash_greeting_evening;
            } else {
                return R.string.splash_greeting_afternoon;
            }
        }
    }

    private void startFadeOutLogo() {
        fadeOutLogoAnimator.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Holds whatever FragmentListeners.findListener returns for SplashCallback, and the final
        // end listener checks it for null.
        callback = FragmentListeners.findListener(this, SplashCallback.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_layout, container, false);

        // The transparent window lets what is behind the dialog show once splashScreen's color has
        // faded to transparent, and because the dialog cannot be cancelled, the sequence is not
        // cut short.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        shamrockIcon = view.findViewById(R.id.splash_shamrock_icon);
        smallShamrockIcon = view.findViewById(R.id.splash_small_shamrock_icon);
        logoImage = view.findViewById(R.id.splash_ixtabex_logo);
        greetingLayout = view.findViewById(R.id.splash_layout_greeting);
        splashScreen = view.findViewById(R.id.splash_screen);

        TextView greeting = view.findViewById(R.id.splash_greeting);
        TextView name = view.findViewById(R.id.splash_user_name);

        greeting.setText(timeOfDayGreeting());

        // Shows only the first space-separated word of the profile name, so "First Last" becomes
        // "First". Otherwise the name view keeps its layout text.
        if (AccountStorageUtils.isAuthorized() && AccountStorageUtils.getProfileName() != null) {
            String userName = AccountStorageUtils.getProfileName().split(" ")[0];
            name.setText(userName);
        }

        fadeInLogoAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0d, 1d);
        fadeInLogoAnimator.addUpdateListener(logoFadeInListener);
        fadeInLogoAnimator.setDuration(ANIMATION_DURATION_MS);

        fadeInShamrockAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0d, 1d);
        fadeInShamrockAnimator.addUpdateListener(shamrockFadeInListener);
        fadeInShamrockAnimator.setDuration(ANIMATION_DURATION_MS);

        fadeOutLogoAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 1d, 0d);
        fadeOutLogoAnimator.addUpdateListener(shamrockFadeOutListener);
        fadeOutLogoAnimator.setDuration(ANIMATION_DURATION_MS);

        // Each frame, ObjectAnimator calls splashScreen's setBackgroundColor, blending teal into
        // white in ARGB.
        backgroundTealToWhiteAnimator = ObjectAnimator.ofArgb(splashScreen, "backgroundColor",
                new int[] { getResources().getColor(R.color.palette_teal), getResources().getColor(R.color.palette_white) }
        );
        backgroundTealToWhiteAnimator.addListener(backgroundEndListener);
        backgroundTealToWhiteAnimator.setDuration(BACKGROUND_FADE_MS);

        fadeOutSmallShamrockAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 1d, 0d);
        fadeOutSmallShamrockAnimator.addUpdateListener(smallShamrockFadeOutListener);
        fadeOutSmallShamrockAnimator.setDuration(FADE_OUT_SMALL_MS);

        backgroundWhiteToTransparentAnimator = ObjectAnimator.ofArgb(splashScreen, "backgroundColor",
                new int[] { getResources().getColor(R.color.palette_white), getResources().getColor(R.color.palette_white_transparent_100) }
        );
        backgroundWhiteToTransparentAnimator.addListener(backgroundWhiteListener);
        backgroundWhiteToTransparentAnimator.setDuration(FADE_OUT_LOGO_MS);

        // Starts from the dimension's pixel value, truncated to an int, and slows down as it nears
        // 0 because of LinearOutSlowInInterpolator.
        slideShamrockAnimator = ValueAnimator.ofObject(new IntEvaluator(), (int) getResources().getDimension(R.dimen.splash_small_shamrock_margin_top), 0);
        slideShamrockAnimator.addUpdateListener(slideListener);
        slideShamrockAnimator.setDuration(SLIDE_MS);
        slideShamrockAnimator.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());

        // Posting on the main looper keeps every step on the UI thread, and the first fade starts
        // 200 ms after the view is built.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> startFadeInLogo(), START_DELAY_MS);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }
}
