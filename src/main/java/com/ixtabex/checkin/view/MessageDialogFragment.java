/*
 * Builds a single-button alert from arguments stored by the factory methods, which hold the button
 * label, title and message resource ids plus an optional message string. A value of -1 marks an
 * absent title or message resource, and onCreateDialog reads the stored values back to decide what
 * to show.
 */
package com.ixtabex.checkin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

/**
 * Message fragment to display any type of message for user in checkIn
 */
public class MessageDialogFragment extends BaseDialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreateDialog.
     */
    private static final String buttonLabelArgKey = "BUTTON_LABEL_ID_ARGUMENT";
    private static final String titleLabelArgKey = "TITLE_LABEL_ID_ARGUMENT";
    private static final String messageLabelArgKey = "MESSAGE_LABEL_ID_ARGUMENT";
    private static final String messageArgKey = "MESSAGE_LABEL_ARGUMENT";

    /**
     * OK button and message resource, with no title.
     */
    public static MessageDialogFragment newInstanceWithMessageLabel(int msg) {

        MessageDialogFragment fragment =  newInstance(R.string.ok, -1, msg, null);

        return fragment;
    }

    public static MessageDialogFragment newInstanceWithTitleAndMessageLabel(int title, int msg) {

        MessageDialogFragment fragment = newInstance(R.string.ok, title, msg, null);

        return fragment;
    }

    /**
     * Pass -1 for title or message to leave it out. When both a message resource and a string are
     * given, the resource wins.
     */
    public static MessageDialogFragment newInstance(int buttonLabel, int title, int message, String messageString) {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(buttonLabelArgKey, buttonLabel);
        bundle.putInt(titleLabelArgKey, title);
        bundle.putInt(messageLabelArgKey, message);
        bundle.putString(messageArgKey, messageString);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static MessageDialogFragment newInstanceWithTitleAndMessage(int title, String message) {

        MessageDialogFragment fragment = newInstance(R.string.ok, title, -1, message);

        return fragment;
    }

    public static MessageDialogFragment newInstanceWithMessage(String message) {

        MessageDialogFragment fragment =  newInstance(R.string.ok, -1, -1, message);

        return fragment;
    }

    @NonNull @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A null listener means the button only dismisses the dialog; arguments must have been set
        // by a factory method.
        builder.setPositiveButton(getArguments().getInt(buttonLabelArgKey), null);

        if (getArguments().getInt(titleLabelArgKey, -1) != -1) {
            builder.setTitle(getArguments().getInt(titleLabelArgKey));
        }

        // The message resource takes precedence. For example, newInstanceWithTitleAndMessage
        // stores -1 here, so its string message is used instead.
        if(getArguments().getInt(messageLabelArgKey, -1) != -1) {
            builder.setMessage(getArguments().getInt(messageLabelArgKey));
        } else if (getArguments().getString(messageArgKey, null) != null){
            builder.setMessage(getArguments().getString(messageArgKey));
        }
        return builder.create();
    }
}
