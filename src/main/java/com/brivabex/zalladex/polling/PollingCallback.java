/*
 * Four polling outcome notifications: success, failure, timeout and stop.
 */
package com.brivabex.zalladex.polling;

public interface PollingCallback {

    void onSuccess();

    void onFailure();

    void onTimeout();

    void onStop();
}
