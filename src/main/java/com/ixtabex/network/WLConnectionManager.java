package com.ixtabex.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.worklight.common.Logger;
import com.worklight.wlclient.api.WLAccessTokenListener;
import com.worklight.wlclient.api.WLAuthorizationManager;
import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.auth.AccessToken;

import com.ixtabex.network.utils.LogUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Single instance of WLConnectionManager which is able to create connections to Worklight Server.
 *
 */
public final class WLConnectionManager {
    /**
     * The write lock is held while connect waits for a token, so readers of isConnected block
     * until a result arrives or 30 seconds pass.
     */
    private ReentrantReadWriteLock WL_LOCK_OBJECT = new ReentrantReadWriteLock();
    private boolean isConnected = false;
    private Handler handler;
    private static WLConnectionManager wlConnectionManager;

    private WLConnectionManager(Context context) {
        // Initialize Worklight SDK.
        WLClient.createInstance(context);
        // Sets the minimum log level that is allowed to be printed.
        Logger.setLevel(Logger.LEVEL.TRACE);
        // Every unlock is posted to the main looper. An unlock succeeds only if the main thread is
        // the one that took the lock.
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Each call replaces any existing instance.
     */
    public static synchronized WLConnectionManager createInstance(Context context) {
        wlConnectionManager = new WLConnectionManager(context);
        return wlConnectionManager;
    }

    /**
     * Returns the singleton instance of WLConnectionManager.
     *
     * @return WLConnectionManager
     */
    public static synchronized WLConnectionManager getInstance() {
        return (wlConnectionManager);
    }

    /**
     * connect initiates a connection and holds the write lock until a result or the timeout arrives.
     */
    public void connect() {
        // The lock is taken on the main looper, which is the thread that later releases it.
        if (Looper.myLooper() == handler.getLooper()) {
            WL_LOCK_OBJECT.writeLock().lock();
        } else {
            handler.post(() -> WL_LOCK_OBJECT.writeLock().lock());
        }
        // Here, being connected means an access token was obtained. Both callbacks set the flag
        // before releasing the lock.
        WLAuthorizationManager.getInstance().obtainAccessToken("", new WLAccessTokenListener() {
            @Override
            public void onSuccess(AccessToken accessToken) {
                isConnected = true;
                handler.post(()-> {
                    if (WL_LOCK_OBJECT.writeLock().isHeldByCurrentThread()) {
                        WL_LOCK_OBJECT.writeLock().unlock();
                    }
                });
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                LogUtils.e(wlFailResponse.getErrorMsg());
                LogUtils.e(wlFailResponse.toString());
                isConnected = false;
                handler.post(()-> {
                    if (WL_LOCK_OBJECT.writeLock().isHeldByCurrentThread()) {
                        WL_LOCK_OBJECT.writeLock().unlock();
                    }
                });
            }
        });

        // after 30 seconds release the lock if it is still held
        new Thread(() -> {
            try {
                Thread.sleep(30000);
                handler.post(()-> {
                    if (WL_LOCK_OBJECT.writeLock().isHeldByCurrentThread()) {
                        WL_LOCK_OBJECT.writeLock().unlock();
                    }
                });
            } catch (InterruptedException e) {
                LogUtils.e(e);
            }
        }).start();

    }

    /**
     * Check if we are connected to Worklight and have access.
     *
     * @return boolean
     */
    public boolean isConnected() {
        // Blocks while another thread holds the write lock. The thread holding the write lock can
        // still read, because the lock is reentrant.
        WL_LOCK_OBJECT.readLock().lock();
        boolean result = isConnected;
        WL_LOCK_OBJECT.readLock().unlock();
        return result;
    }
}
