/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a LinearLayout:
 * nine plain views plus six included sub-layouts, each wrapped in its own binding class. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up every required
 * child by id in a fixed order and binds each included group as soon as it is found. Once every
 * lookup succeeds it builds the holder; otherwise it throws a NullPointerException naming the
 * first id that was not found. All fields are final and set once, so a holder never points at a
 * different view later.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.ContinueButton;
import com.ixtabex.mobile.R;

/**
 * Holder for view references only: it keeps no state of its own beyond the references that bind
 * passes in.
 */
public final class AerClubDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AerclubDetailsAddressLayoutBinding addressGroup;

  @NonNull
  public final LinkAviosDetailsBinding aviosCredentialsGroup;

  @NonNull
  public final TextView aviosInfoLink;

  @NonNull
  public final AerclubDetailsConfirmationGroupBinding confirmationGroup;

  @NonNull
  public final AerclubCredentialsSectionBinding credentialsGroup;

  @NonNull
  public final TextView header;

  @NonNull
  public final RadioGroup radioSelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AerclubSecurityQuestionsBinding securityGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usernameMessage;

  @NonNull
  public final AviosUserDetailsBinding aviosContactInfo;

  @NonNull
  public final ContinueButton continueButton;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are matched by position, and the parameter names differ from the field names they
   * fill.
   */
  private AerClubDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AerclubDetailsAddressLayoutBinding aerclubDetailsAddressGroup,
      @NonNull LinkAviosDetailsBinding aerclubDetailsAviosCredentialsGroup,
      @NonNull TextView aerclubDetailsAviosInfoLink,
      @NonNull AerclubDetailsConfirmationGroupBinding aerclubDetailsConfirmationGroup,
      @NonNull AerclubCredentialsSectionBinding aerclubDetailsCredentialsGroup,
      @NonNull TextView aerclubDetailsHeader, @NonNull RadioGroup aerclubDetailsRadioSelector,
      @NonNull ScrollView aerclubDetailsScrollView,
      @NonNull AerclubSecurityQuestionsBinding aerclubDetailsSecurityGroup,
      @NonNull TextView aerclubDetailsTitle, @NonNull TextView aerclubDetailsUsernameMessage,
      @NonNull AviosUserDetailsBinding aviosDetailsAviosContactInfo,
      @NonNull ContinueButton continueButton, @NonNull RadioButton no,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.addressGroup = aerclubDetailsAddressGroup;
    this.aviosCredentialsGroup = aerclubDetailsAviosCredentialsGroup;
    this.aviosInfoLink = aerclubDetailsAviosInfoLink;
    this.confirmationGroup = aerclubDetailsConfirmationGroup;
    this.credentialsGroup = aerclubDetailsCredentialsGroup;
    this.header = aerclubDetailsHeader;
    this.radioSelector = aerclubDetailsRadioSelector;
    this.scrollView = aerclubDetailsScrollView;
    this.securityGroup = aerclubDetailsSecurityGroup;
    this.title = aerclubDetailsTitle;
    this.usernameMessage = aerclubDetailsUsernameMessage;
    this.aviosContactInfo = aviosDetailsAviosContactInfo;
    this.continueButton = continueButton;
    this.noRadioButton = no;
    this.yesRadioButton = yes;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every successful lookup nests one level deeper, and only the innermost branch returns. The
   * first null skips every remaining branch and falls to the break. At that point id still holds
   * the id that failed: if the header is absent, id is R.id.aerclub_details_header and the
   * exception message names that resource. Lookups after the failing one never run.
   */
  @NonNull
  public static AerClubDetailsLayoutBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The label exists only so that a failed lookup can leave the block and reach the throw below;
    // the success path returns from inside it.
    missingId: {
      id = R.id.aerclub_details_address_group;
      View addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup != null) {
        // The nested bind runs straight after the group is found, so a view missing inside the
        // address group throws from that nested bind before any later lookup here runs.
        AerclubDetailsAddressLayoutBinding binding_addressGroup = AerclubDetailsAddressLayoutBinding.bind(addressGroup);
        id = R.id.aerclub_details_avios_credentials_group;
        View aviosCredentialsGroup = ViewBindings.findChildViewById(rootView, id);
        if (aviosCredentialsGroup != null) {
          LinkAviosDetailsBinding binding_aviosCredentialsGroup = LinkAviosDetailsBinding.bind(aviosCredentialsGroup);
          id = R.id.aerclub_details_avios_info_link;
          TextView aviosInfoLink = ViewBindings.findChildViewById(rootView, id);
          if (aviosInfoLink != null) {
            id = R.id.aerclub_details_confirmation_group;
            View confirmationGroup = ViewBindings.findChildViewById(rootView, id);
            if (confirmationGroup != null) {
              AerclubDetailsConfirmationGroupBinding binding_confirmationGroup = AerclubDetailsConfirmationGroupBinding.bind(confirmationGroup);
              id = R.id.aerclub_details_credentials_group;
              View credentialsGroup = ViewBindings.findChildViewById(rootView, id);
              if (credentialsGroup != null) {
                AerclubCredentialsSectionBinding binding_credentialsGroup = AerclubCredentialsSectionBinding.bind(credentialsGroup);
                id = R.id.aerclub_details_header;
                TextView header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                  id = R.id.aerclub_details_radio_selector;
                  RadioGroup radioSelector = ViewBindings.findChildViewById(rootView, id);
                  if (radioSelector != null) {
                    id = R.id.aerclub_details_scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                      id = R.id.aerclub_details_security_group;
                      View securityGroup = ViewBindings.findChildViewById(rootView, id);
                      if (securityGroup != null) {
                        AerclubSecurityQuestionsBinding binding_securityGroup = AerclubSecurityQuestionsBinding.bind(securityGroup);
                        id = R.id.aerclub_details_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                          id = R.id.aerclub_details_username_message;
                          TextView usernameMessage = ViewBindings.findChildViewById(rootView, id);
                          if (usernameMessage != null) {
                            id = R.id.avios_details_avios_contact_info;
                            View aviosContactInfo = ViewBindings.findChildViewById(rootView, id);
                            if (aviosContactInfo != null) {
                              AviosUserDetailsBinding binding_aviosContactInfo = AviosUserDetailsBinding.bind(aviosContactInfo);
                              id = R.id.continue_button;
                              ContinueButton continueButton = ViewBindings.findChildViewById(rootView, id);
                              if (continueButton != null) {
                                id = R.id.no;
                                RadioButton no = ViewBindings.findChildViewById(rootView, id);
                                if (no != null) {
                                  id = R.id.yes;
                                  RadioButton yes = ViewBindings.findChildViewById(rootView, id);
                                  if (yes != null) {
                                    // The cast to LinearLayout throws ClassCastException if the
                                    // root is another view type, even when every child was found.
                                    return new AerClubDetailsLayoutBinding((LinearLayout) rootView, binding_addressGroup, binding_aviosCredentialsGroup, aviosInfoLink, binding_confirmationGroup, binding_credentialsGroup, header, radioSelector, scrollView, binding_securityGroup, title, usernameMessage, binding_aviosContactInfo, continueButton, no, yes);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null.
      break missingId;
    }
    // Turns the numeric id into its resource name so the error says which view is missing, not
    // just a number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static AerClubDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without a parent, so its layout parameters are
    // not resolved against any container and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AerClubDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent; passing
    // the parent still lets its layout parameters be generated. When attaching, the root is then
    // added by hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aer_club_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the NullPointerException from bind, just
    // after inflating.
    return bind(root);
  }
}
