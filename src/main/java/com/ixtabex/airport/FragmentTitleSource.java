package com.ixtabex.airport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

/**
 * Provides the title of the specified {@link Fragment}.
 */
public interface FragmentTitleSource {

    /**
     * Observes the title of the {@link Fragment}.
     *
     * @param activity the {@link FragmentActivity} of the {@link Fragment} to observe the title of.
     * @return an instance carrying the title.
     */
    @NonNull
    io.reactivex.Flowable<String> observeTitle(@NonNull FragmentActivity activity);
}
