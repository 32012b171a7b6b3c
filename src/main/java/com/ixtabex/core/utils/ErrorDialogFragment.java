/*
 * Shows an AlertDialog for errors, configured only through its argument Bundle. Each static
 * factory stores a message and a title, either as string resource ids or as plain strings, plus a
 * list of DialogButton ordinals. onCreateDialog reads them back, preferring a positive message id
 * over the message string and a title string over the title id. The listener is looked up in
 * onAttach and cleared in onDetach, and OK and Cancel clicks reach it only while it is set.
 * Contact Us instead opens a TermsAndConditionsFragment in the content frame.
 */
package com.ixtabex.core.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;

import constants.TermsConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class ErrorDialogFragment extends BaseDialogFragment {
  /**
   * Argument keys shared by the factories and onCreateDialog; ARG_ACTIONS holds DialogButton
   * ordinals because a Bundle stores lists of Integer.
   */
  public static final String ARG_MESSAGE_ID = "messageId";
  public static final String ARG_TITLE_ID = "titleId";
  public static final String ARG_ACTIONS = "actions";
  public static final String ARG_TITLE = "title";
  public static final String ARG_MESSAGE = "message";

  private ErrorDialogListener listener;

  /**
   * Builds the arguments for a TermsAndConditionsFragment (web link, title resource id and
   * screen-name resource id). It then puts that fragment in place of whatever R.id.content_frame
   * holds and adds it to the back stack under its simple class name, so Back returns to the
   * previous screen. commitAllowingStateLoss lets the commit run even after state was saved, in
   * which case the transaction can be lost on restore.
   */
  private DialogInterface.OnClickListener contactUsClickListener = (dialog, which) -> {
    Bundle args = new Bundle();
    args.putString("webLink", TermsConstants.CONTACT_US_LINK);
    args.putInt("title", R.string.setting_contact_aer_lingus);
    args.putInt("screenName", R.string.ContactUs);
    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
    termsAndConditionsFragment.setArguments(args);
    getFragmentManager().beginTransaction()
            .replace(R.id.content_frame, termsAndConditionsFragment, TermsAndConditionsFragment.class.getSimpleName())
            .addToBackStack(TermsAndConditionsFragment.class.getSimpleName())
            .commitAllowingStateLoss();
  };

  public static ErrorDialogFragment newMessageDialog(@StringRes int messageResId) {
    // A title id of -1 fails the positive check in onCreateDialog, and no title string is stored,
    // so the dialog has no title.
    return newTitledDialog(-1, messageResId, true);
  }

  public static ErrorDialogFragment newTitledDialog(@StringRes int titleResId,
                                                    @StringRes int messageResId,
                                                    boolean cancellable) {
    // Title and message are resource ids and OK is the only button; cancellable is applied through
    // setCancelable, not through the Bundle.
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putInt(ARG_MESSAGE_ID, messageResId);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);
    args.putInt(ARG_TITLE_ID, titleResId);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    fragment.setCancelable(cancellable);
    return fragment;
  }

  public static ErrorDialogFragment newTitledDialogWithAnalytics(@StringRes int titleResId,
                                                    @StringRes int messageResId,
                                                    boolean cancellable, boolean sendAnalytics) {
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putInt(ARG_MESSAGE_ID, messageResId);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);
    args.putInt(ARG_TITLE_ID, titleResId);
    // Same arguments as newTitledDialog, plus a boolean under the literal key "send_analytics".
    args.putBoolean("send_analytics", sendAnalytics);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    fragment.setCancelable(cancellable);
    return fragment;
  }

  public static ErrorDialogFragment newServiceErrorDialog(ServiceError error) {
    // With -1 for both ids, a null error leaves the dialog with an empty message and no title; see
    // newServiceErrorDialogFull.
    return newServiceErrorDialogFull(error, -1, -1);
  }

  public static ErrorDialogFragment newTextDialog(String title, String text) {
    // Title and message are plain strings. setCancelable isn't called, so the fragment keeps its
    // default cancelable state.
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putString(ARG_MESSAGE, text);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);
    args.putString(ARG_TITLE, title);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ErrorDialogFragment newAviosSelectErrorDialog() {
    // Fixed title and message resources with a single OK button; cancelable state is left at the
    // default.
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putInt(ARG_TITLE_ID, R.string.review_purchase_avios_select_error_title);
    args.putInt(ARG_MESSAGE_ID, R.string.review_purchase_avios_select_error_message);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ErrorDialogFragment newAviosSelectErrorDialogAlt() {
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putInt(ARG_TITLE_ID, R.string.review_purchase_avios_select_error_title);
    args.putInt(ARG_MESSAGE_ID, R.string.review_purchase_avios_select_error_message);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  public static ErrorDialogFragment newServiceErrorWithContactUsDialog(ServiceError error) {
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    buttons.add(DialogButton.CONTACT_US.ordinal());
    args.putString(ARG_MESSAGE, error.getErrorMsg());
    args.putIntegerArrayList(ARG_ACTIONS, buttons);
    args.putString(ARG_TITLE, error.getTitle());

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  public static ErrorDialogFragment newServiceErrorWithOkDialog(ServiceError error) {
    final Bundle args = new Bundle();
    args.putString(ARG_MESSAGE, error.getErrorMsg());
    args.putString(ARG_TITLE, error.getTitle());

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    ArrayList<Integer> buttons = new ArrayList<>();
    buttons.add(DialogButton.OK.ordinal());
    args.putIntegerArrayList(ARG_ACTIONS, buttons);

    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Keeps the caller's message id only when error is null; otherwise the status code decides.
   * Traced: 24 gives manage_canceled_pnr_msg, 25 gives esb_nonticketed_pnr_msg, 26 gives
   * my_trips_detailed_referral_b_pnr_msg, and any other code gives -1. The error text is stored as
   * well, so where no resource id applies, onCreateDialog shows that text. OK and Contact Us are
   * added in every case.
   */
  @NonNull
  protected static ErrorDialogFragment newServiceErrorDialogFull(ServiceError error,
                                                                 @StringRes int titleResId,
                                                                 @StringRes int messageResId) {
    final Bundle args = new Bundle();
    ArrayList<Integer> buttons = new ArrayList<>();
    if (error != null) {
      // The message id is cleared first, so codes outside 24-26 show the error text in
      // onCreateDialog.
      messageResId = -1;
      if ((error.getStatusCode() == 25 || error.getStatusCode() == 26)) {
        // For 26 this picks oal_booking_error, but the check below overwrites it, so only 25 keeps
        // the value set here.
        if (error.getStatusCode() == 25) {
          messageResId = R.string.esb_nonticketed_pnr_msg;
        } else {
          messageResId = R.string.oal_booking_error;
        }
      }

      if ((error.getStatusCode() == 26)) {
        messageResId = R.string.my_trips_detailed_referral_b_pnr_msg;
      }

      if ((error.getStatusCode() == 24)) {
        messageResId = R.string.manage_canceled_pnr_msg;
      }
      args.putString(ARG_MESSAGE, error.getErrorMsg());
    }

    buttons.add(DialogButton.OK.ordinal());
    buttons.add(DialogButton.CONTACT_US.ordinal());
    args.putInt(ARG_MESSAGE_ID, messageResId);
    args.putIntegerArrayList(ARG_ACTIONS, buttons);
    args.putInt(ARG_TITLE_ID, titleResId);

    final ErrorDialogFragment fragment = new ErrorDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Bound as a method reference for the Cancel button; the null check covers clicks that arrive
   * after onDetach.
   */
  private void onCancelButtonClick(DialogInterface dialogInterface, int button) {
    if (listener != null) {
      listener.onErrorDialogCancelButtonClick();
    }
  }

  /**
   * Turns stored ordinals back into DialogButton values through values()[i], so the stored numbers
   * depend on the enum's declaration order, and an ordinal outside that range throws
   * ArrayIndexOutOfBoundsException. Duplicates collapse in the set, and a null list gives an empty
   * set, which leaves the dialog without buttons.
   */
  @NonNull
  private static Set<DialogButton> toActionSet(@Nullable List<Integer> actionsIntList) {
    final Set<DialogButton> actions = Collections.synchronizedSet(
      EnumSet.noneOf(DialogButton.class));

    if (actionsIntList != null) {
      for (Integer i : actionsIntList) {
        actions.add(DialogButton.values()[i]);
      }
    }

    return actions;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Resolved again on every attach; onDetach clears it, so the fragment holds no reference to a
    // host it has left.
    listener = FragmentListeners.findListener(this, ErrorDialogListener.class);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final AlertDialog.Builder builder =
      new AlertDialog.Builder(getContext());

    // getArguments() is used without a null check, so the fragment must be created through one of
    // the factories. Only ids above zero count, so the -1 default, and the -1 that factories pass,
    // fall back to the message string, or to "" when none was stored.
    final int messageResId = getArguments().getInt(ARG_MESSAGE_ID, -1);
    if (messageResId > 0) {
      builder.setMessage(messageResId);
    } else {
      builder.setMessage(getArguments().getString(ARG_MESSAGE, ""));
    }

    final String title = getArguments().getString(ARG_TITLE, null);
    final int titleResId = getArguments().getInt(ARG_TITLE_ID, -1);
    // A title string wins over a title id; with neither, setTitle(null) leaves the dialog
    // untitled.
    if (titleResId > 0 && title == null) {
      builder.setTitle(titleResId);
    } else {
      builder.setTitle(title);
    }

    final Set<DialogButton> actions = toActionSet(getArguments()
      .getIntegerArrayList(ARG_ACTIONS));

    if (actions.contains(DialogButton.OK)) {
      builder.setPositiveButton(DialogButton.OK.getLabelResId(),
        (dialogInterface, button) -> {
          if (listener != null) {
            listener.onErrorDialogOkayButtonClick();
          }
        });
    }

    if (actions.contains(DialogButton.CANCEL)) {
      builder.setNegativeButton(DialogButton.CANCEL.getLabelResId(),
          this::onCancelButtonClick);
    }
    if (actions.contains(DialogButton.CONTACT_US)) {
      // The builder keeps a single negative button, so when both CANCEL and CONTACT_US are
      // requested, this later call replaces Cancel.
      builder.setNegativeButton(DialogButton.CONTACT_US.getLabelResId(),
              contactUsClickListener);
    }
    return builder.create();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * Host callbacks for the OK and Cancel buttons; Contact Us never reaches the listener.
   */
  public interface ErrorDialogListener {
    void onErrorDialogCancelButtonClick();

    void onErrorDialogOkayButtonClick();
  }
}
