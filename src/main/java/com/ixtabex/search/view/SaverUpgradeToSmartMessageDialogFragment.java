/*
 * Call-to-action dialog offering an upgrade from the saver fare, built from arguments made by the
 * nested builder. The builder fixes its icon, texts and layout and adds the price difference to
 * the bundle; initCustomView shows that price. A back-key press is turned into a dismissal
 * reported to a CancellationListener found on attach.
 */
package com.ixtabex.search.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.FragmentListeners;
import com.ixtabex.core.view.CTADialogArgsBuilder;
import com.ixtabex.core.view.CTADialogFragment;
import com.ixtabex.mobile.R;

public class SaverUpgradeToSmartMessageDialogFragment extends CTADialogFragment {
    static final String DIALOG_PRICE = "DIALOG_PRICE";

    private CancellationListener cancellationListener;

    @Override
    protected void initCustomView(View root) {
        TextView priceView = root.findViewById(R.id.saver_upgrade_to_smart_price);
        // The price is the string placed under DIALOG_PRICE by the builder; it is null when
        // setPrice was never called.
        String price = getArguments().getString(DIALOG_PRICE);
        priceView.setText(getString(R.string.saver_upgrade_to_smart_price_diff, price));
    }

    @Override
    public void sendAnalyticsEvent() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        cancellationListener = FragmentListeners.findListener(this, CancellationListener.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Handling only ACTION_UP makes one back press trigger one dismissal rather than one
            // per key event.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (cancellationListener != null) {
                    dismiss();
                    cancellationListener.onSaverUpgradeToSmartDialogDismissed();
                    return true;
                }
            }
            // Without a listener the key is not consumed and falls through to the dialog's normal
            // handling.
            return false;
        });

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the dialog stops holding the host once it leaves it.
        cancellationListener = null;
    }

    public interface CancellationListener {
        void onSaverUpgradeToSmartDialogDismissed();
    }

    public static final class SaverUpgradeToSmartMessageDialogBuilder extends CTADialogArgsBuilder {
        private String price;

        public SaverUpgradeToSmartMessageDialogBuilder(Resources res) {
            // The constructor fixes every presentation option; callers only add the price through
            // setPrice before build.
            setCancelable(false);
            setIconRes(R.drawable.ic_rebranding_suitcase);
            setTitle(res, R.string.saver_upgrade_to_smart_title);
            setDescription(res, R.string.saver_upgrade_to_smart_description);
            setUpgradeText(R.string.saver_upgrade_to_smart_upgrade_text);
            setContinueText(R.string.saver_upgrade_to_smart_continue_text);
            setShowCloseButton(false);
            setLayoutRes(R.layout.saver_upgrade_to_smart_layout);
        }

        @Override
        public Bundle build() {
            Bundle bundle = super.build();
            // Written after the base bundle is built, so the price rides with the standard CTA
            // arguments.
            bundle.putString(DIALOG_PRICE, price);
            return bundle;
        }

        public SaverUpgradeToSmartMessageDialogBuilder setPrice(String price) {
            this.price = price;
            return this;
        }
    }
}
