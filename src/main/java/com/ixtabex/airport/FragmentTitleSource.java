package com.ixtabex.airport;

import androidx.fragment.app.t_2;

import annotations.NonNull;

/**
 * Provides the title of the specified {@link t_2}.
 */
public interface FragmentTitleSource {

    /**
     * Observes the title of the {@link t_2}.
     *
     * @param fragment the {@link t_2} to observe the title of.
     * @return an instance carrying the title.
     */
    @NonNull
    io.reactivex.l_2<String> observeTitle(@NonNull t_2 fragment);
}
