/*
 * Forwards view clicks to a ClickListener, adding the sourceId given at construction so that a
 * shared listener can tell which binding fired.
 */
package com.ixtabex.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {

    final ClickListener listener;
    final int sourceId;

    public ClickCallback(ClickListener listener, int sourceId) {

        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {

        listener.onClicked(sourceId, view);
    }

    public interface ClickListener {

        void onClicked(int sourceId, android.view.View view);
    }
}
