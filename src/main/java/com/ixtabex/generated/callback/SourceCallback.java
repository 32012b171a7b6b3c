/*
 * Implements InverseBindingListener, so a change in a two-way bound view reaches
 * SourceListener.onSourceChanged. Only the sourceId is passed, not the new value, so the listener
 * has to read that value itself.
 */
package com.ixtabex.generated.callback;

import androidx.databinding.InverseBindingListener;

public final class SourceCallback implements InverseBindingListener {

    final SourceListener listener;
    final int sourceId;

    public SourceCallback(SourceListener listener, int sourceId) {

        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onChange() {

        listener.onSourceChanged(sourceId);
    }

    public interface SourceListener {

        void onSourceChanged(int sourceId);
    }
}
