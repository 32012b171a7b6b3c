/*
 * Runs the username-recovery flow. When retrieve is tapped and the view's input passes verify, it
 * asks LoyaltyService for the username tied to the entered email, then asks UtilityService to send
 * that username to the same address. Each request reports back through an anonymous listener,
 * which sends the view to the confirmation dialog or to a message. The context from attachContext
 * is used only to load the generic error string, so it must be attached before any error branch
 * runs.
 */
package com.ixtabex.forgot_details.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.SendEmailRequest;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.UtilityService;
import com.ixtabex.profile.builder.AccountEmailBuilder;
import com.ixtabex.profile.utils.ProfileUtils;

import contract.ForgotDetailsContract;
import kotlin.Unit;

public class ForgotDetailsPresenter implements ForgotDetailsContract.Presenter {

    private final ForgotDetailsContract.View view;
    /**
     * Null until attachContext runs. The error branches call getString on it.
     */
    private Context context;

    public ForgotDetailsPresenter(ForgotDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void onRetrieveClicked() {
        // If verify returns false, no request is sent.
        if (view.verify()) {
            retrieveUsername(view.getEmail());
        }
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStop() {
    }

    /**
     * First step of a two-request chain. A found username starts the email request in
     * sendUsernameEmail.
     */
    private void retrieveUsername(final String email) {
        IxtaBexResponseListener<ProfilesJson> listener = new IxtaBexResponseListener<ProfilesJson>() {
            @Override
            public void onSuccess(@Nullable ProfilesJson response) {
                // A null response updates nothing on the view.
                if (null != response) {
                    String username = ProfileUtils.getUsername(response);
                    if (!username.isEmpty()) {
                        // The username goes to the address the user typed, not to an address read
                        // from the profile.
                        sendUsernameEmail(email, username);
                    } else {
                        view.showMessage(context.getString(R.string.general_error_text), -1);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable ProfilesJson response, @NonNull ServiceError error) {
                if (error.getCode() != null) {
                    // Code "320" gets the same confirmation dialog as a sent email. Code "325"
                    // shows the server's message only when it is non-null. Any other non-null code
                    // shows nothing.
                    if (error.getCode().equals("320")) {
                        view.showConfirmationDialog();
                    } else if (error.getCode().equals("325")) {
                        if (error.getErrorMsg() != null) {
                            view.showMessage(error.getErrorMsg(), -1);
                        }
                    }
                } else {
                    // The generic error appears only when the error carries no code at all.
                    view.showMessage(context.getString(R.string.general_error_text), -1);
                }
            }
        };

        new LoyaltyService().retrieveUsername(email, listener);
    }

    private void sendUsernameEmail(String userEmail, String username) {
        final String email = userEmail;

        IxtaBexResponseListener<Unit> listener = new IxtaBexResponseListener<Unit>() {
            @Override
            public void onSuccess(@Nullable Unit response) {
                view.showConfirmationDialog();
            }

            @Override
            public void onFailure(@Nullable Unit response, @NonNull ServiceError error) {
                view.showMessage(context.getString(R.string.general_error_text), -1);
            }
        };

        // The request carries both the destination address and the looked-up username.
        SendEmailRequest emailRequest = AccountEmailBuilder.buildUsernameEmail(email, username);
        new UtilityService().sendEmail(emailRequest, listener);
    }

    @Override
    public String getTitle() {
        // Uses the application context, so the title is available even before attachContext has
        // been called.
        return IxtaBexApplication.getAppContext().getString(R.string.profile_retrieve_username);
    }
}
