/*
 * Runs the sign-in, sign-up, password-reset and loyalty-migration screens as fragments inside one
 * content frame. Which screen comes next is decided by a StateMachine that the constructor builds.
 * Each path names a starting step, a target step, a triggering event and handlers that add or
 * replace a fragment, open a web page in a fragment, show a dialog or leave the activity.
 * Fragments push events in through handleEvent or dispatchEventWithBundle, and every back press is
 * sent in as SignInDestination.BACK. On start, handleIntent first tries the reset and verify deep
 * links; if neither applies, the requestCode extra picks the first screen. Leaving goes through
 * navigateBackOrFinish, and result code 3 is set on successful sign-in.
 */
package com.ixtabex.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.SignInDestination;
import com.ixtabex.core.utils.StateMachine;
import com.ixtabex.core.utils.StepHandler;
import com.ixtabex.core.utils.StepHandlers;
import com.ixtabex.core.utils.ExceptionLogger;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.forgot_details.view.ForgotDetailsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.CustLoyaltyRemark;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.utils.AuthorizationUtils;
import com.ixtabex.profile.utils.AerClubMembership;
import com.ixtabex.profile.view.ProfileChangePasswordFragment;
import com.ixtabex.profile.view.verification.ProfileBasicAerClubVerificationFragment;
import com.ixtabex.profile.view.verification.ProfileBasicLinkedAviosVerificationFragment;
import com.ixtabex.profile.view.verification.ProfileBasicRegisterVerificationFragment;
import com.ixtabex.profile.view.verification.ProfileMigrateLinkedAviosFragment;
import com.ixtabex.profile.view.verification.ProfileMigrateVerificationFragment;
import com.ixtabex.profile.view.verification.ProfileRegisterAerClubVerificationFragment;
import com.ixtabex.profile.view.verification.ProfileRegisterVerificationFragment;
import com.ixtabex.search.view.SearchSignInFragment;
import com.ixtabex.signin.view.ProfileAerClubMigrationWithAviosFragment;
import com.ixtabex.signin.view.ProfileAerclubMigrateFragment;
import com.ixtabex.signin.view.ProfileAerclubMigrateLinkFragment;
import com.ixtabex.signin.view.ProfileAgeRestrictionDialogFragment;
import com.ixtabex.signin.view.ProfileBasicAerClubMigrateFragment;
import com.ixtabex.signin.view.ProfileDontLinkAviosMigrateDialogFragment;
import com.ixtabex.signin.view.ProfileRegisterAerClubDetailsFragment;
import com.ixtabex.signin.view.ProfileRegisterFragment;
import com.ixtabex.signin.view.ProfileRegistrationPasswordFragment;
import com.ixtabex.signin.view.SignInFragment;
import com.ixtabex.signin.view.SimpleSignInFragment;

import java.io.UnsupportedEncodingException;

/**
 * Sign in|Sign up Activity
 */
public class SignInActivity extends BaseIxtaBexActivity {

    /**
     * The step graph built in the constructor. Its handlers read this field (for example to call
     * setStep) only when they run, which is after the constructor assigns it at the end.
     */
    private StateMachine flow;
	/**
	 * Opens the AerClub details registration screen.
	 */
	private final StepHandler registerAerClubDetailsHandler = new StepHandler() {
		@Override
		public void perform(Bundle args) {
			// A new fragment is created on every run, so going back and forward again never reuses
			// a detached instance.
			Fragment fragment = new ProfileRegisterAerClubDetailsFragment();
			fragment.setArguments(args);
            addFragment(fragment);
		}
	};

	/**
	 * Condition which shows that SignIn process was initiated from deep link.
	 */
	private boolean fromDeepLink = false;

	/**
	 * Calls the superclass back behaviour directly, which usually pops the top fragment or
	 * finishes. Calling this.onBackPressed here would dispatch BACK into the flow again instead of
	 * popping. Paths that pass this as their last handler therefore hand back presses to the
	 * framework.
	 */
	private StepHandler backPressHandler = bundle -> super.onBackPressed();

    /**
     * Every path is registered here, before onCreate. The lambdas are only stored; they call
     * getIntent, the fragment manager and the flow field later, when an event is dispatched.
     */
    public SignInActivity() {
        super();
        StateMachine stepFlow = new StateMachine();
        stepFlow.setInitialStep(SignInStep.SIGN_IN);
        // Sign-in finished from the first step. The handler decides whether a migration screen
        // follows or the activity leaves, based on the requestCode extra and the profile in the
        // bundle.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.SIGNED_IN,
                SignInOption.SIGNED_IN, bundle -> {
					// With a null bundle the handler does nothing, so no screen changes.
					if (bundle != null) {
						// The dispatcher must put the signed-in ProfileInfo under the key
						// "profile"; the membership checks below read it.
						ProfileInfo profileInfo = (ProfileInfo) bundle.getParcelable("profile");
						// Codes 2 and 3 are the launches that onCreate starts with
						// SearchSignInFragment and SimpleSignInFragment. Those callers get control
						// back at once, without any migration screen.
						int requestCode = getIntent().getIntExtra("requestCode", 0);
						switch (requestCode) {
							case 2:
							case 3:
								navigateBackOrFinish();
								return;
						}

						// Branches on the enum position of the membership type. Ordinal 0 shows
						// the basic migrate screen only when migration is available, ordinals 1
						// and 2 show loyalty screens with extra arguments, and any other value
						// leaves.
						switch (AerClubMembership.getMembershipType(profileInfo).ordinal()) {
							case 0:
								if (AerClubMembership.isMigrationAvailable(profileInfo)) {
									Fragment frag = new ProfileBasicAerClubMigrateFragment();
									frag.setArguments(bundle);
									// replaceFragment rather than addFragment, so the sign-in
									// screen is swapped out instead of stacked beneath.
									replaceFragment(frag);
								}
								else {
									navigateBackOrFinish();
								}
								break;
							case 1:
								BaseIxtaBexFragment frag = new ProfileAerclubMigrateFragment();
								// addLoyaltyArgsAndShow writes membership fields into this same
								// bundle before using it as the fragment's arguments.
								addLoyaltyArgsAndShow(bundle, profileInfo, CustLoyaltyRemark.NEW, frag);
								break;
							case 2:
								BaseIxtaBexFragment fr = new ProfileAerClubMigrationWithAviosFragment();
								// Same as the case above but with the EXISTING remark, which
								// changes which membership fields are copied.
								addLoyaltyArgsAndShow(bundle, profileInfo, CustLoyaltyRemark.EXISTING, fr);
								break;
							default:
								navigateBackOrFinish();
								break;
						}
					}
				},
                bundle -> navigateBackOrFinish());
        // An empty handler: NEXT only moves the step to SIGN_IN_IN_FLOW and shows no screen. Later
        // events then follow the in-flow paths below.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.SIGN_IN_IN_FLOW,
                SignInDestination.NEXT,
                StepHandlers.empty());
        // In-flow sign-in leaves right away and skips the migration checks done by the SIGN_IN to
        // SIGNED_IN path.
        stepFlow.addPath(
                SignInStep.SIGN_IN_IN_FLOW,
                SignInStep.SIGNED_IN,
                SignInOption.SIGNED_IN, bundle -> navigateBackOrFinish(),
                backPressHandler);
        // Opens change-password with the dispatched bundle, for example a reset token, as its
        // arguments.
        stepFlow.addPath(
                SignInStep.SIGN_IN_IN_FLOW,
                SignInStep.CHANGE_PASSWORD,
                SignInOption.RESET_PASSWORD_CHANGED, bundle -> {
                    Fragment changePasswordFragment = new ProfileChangePasswordFragment();
                    changePasswordFragment.setArguments(bundle);
                    addFragment(changePasswordFragment);
                },
                backPressHandler);
        // FORGOT_PASSWORD and RETRIEVE_USERNAME open the same ForgotDetailsFragment and differ
        // only in the step they move to.
        stepFlow.addPath(
                SignInStep.SIGN_IN_IN_FLOW,
                SignInStep.FORGOT_PASSWORD,
                SignInOption.FORGOT_PASSWORD,
                bundle -> addFragment(new ForgotDetailsFragment()),
                backPressHandler);
        stepFlow.addPath(
                SignInStep.SIGN_IN_IN_FLOW,
                SignInStep.RETRIEVE_USERNAME,
                SignInOption.RETRIEVE_USERNAME,
                bundle -> addFragment(new ForgotDetailsFragment()),
                backPressHandler);
        // Backing out of an in-flow sign-in reports RESULT_CANCELED to the caller before leaving.
        // The other BACK-to-DONE paths leave without setting a result here.
        stepFlow.addPath(
                SignInStep.SIGN_IN_IN_FLOW,
                SignInStep.DONE,
                SignInDestination.BACK,
                bundle -> {
                    setResult(Activity.RESULT_CANCELED);
                    navigateBackOrFinish();
                });
        // Same change-password screen, reached from the forgot-password step.
        stepFlow.addPath(
                SignInStep.FORGOT_PASSWORD,
                SignInStep.CHANGE_PASSWORD,
                SignInOption.RESET_PASSWORD_CHANGED, bundle -> {
                    Fragment changePasswordFragment = new ProfileChangePasswordFragment();
                    changePasswordFragment.setArguments(bundle);
                    addFragment(changePasswordFragment);
                },
                backPressHandler);
        // Same change-password screen, reached from the retrieve-username step.
        stepFlow.addPath(
                SignInStep.RETRIEVE_USERNAME,
                SignInStep.CHANGE_PASSWORD,
                SignInOption.RESET_PASSWORD_CHANGED, bundle -> {
                    Fragment changePasswordFragment = new ProfileChangePasswordFragment();
                    changePasswordFragment.setArguments(bundle);
                    addFragment(changePasswordFragment);
                },
                backPressHandler);

        // Replaces the current screen with the verification screen after a successful migration.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.VERIFICATION,
                SignInOption.MIGRATE_SUCCESS, bundle -> replaceFragment(new ProfileMigrateVerificationFragment()));
        // Opens registration with the dispatched bundle as arguments. The bundle carries the data
        // from the birthdate check.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.SIGN_UP,
                SignInOption.VALIDATE_BIRTHDATE, bundle -> {
                    Fragment profileRegisterFragment = new ProfileRegisterFragment();
                    profileRegisterFragment.setArguments(bundle);
                    addFragment(profileRegisterFragment);
                },
                backPressHandler);
        // Opens the link screen with the dispatched bundle as its arguments.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.LINK_AVIOS_ACCOUNT,
                SignInOption.LINK_AVIOS_ACCOUNT, bundle -> {
                    Fragment frag = new ProfileAerclubMigrateLinkFragment();
                    frag.setArguments(bundle);
                    addFragment(frag);
                },
                backPressHandler);
        // A path from SIGNED_IN to itself: the step stays the same and only a dialog is shown over
        // the current screen.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.SIGNED_IN,
                SignInOption.DONT_LINK_AVIOS_ACCOUNT, bundle -> {
                    ProfileDontLinkAviosMigrateDialogFragment fr = new ProfileDontLinkAviosMigrateDialogFragment();
                    // The dialog is tagged with its simple class name in the support fragment
                    // manager.
                    fr.show(getSupportFragmentManager(),
                            ProfileDontLinkAviosMigrateDialogFragment.class.getSimpleName());
                });
        //CONTACT US
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.CONTACT_US,
                SignInOption.CONTACT_US, new StepHandler() {
                    @Override
                    public void perform(Bundle args) {
                        // Fixed page address handed to TermsAndConditionsFragment through the
                        // "webLink" argument.
                        String contactUsUrl = "https://www.airline.example/mob/information/contact-us/index.html";

                        Bundle bundle = new Bundle();
                        bundle.putString("webLink", contactUsUrl);
                        // "title" and "screenName" carry string resource ids, not text.
                        bundle.putInt("title", R.string.setting_contact_aer_lingus);
                        bundle.putInt("screenName", R.string.ContactUs);

                        Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                        termsAndConditionsFragment.setArguments(bundle);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.content_frame, termsAndConditionsFragment);
                        // The back-stack entry is named after the class, so a back press that
                        // reaches the framework pops this page.
                        ft.addToBackStack(TermsAndConditionsFragment.class.getSimpleName());
                        // commitAllowingStateLoss lets the commit go ahead even after the activity
                        // state has been saved, at the cost of losing it on restore.
                        ft.commitAllowingStateLoss();
                    }
                },
                backPressHandler);
        // Both handlers leave the activity, so moving forward to DONE and pressing back behave the
        // same.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.DONE,
                SignInOption.DONE, bundle -> navigateBackOrFinish(), bundle -> navigateBackOrFinish());
        stepFlow.addPath(
                SignInStep.LINK_AVIOS_ACCOUNT,
                SignInStep.VERIFICATION,
                SignInOption.MIGRATE_SUCCESS, bundle -> {
                    // Sign-in success, which sets result 3, is reported before the linked-account
                    // verification screen replaces the current one.
                    onSignInSuccess();
                    replaceFragment(new ProfileMigrateLinkedAviosFragment());
                } ,bundle -> navigateBackOrFinish());
        // Opens an empty registration form. onCreate dispatches this event at launch for
        // requestCode 1.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.SIGN_UP,
                SignInOption.CREATE_NEW_ACCOUNT, bundle -> addFragment(new ProfileRegisterFragment()),
                backPressHandler);
        // Change-password from the first step. The reset deep link dispatches here at launch with
        // no sign-in screen beneath, and this path's last handler leaves the activity rather than
        // popping.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.CHANGE_PASSWORD,
                SignInOption.RESET_PASSWORD_CHANGED, bundle -> {
                    Fragment changePasswordFragment = new ProfileChangePasswordFragment();
                    changePasswordFragment.setArguments(bundle);
                    addFragment(changePasswordFragment);
                } ,bundle -> navigateBackOrFinish());
        // Forgot-password screen opened from the first step.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.FORGOT_PASSWORD,
                SignInOption.FORGOT_PASSWORD,
                bundle -> addFragment(new ForgotDetailsFragment()),
                backPressHandler);

        // Retrieve-username screen opened from the first step, using the same
        // ForgotDetailsFragment.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.RETRIEVE_USERNAME,
                SignInOption.RETRIEVE_USERNAME,
                bundle -> addFragment(new ForgotDetailsFragment()),
                backPressHandler
        );

        // From the forgot-password screen the user can go straight to registration.
        stepFlow.addPath(
                SignInStep.FORGOT_PASSWORD,
                SignInStep.SIGN_UP,
                SignInOption.CREATE_NEW_ACCOUNT, bundle -> addFragment(new ProfileRegisterFragment()),
                backPressHandler);

        // Same as above, from the retrieve-username screen.
        stepFlow.addPath(
                SignInStep.RETRIEVE_USERNAME,
                SignInStep.SIGN_UP,
                SignInOption.CREATE_NEW_ACCOUNT, bundle -> addFragment(new ProfileRegisterFragment()),
                backPressHandler);

        // Going back to sign-in reuses the back-press handler as the forward handler, so the
        // forgot screen is popped instead of a new sign-in screen being added.
        stepFlow.addPath(
                SignInStep.FORGOT_PASSWORD,
                SignInStep.SIGN_IN,
                SignInOption.SIGN_IN, backPressHandler);

        // Same pop-back behaviour from the retrieve-username screen.
        stepFlow.addPath(
                SignInStep.RETRIEVE_USERNAME,
                SignInStep.SIGN_IN,
                SignInOption.SIGN_IN, backPressHandler);

        // Sign up with AerClub Password
        stepFlow.addPath(
                SignInStep.SIGN_UP,
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInOption.SIGN_UP_WITH_AERCLUB_CONTINUE,
                registerAerClubDetailsHandler,
                backPressHandler);
        // Launch with requestCode 6 dispatches VALIDATE_BIRTHDATE with the intent extras and lands
        // here. Its last handler leaves the activity rather than popping.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.SIGN_UP,
                SignInOption.VALIDATE_BIRTHDATE, bundle -> {
                    Fragment profileRegisterFragment = new ProfileRegisterFragment();
                    profileRegisterFragment.setArguments(bundle);
                    addFragment(profileRegisterFragment);
                },
                bundle -> navigateBackOrFinish());

        // Password step of normal registration. The form data travels on in the bundle.
        stepFlow.addPath(
                SignInStep.SIGN_UP,
                SignInStep.SIGN_UP_PASSWORD,
                SignInOption.SIGN_UP_CONTINUE, bundle -> {
                    Fragment fragment = new ProfileRegistrationPasswordFragment();
                    fragment.setArguments(bundle);
                    addFragment(fragment);
                },
                backPressHandler);

        // A failed age check keeps the step at SIGN_UP and only shows a dialog.
        stepFlow.addPath(SignInStep.SIGN_UP,
                SignInStep.SIGN_UP,
                SignInOption.AGE_RESTRICTION_FAILED,
                bundle -> {
                    ProfileAgeRestrictionDialogFragment fr = new ProfileAgeRestrictionDialogFragment();
                    fr.show(getSupportFragmentManager(),
                            ProfileAgeRestrictionDialogFragment.class.getSimpleName());
                }
        );
        // Same contact page as the SIGNED_IN path, reached from registration.
        stepFlow.addPath(
                SignInStep.SIGN_UP,
                SignInStep.CONTACT_US,
                SignInOption.CONTACT_US, new StepHandler() {
                    @Override
                    public void perform(Bundle args) {
                        String contactUsUrl = "https://www.airline.example/mob/information/contact-us/index.html";

                        // A fresh bundle is built, so the page's arguments hold only these three
                        // keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("webLink", contactUsUrl);
                        bundle.putInt("title", R.string.setting_contact_aer_lingus);
                        bundle.putInt("screenName", R.string.ContactUs);

                        Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                        termsAndConditionsFragment.setArguments(bundle);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(R.id.content_frame, termsAndConditionsFragment);
                        ft.addToBackStack(TermsAndConditionsFragment.class.getSimpleName());
                        // As in the SIGNED_IN contact path, the commit is allowed even after state
                        // has been saved.
                        ft.commitAllowingStateLoss();
                    }
                },
                backPressHandler);

        // Register password
        stepFlow.addPath(
                SignInStep.SIGN_UP_PASSWORD,
                SignInStep.VERIFICATION,
                SignInOption.PASSWORD_CONTINUE,
                bundle -> addFragment(new ProfileBasicRegisterVerificationFragment())
        );

        // Register AerClub password
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.VERIFICATION,
                SignInOption.PASSWORD_CONTINUE, bundle -> {
                    // The verification screen depends on whether AuthorizationUtils reports an
                    // authorised user when the handler runs.
                    ProfileRegisterVerificationFragment fragment;
                    if (AuthorizationUtils.isAuthorised()) {
                        // REGISTERED USER
                        fragment = new ProfileBasicAerClubVerificationFragment();
                    }
                    else {
                        // REGISTRATION NEW ACCOUNT
                        fragment = new ProfileRegisterAerClubVerificationFragment();
                    }
                    // Only an authorised user has sign-in success reported, which sets result 3.
                    // This happens before the verification screen is added.
                    if (AuthorizationUtils.isAuthorised()) {
                        onSignInSuccess();
                    }
                    addFragment(fragment);
                }
        );
        // The linked-account variant always shows the same verification screen. Sign-in success is
        // reported only when the user is authorised.
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.VERIFICATION,
                SignInOption.PASSWORD_AVIOS_LINKED_CONTINUE, bundle -> {
                    ProfileBasicLinkedAviosVerificationFragment fragment = new ProfileBasicLinkedAviosVerificationFragment();
                    if (AuthorizationUtils.isAuthorised()) {
                        onSignInSuccess();
                    }
                    addFragment(fragment);
                }
        );

        // From verification, sign-in replaces the current screen with a fresh SignInFragment
        // instead of stacking one.
        stepFlow.addPath(
                SignInStep.VERIFICATION,
                SignInStep.SIGN_IN,
                SignInOption.SIGN_IN, bundle -> replaceFragment(new SignInFragment()));

        // Backing out of verification leaves the activity.
        stepFlow.addPath(
                SignInStep.VERIFICATION,
                SignInStep.DONE,
                SignInDestination.BACK, bundle -> navigateBackOrFinish());
        // Backing out of the first step leaves the activity.
        stepFlow.addPath(
                SignInStep.SIGN_IN,
                SignInStep.DONE,
                SignInDestination.BACK, bundle -> navigateBackOrFinish());


        // PRIVACY_POLICY and PRIVACY_STATEMENT open the same page with the same title.
        stepFlow.addPath(
                SignInStep.SIGN_UP_PASSWORD,
                SignInStep.PRIVACY_POLICY,
                SignInOption.PRIVACY_POLICY, bundle -> {
                    String privacyPolicyUrl = "https://www.airline.example/mob/information/privacy-policy/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", privacyPolicyUrl);
                    bundle2.putInt("title", R.string.setting_legal_privacy_policy);
                    bundle2.putInt("screenName", R.string.PrivacyPolicy);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Same page as PRIVACY_POLICY, reached by the PRIVACY_STATEMENT event.
        stepFlow.addPath(
                SignInStep.SIGN_UP_PASSWORD,
                SignInStep.PRIVACY_STATEMENT,
                SignInOption.PRIVACY_STATEMENT, bundle -> {
                    String privacyPolicyUrl = "https://www.airline.example/mob/information/privacy-policy/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", privacyPolicyUrl);
                    bundle2.putInt("title", R.string.setting_legal_privacy_policy);
                    bundle2.putInt("screenName", R.string.PrivacyPolicy);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Conditions page, titled with R.string.terms_and_conditions and tracked under its own
        // screen name.
        stepFlow.addPath(
                SignInStep.SIGN_UP_PASSWORD,
                SignInStep.TERMS_AND_CONDITIONS,
                SignInOption.TERMS_AND_CONDITIONS, bundle -> {
                    String termsAndConditionsUrl = "https://www.airline.example/mob/information/conditions-of-carriage/index.html ";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", termsAndConditionsUrl);
                    bundle2.putInt("title", R.string.terms_and_conditions);
                    bundle2.putInt("screenName", R.string.Information_Legal_ConditionsOfCarriage);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Privacy page reached after sign-in.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.PRIVACY_POLICY,
                SignInOption.PRIVACY_POLICY, bundle -> {
                    String privacyPolicyUrl = "https://www.airline.example/mob/information/privacy-policy/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", privacyPolicyUrl);
                    bundle2.putInt("title", R.string.setting_legal_privacy_policy);
                    bundle2.putInt("screenName", R.string.PrivacyPolicy);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Privacy page reached from the club password step.
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.PRIVACY_POLICY,
                SignInOption.PRIVACY_POLICY, bundle -> {
                    String privacyPolicyUrl = "https://www.airline.example/mob/information/privacy-policy/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", privacyPolicyUrl);
                    bundle2.putInt("title", R.string.setting_legal_privacy_policy);
                    bundle2.putInt("screenName", R.string.PrivacyPolicy);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Club terms page, sharing the generic terms title with a club-specific screen name.
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.AER_CLUB_TERMS,
                SignInOption.AER_CLUB_TERMS_AND_CONDITIONS, bundle -> {
                    String termsAndConditionsUrl = "https://www.airline.example/localized/en/modals/club-terms-and-conditions.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", termsAndConditionsUrl);
                    bundle2.putInt("title", R.string.terms_and_conditions);
                    bundle2.putInt("screenName", R.string.TermsAndConditions_AerClub);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Forgot-password from club registration rebuilds the stack as sign-in with forgot-details
        // on top, so backing out of the reset lands on sign-in.
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.FORGOT_PASSWORD,
                SignInOption.FORGOT_PASSWORD, bundle -> {
                    //Remove all fragments in the back stack
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // The sign-in screen is added first so that it sits beneath the forgot-details
                    // screen.
                    addFragment(new SignInFragment());
                    // Return the flow to the sign in step before opening password reset
                    flow.setStep(SignInStep.SIGN_IN);
                    addFragment(new ForgotDetailsFragment());
                },
                backPressHandler);

        // Clears the whole stack and shows a fresh sign-in screen. The last handler leaves the
        // activity.
        stepFlow.addPath(
                SignInStep.SIGN_UP_AERCLUB_PASSWORD,
                SignInStep.SIGN_IN,
                SignInOption.SIGN_IN, bundle -> {
                    // Popping all entries before the add means no registration screens remain
                    // under sign-in.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					addFragment(new SignInFragment());
                },
				bundle -> navigateBackOrFinish());
        // Another privacy page path from SIGNED_IN, with the same handler body as the one above.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.PRIVACY_POLICY,
                SignInOption.PRIVACY_POLICY, bundle -> {
                    String privacyPolicyUrl = "https://www.airline.example/mob/information/privacy-policy/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", privacyPolicyUrl);
                    bundle2.putInt("title", R.string.setting_legal_privacy_policy);
                    bundle2.putInt("screenName", R.string.PrivacyPolicy);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // Club terms page reached after sign-in.
        stepFlow.addPath(
                SignInStep.SIGNED_IN,
                SignInStep.AER_CLUB_TERMS,
                SignInOption.AER_CLUB_TERMS_AND_CONDITIONS, bundle -> {
                    String termsAndConditionsUrl = "https://www.airline.example/localized/en/modals/club-terms-and-conditions.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webLink", termsAndConditionsUrl);
                    bundle2.putInt("title", R.string.terms_and_conditions);
                    bundle2.putInt("screenName", R.string.TermsAndConditions_AerClub);

                    Fragment termsAndConditionsFragment = new TermsAndConditionsFragment();
                    termsAndConditionsFragment.setArguments(bundle2);
                    addFragment(termsAndConditionsFragment);
                },
                backPressHandler);
        // After a password change, sign-in success is reported and the flow returns to a sign-in
        // screen.
        stepFlow.addPath(
                SignInStep.CHANGE_PASSWORD,
                SignInStep.SIGN_IN,
                SignInOption.CHANGE_PASSWORD_CHANGED, new StepHandler() {
                    @Override
                    public void perform(Bundle data) {
                        onSignInSuccess();
                        Fragment fragment;
                        // The SimpleSignInFragment tag exists only when onCreate committed that
                        // fragment for requestCode 3. In that case the existing instance is shown
                        // again instead of a new SignInFragment.
                        if (getSupportFragmentManager().findFragmentByTag(SimpleSignInFragment.class.getSimpleName()) != null) {
                            fragment = getSupportFragmentManager().findFragmentByTag(SimpleSignInFragment.class.getSimpleName());
                        }
                        else {
                            fragment = new SignInFragment();
                        }
                        replaceFragment(fragment);
                    }
                });
        // Assigned last, so the field holds the fully built graph before any handler can run.
        flow = stepFlow;
    }

    @Override
    public void onBackPressed() {
        // Back presses never go straight to the framework. The flow's back handler for the current
        // step decides whether to pop, leave or cancel.
        flow.dispatch(SignInDestination.BACK);
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set up before drawerLayout is used on the next line.
		setUpLayout();
		// The navigation drawer stays closed and cannot be swiped open while signing in.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // A handled deep link has already shown its screen, so the requestCode start screens are
        // skipped.
        if (handleIntent()) return;
        // Defaults to 0 when the extra is absent, which falls to the default branch.
        int requestCode = getIntent().getIntExtra("requestCode", 0);
		Fragment fragment;
		switch (requestCode) {
			case 5:
			case 6:
				// Both codes start from the initial SIGN_IN step and pass all intent extras as the
				// bundle. For code 5 the extras must hold "profile" for the SIGNED_IN handler.
				flow.dispatch(
                        requestCode == 5
                                ? SignInOption.SIGNED_IN
                                : SignInOption.VALIDATE_BIRTHDATE,
                        getIntent().getExtras());
				return;
			case 1:
				// Goes straight to registration using the CREATE_NEW_ACCOUNT path registered in
				// the constructor.
				flow.dispatch(SignInOption.CREATE_NEW_ACCOUNT);
                // Registers another SIGN_IN to SIGN_UP path for the same event. It has an empty
                // forward handler and a back handler that leaves the activity.
                flow.addPath(
						SignInStep.SIGN_IN,
						SignInStep.SIGN_UP,
						SignInOption.CREATE_NEW_ACCOUNT, StepHandlers.empty(), bundle -> navigateBackOrFinish()
                );
				return;
			case 2:
				fragment = new SearchSignInFragment();
				break;
			case 3:
				fragment = new SimpleSignInFragment();
				// Later events follow the SIGN_IN_IN_FLOW paths, where sign-in success and back
				// both return to the caller.
				flow.setStep(SignInStep.SIGN_IN_IN_FLOW);
				break;
			default:
				fragment = new SignInFragment();
				// The plain sign-in screen receives all launch extras as its arguments.
				fragment.setArguments(getIntent().getExtras());
				break;
		}

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Each start fragment is tagged with its simple class name. The verify deep link and the
		// change-password path look up SimpleSignInFragment by this tag.
		transaction.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
		// The start screen goes on the back stack too, so a framework back pop can remove it.
		transaction.addToBackStack(fragment.getClass().getSimpleName());
		transaction.commitAllowingStateLoss();
    }

	@Override
	protected void onNewIntent(Intent intent) {
		// The previous intent is kept so that its extras can be carried over.
		Intent oldIntent = getIntent();
		super.onNewIntent(intent);
		setIntent(intent);
		if (oldIntent != null && oldIntent.getExtras() != null) {
			// Old extras are copied over the new ones, and on a key clash the old value wins. This
			// keeps the launch requestCode that the verify link and the SIGNED_IN handler read.
			intent.putExtras(oldIntent.getExtras());
		}
		// The result is ignored: on a new intent no start screen is chosen again.
		handleIntent();
	}


	/**
	 * Handles the password reset and account verification deep links.
	 *
	 * @return true if the intent was one of these deep links
	 */
	private boolean handleDeepLinkIntent() throws UnsupportedEncodingException {
		Intent intent = getIntent();
		// Only VIEW intents can carry the reset or verify links; anything else returns false.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri data = intent.getData();
			// Takes the text after the first double slash up to the first question mark, or to the
			// end. A URI whose part after the slashes is reset?token=x gives "reset". Without any
			// double slash the substring starts at index 1.
			String urlPath =
					data.toString().substring(data.toString().indexOf("//") + 2,
							data.toString().indexOf("?") < 0 ? data.toString().length() : data.toString().indexOf("?"));

			// The match ignores case.
			if ("reset".equalsIgnoreCase(urlPath)) {
				Bundle bundle = new Bundle();
				// The change-password screen opened by the reset link gets no current-password
				// requirement and gets the token from the query.
				bundle.putBoolean("currentPasswordNeeded", false);
				bundle.putString("BundleToken", getQueryParameter(data.getQuery(), "token"));
				// Dispatched from whichever step is current. At launch that is SIGN_IN, whose
				// reset path opens ProfileChangePasswordFragment.
				flow.dispatch(SignInOption.RESET_PASSWORD_CHANGED,  bundle);
				return true;
			}
			else if ("verify".equalsIgnoreCase(urlPath)) {
				// Verification counts as sign-in success and sets result 3.
				onSignInSuccess();
				// For requestCode 3 the token goes into the arguments of the SimpleSignInFragment
				// that onCreate tagged, and no new screen is added.
				if (getIntent().getIntExtra("requestCode", 0) == 3) {
					((SimpleSignInFragment) getSupportFragmentManager().findFragmentByTag(SimpleSignInFragment.class.getSimpleName()))
							.getArguments()
							.putString("BundleToken", getQueryParameter(data.getQuery(), "token"));
				}
				else {
					fromDeepLink = true; // setting this condition we redirect user to the useful app screen (e.g. home) on navigation Up
					// Otherwise a new SignInFragment receives the token and the step is reset to
					// SIGN_IN.
					Bundle bundle = new Bundle();
					bundle.putString("BundleToken", getQueryParameter(data.getQuery(), "token"));
					Fragment fragment = new SignInFragment();
					fragment.setArguments(bundle);
					addFragment(fragment);
					flow.setStep(SignInStep.SIGN_IN);
				}
				return true;
			}
		}
		// Non-matching paths and non-VIEW intents both return false, so onCreate goes on to the
		// requestCode start screens.
		return false;
	}

	/**
	 * Navigates up to the parent activity, building a back stack when needed, or finishes.
	 */
	private void navigateBackOrFinish() {
		// The parent declared for this activity becomes the target of up navigation.
		Intent upIntent = androidx.core.app.NavUtils.getParentActivityIntent(this);
		// When the activity is the task root or would need a new task, the parent stack is
		// synthesized and started before finishing, so the user does not leave the app.
		if (shouldUpRecreateTask(upIntent) || isTaskRoot()) {
			// This activity is not part of the application's task, so create a new task
			// with a synthesized back stack.
			TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
			taskStackBuilder.addNextIntentWithParentStack(upIntent);
			taskStackBuilder.startActivities();
			finish();
		}
		else {
			// Only the verify deep link sets fromDeepLink. Otherwise the activity just finishes
			// and returns to its caller.
			if (fromDeepLink) {
				navigateUpTo(upIntent);
			}
			else finish();
		}
	}

	/**
	 * Returns the value of the given parameter in a query string, or an empty string.
	 */
	private static String getQueryParameter(String queryString, String parameterName) {
		// The empty string is returned when either input is empty, the name is not found, or no
		// part has that exact key.
		String result = "";
		if (!TextUtils.isEmpty(queryString) && !TextUtils.isEmpty(parameterName)) {
			// A quick substring test. The exact key match below still rejects a part such as
			// mytoken=1 when the name is token.
			if (queryString.contains(parameterName)) {
				String[] queryParts = queryString.split("&"); //first split all arguments
				for (String part : queryParts) {
					// Splits at the first '=', so the value may contain more '='. For
					// a=1&token=xy=z this returns "xy=z".
					int index = part.indexOf("=");
					// index > 0 skips parts with no '=' or an empty key. The first matching part
					// wins, and the value is returned without URL decoding.
					if (index > 0 && part.substring(0, index).equals(parameterName)) {
						int start = index + 1;
						return part.substring(start);
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public void onSignInSuccess() {
		// Result 3 is set before the base class handles success, so callers see it when the
		// activity finishes.
		setResult(3);
		super.onSignInSuccess();
	}

	@Override
	protected boolean handleIntent() {
		// Reset the ancillary manager
		InternetActionManager ancillaryManager = InternetActionManager.getInstance();
		if (ancillaryManager != null) {
			ancillaryManager.dismissDialogIfShown();
		}

		boolean handleIntent = false;
		try {
			handleIntent = handleDeepLinkIntent();
		} catch (UnsupportedEncodingException e) {
			ExceptionLogger.log(e);
		}
		return handleIntent;
	}

	@Override
	protected void finishWithResult() {
		// Result 4 distinguishes this exit from the sign-in result 3 and from RESULT_CANCELED.
		setResult(4);
		finish();
	}

	/**
	 * Lets fragments pass data, such as a profile or token, along with the event into the flow.
	 */
	public void dispatchEventWithBundle(SignInDestination event, Bundle bundle) {
        flow.dispatch(event, bundle);
    }

	public void handleEvent(SignInDestination event) {
		// The two external-help events never reach the flow. Each opens a fixed web page in
		// another app through an ACTION_VIEW intent, and the step does not change.
		if (event == SignInOption.AVIOS_FORGOT_USERNAME_EVENT) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://www.avios.com/gb/en_gb/my-account/forgotten-my-username"));
			startActivity(intent);
		} else if (event == SignInOption.AVIOS_FORGOT_PASSWORD_EVENT) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://www.avios.com/gb/en_gb/my-account/forgotten-my-password"));
			startActivity(intent);
		} else {
			// All other events are dispatched with no bundle.
			flow.dispatch(event);
		}
	}

	private void addLoyaltyArgsAndShow(Bundle bundle, ProfileInfo profileInfo, CustLoyaltyRemark status, BaseIxtaBexFragment loyaltyFragment) {
		// Branches on the enum position of the remark. Ordinal 0 copies the club membership id and
		// the birth date, ordinal 1 copies only the membership id, and any other value adds
		// nothing.
		switch (status.ordinal()) {
			case 0:
				// The membership id comes from the customer's loyalty entry keyed by
				// FrequentFlyerProgram.AER_CLUB.
				bundle.putString("membershipId", profileInfo.getProfile().getCustomer().getCustLoyalties().get(FrequentFlyerProgram.AER_CLUB).getMembershipID());
				bundle.putString("dateOfBirth", profileInfo.getProfile().getCustomer().getBirthDate());
				break;
			case 1:
				bundle.putString("membershipId", profileInfo.getProfile().getCustomer().getCustLoyalties().get(FrequentFlyerProgram.AER_CLUB).getMembershipID());
				break;
			default:
				break;
		}
		// The caller's bundle is changed in place and then becomes the fragment's arguments.
		loyaltyFragment.setArguments(bundle);
		// Replaces the current screen rather than stacking the loyalty screen on top.
		replaceFragment(loyaltyFragment);
	}
}
