/*
 * Forwards View focus changes to a FocusListener along with the construction-time sourceId, so one
 * listener can serve several fields. The hasFocus flag passes through unchanged.
 */
package com.ixtabex.generated.callback;

public final class FocusCallback implements android.view.View.OnFocusChangeListener {

    final FocusListener listener;
    final int sourceId;

    public FocusCallback(FocusListener listener, int sourceId) {

        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {

        listener.onFocusChanged(sourceId, view, hasFocus);
    }

    public interface FocusListener {

        void onFocusChanged(int sourceId, android.view.View view, boolean hasFocus);
    }
}
