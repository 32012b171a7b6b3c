package com.ixtabex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.FragmentListeners;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.databinding.CtaDialogLayoutBinding;

/**
 * Call-to-action dialog built from CTADialogArgsBuilder arguments. A tap on the first button
 * reports button 1, on the second button 2 and on the close icon 0, to the CTAButtonListener of
 * the parent fragment or activity, together with the tag the dialog was shown with; the dialog
 * closes first.
 */
public class CTADialogFragment extends BaseDialogFragment {

    public static final int BUTTON_CLOSE = 0;
    public static final int BUTTON_PRIMARY = 1;
    public static final int BUTTON_SECONDARY = 2;

    @Nullable
    private CTAButtonListener listener;
    @Nullable
    private CtaDialogLayoutBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = FragmentListeners.findListener(this, CTAButtonListener.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CtaDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());

        final int icon = args.getInt(CTADialogArgsBuilder.ARG_ICON);
        if (icon != 0) {
            binding.ctaDialogIcon.setImageResource(icon);
        } else {
            binding.ctaDialogIcon.setVisibility(View.GONE);
        }
        showText(binding.ctaDialogTitle, args.getString(CTADialogArgsBuilder.ARG_TITLE));
        showText(binding.ctaDialogMessage, args.getString(CTADialogArgsBuilder.ARG_MESSAGE));

        final int primaryText = args.getInt(CTADialogArgsBuilder.ARG_PRIMARY_TEXT);
        if (primaryText != 0) {
            binding.ctaDialogPrimaryButton.setText(primaryText);
        }
        binding.ctaDialogPrimaryButton.setOnClickListener(view -> onButtonClick(BUTTON_PRIMARY));

        final int secondaryText = args.getInt(CTADialogArgsBuilder.ARG_SECONDARY_TEXT);
        if (secondaryText != 0) {
            binding.ctaDialogSecondaryButton.setText(secondaryText);
            binding.ctaDialogSecondaryButton.setOnClickListener(view -> onButtonClick(BUTTON_SECONDARY));
        } else {
            binding.ctaDialogSecondaryButton.setVisibility(View.GONE);
        }

        if (args.getBoolean(CTADialogArgsBuilder.ARG_SHOW_CLOSE, true)) {
            binding.ctaDialogIconClose.setOnClickListener(view -> onButtonClick(BUTTON_CLOSE));
        } else {
            binding.ctaDialogIconClose.setVisibility(View.GONE);
        }

        final int layoutRes = args.getInt(CTADialogArgsBuilder.ARG_LAYOUT);
        if (layoutRes != 0) {
            final View customView = LayoutInflater.from(requireContext())
                    .inflate(layoutRes, binding.ctaDialogCustomView, true);
            initCustomView(customView);
        } else {
            binding.ctaDialogCustomView.setVisibility(View.GONE);
        }

        setCancelable(args.getBoolean(CTADialogArgsBuilder.ARG_CANCELABLE, true));
        return dialog;
    }

    /**
     * Fills the extra layout set with CTADialogArgsBuilder.setLayoutRes; nothing to fill here.
     */
    protected void initCustomView(View root) {
    }

    private static void showText(TextView view, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private void onButtonClick(int button) {
        final CTAButtonListener buttonListener = listener;
        final String tag = getTag();
        dismissAllowingStateLoss();
        if (buttonListener != null) {
            buttonListener.onCTAButtonClick(tag, button);
        }
    }

    @Override
    protected String getMessageForAnalytics() {
        return binding != null ? binding.ctaDialogMessage.getText().toString() : "";
    }

    @Override
    protected String getTitleForAnalytics() {
        return binding != null ? binding.ctaDialogTitle.getText().toString() : null;
    }

    public interface CTAButtonListener {
        void onCTAButtonClick(String tag, int button);
    }
}
