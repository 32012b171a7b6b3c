/*
 * Polling lifecycle controls: start, stop, pause, resume, cancel and onStop.
 */
package com.brivabex.zalladex.polling;

public interface PollingController {

    void start();

    void stop();

    void pause();

    void resume();

    void cancel();

    void onStop();
}
