package com.ixtabex.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.databinding.ExplanationFragmentBinding;

/**
 * Help page that explains one field of a form (such as the redress number): a heading and its
 * explanation, under the screen title in the toolbar.
 */
public class ExplanationFragment extends BaseIxtaBexFragment {

    private static final String ARG_SCREEN_TITLE = "screenTitle";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_SCREEN_NAME = "screenName";

    public static ExplanationFragment create(@StringRes int screenTitle, @StringRes int title,
                                             @StringRes int content, @StringRes int screenName) {
        final Bundle args = new Bundle();
        args.putInt(ARG_SCREEN_TITLE, screenTitle);
        args.putInt(ARG_TITLE, title);
        args.putInt(ARG_CONTENT, content);
        args.putInt(ARG_SCREEN_NAME, screenName);
        final ExplanationFragment fragment = new ExplanationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getScreenName() {
        return getArguments() != null ? getArguments().getInt(ARG_SCREEN_NAME) : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ExplanationFragmentBinding binding = ExplanationFragmentBinding.inflate(inflater, container, false);
        final Bundle args = requireArguments();
        binding.title.setText(args.getInt(ARG_TITLE));
        binding.content.setText(getResources().getText(args.getInt(ARG_CONTENT)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(requireArguments().getInt(ARG_SCREEN_TITLE));
        getActionBarController().disableDrawer();
    }
}
