/*
 * Asks a session service for the remaining session time, then arms a one-shot countdown that posts
 * a session event on the default EventBus when the pop-up point is reached. The single shared
 * instance holds the timer and a running flag. Successful service responses go into
 * startSessionTimer and failures into postSessionExpiry, which posts only while a timer is marked
 * running. Event type 2 carries the expiry time; type 1 carries zero.
 */
package com.ixtabex;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.SessionResponse;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.SessionService;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

public class SessionTimeoutManager implements ServiceLoadListener<SessionResponse> {

    private static final SessionTimeoutManager INSTANCE = new SessionTimeoutManager();
    private CountDownTimer timer;
    /**
     * Set by startSessionTimer and cleared by stopSessionTimer; while false, a failure posts
     * nothing.
     */
    private boolean timerRunning = false;

    public static SessionTimeoutManager getInstance() {
        return INSTANCE;
    }

    /**
     * On success the timer is re-armed from the response; on failure an expiry event is posted
     * only if a timer was running.
     */
    public void refreshTimeout() {
        new SessionService().getCurrentTimeout(new IxtaBexResponseListener<SessionResponse>() {
            @Override
            public void onSuccess(@Nullable final SessionResponse response) {
                startSessionTimer(response);
            }

            @Override
            public void onFailure(@Nullable final SessionResponse response,
                                  @NotNull final ServiceError error) {
                postSessionExpiry();
            }
        });
    }

    /**
     * A null context stops the timer instead of calling the server, so no event follows from this
     * call.
     */
    public void extendSession(Context context) {
        if (context == null) {
            stopSessionTimer();
        } else {
            new SessionService().extendUiSession(new IxtaBexResponseListener<SessionResponse>() {
                @Override
                public void onSuccess(@Nullable final SessionResponse response) {
                    startSessionTimer(response);
                }

                @Override
                public void onFailure(@Nullable final SessionResponse response,
                                      @NotNull final ServiceError error) {
                    postSessionExpiry();
                }
            });
        }
    }

    public void stopSessionTimer() {
        // Clearing the flag means a later failure callback no longer posts an expiry event.
        timerRunning = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Creates and start a new timer for a session duration by session expire duration.
     *
     * @param response - Session response received from a server.
     */
    @Override
    public void onLoadDataFinish(final SessionResponse response) {
        startSessionTimer(response);
    }

    @Override
    public void onErrorLoad(final ServiceError error) {
        postSessionExpiry();
    }

    /**
     * If the session timer was running, a session expiry event is posted.
     */
    private void postSessionExpiry() {
        if (timerRunning) {
            postSessionEvent(1, 0L);
        }
    }

    /**
     * Replaces any running timer. Example: remainingSessionTime 600 and popUpDisplayTime 60 give
     * an expiry of now + 600000 ms and a countdown of (600 − 60) × 1000 = 540000 ms, so onFinish
     * fires 60 s before expiry.
     */
    private void startSessionTimer(final SessionResponse response) {
        timerRunning = true;

        final long currentTimeInMillis = System.currentTimeMillis();
        // Fixed when the timer starts, so the posted event carries an absolute expiry time.
        final long expiryTimeInMillis = currentTimeInMillis
                + response.remainingSessionTime * DateUtils.SECOND_IN_MILLIS;

        if (timer != null) {
            timer.cancel();
        }

        long popUpDisplayTimeInMillis = (response.remainingSessionTime - response.popUpDisplayTime)
                * DateUtils.SECOND_IN_MILLIS;
        long oneTickInMillis = (response.remainingSessionTime
                - response.popUpDisplayTime) * DateUtils.SECOND_IN_MILLIS;

        // The tick interval equals the duration, so only onFinish does any work.
        timer = new CountDownTimer(popUpDisplayTimeInMillis, oneTickInMillis) {

            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // With no internet at that moment, nothing is posted.
                if (InternetActionManager.getExisting().isInternetAvailable()) {
                    if (response.availableAttempts) {
                        postSessionEvent(2, expiryTimeInMillis);
                    } else {
                        postSessionEvent(1, 0L);
                    }
                }
            }
        };
        timer.start();
    }

    private void postSessionEvent(final int type, final long expiryTimeInMillis) {
        EventBus.getDefault().post(new BaseIxtaBexActivity.SessionEvent(type, expiryTimeInMillis));
    }
}
