/*
 * Hosts the profile area as one activity whose screens are fragments, driven by a StateMachine
 * that maps a (current screen, event) pair to an action. onCreate picks the first screen from the
 * launching intent's request code. Later navigation arrives from fragments through
 * handleLinkEvent, handleEventWithParams and handleRequestCode, and each of these feeds events
 * into the machine. The system back key also becomes an event, so each pop runs through a
 * transition's back action, which calls the superclass back handling to remove the fragment. Exits
 * end the activity with setResult, sometimes with login or logout extras for the caller.
 */
package com.ixtabex.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.BundleCallback;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.utils.StateMachine;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.ExplanationFragment;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.forgot_details.view.ForgotDetailsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailFragment;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyaltyRemark;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.profile.view.FilterDateFragment;
import com.ixtabex.profile.view.ProfileAboutMeFragment;
import com.ixtabex.profile.view.ProfileAboutMeSettingsFragment;
import com.ixtabex.profile.view.ProfileAddCompanionFragment;
import com.ixtabex.profile.view.ProfileAdvancePassengerInfoFragment;
import com.ixtabex.profile.view.ProfileDashboardAerClubFragment;
import com.ixtabex.profile.view.ProfileDashboardBasicFragment;
import com.ixtabex.profile.view.ProfileDashboardFragment;
import com.ixtabex.profile.view.ProfileDashboardMigrateFragment;
import com.ixtabex.profile.view.ProfileMyTransactionsFragment;
import com.ixtabex.profile.view.ProfileTravelCompanionsFragment;
import com.ixtabex.signin.view.ProfileAerClubMigrationWithAviosFragment;
import com.ixtabex.signin.view.ProfileAerclubMigrateFragment;
import com.ixtabex.signin.view.ProfileAerclubMigrateLinkFragment;
import com.ixtabex.signin.view.ProfileAgeRestrictionDialogFragment;
import com.ixtabex.signin.view.ProfileDontLinkAviosMigrateDialogFragment;
import com.ixtabex.signin.view.ProfileRegisterAerClubDetailsFragment;
import com.ixtabex.signin.view.ProfileRegisterFragment;

import constants.TermsConstants;

public class ProfileActivity extends BaseIxtaBexActivity {

    /**
     * Request codes read from the launching intent's "requestCode" extra by routeByRequestCode and
     * passed to handleRequestCode; onPasswordVerified also reuses REQUEST_MIGRATE and
     * REQUEST_FORGOT_DETAILS as result codes.
     */
    public static final int REQUEST_DASHBOARD = 1;
    public static final int REQUEST_REGISTER = 2;
    public static final int REQUEST_SIGN_UP = 3;
    public static final int REQUEST_MIGRATE = 4;
    public static final int REQUEST_FORGOT_DETAILS = 5;

    /**
     * The single navigation machine, built in the instance initializer below; every screen change
     * and back press goes through it, and it starts in DASHBOARD whichever screen onCreate
     * actually shows.
     */
    private StateMachine flowController;
    public static final String FRAGMENT_CALLBACK_KEY = "PROFILE_FRAGMENT_CALLBACK";

    /**
     * Held while the details screen is open so its child screens can hand their results back
     * through backPressCallback; onAboutMeClosed clears it.
     */
    private ProfileAboutMeFragment aboutMeFragment;
    /**
     * Held while the companions list is open so onAddCompanionClosed can pass the edited companion
     * back to it; onTravelCompanionsClosed clears it.
     */
    private ProfileTravelCompanionsFragment travelCompanionsFragment;


    /**
     * Default back action: pops the top fragment through super.onBackPressed, which bypasses this
     * class's override and so dispatches no second back event. It must stay declared above the
     * initializer block, because field initializers and the block run in textual order and the
     * transitions capture its value at that moment; assigning a new callback later would not
     * change them.
     */
    private BundleCallback activityCallback = ProfileActivity.this::onBackCallback;

    /**
     * Back action for screens opened from the details screen: forwards their result bundle to the
     * details fragment while it is still held, then pops the top fragment.
     */
    private final BundleCallback backPressCallback = new BundleCallback() {
        @Override
        public void onResult(Bundle params) {
            if (aboutMeFragment != null) {
                aboutMeFragment.readBundle(params);
            }
            ProfileActivity.super.onBackPressed();
        }
    };

    // Navigation graph: (from screen, to screen, event, forward action[, back action])
    {
        // Several events appear in more than one row, e.g. CONTACT_US from six screens, so the
        // action that runs depends on the current screen; the DASHBOARD row for Event2.BACK_EVENT
        // is the one that ends the activity, reached when back is pressed on the dashboard itself.
        flowController = new StateMachine()
                .setInitialState(ProfileScreen.DASHBOARD)
                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.SIGN_UP, ProfileEvent.SIGN_UP, this::showRegisterFromSignUp, activityCallback)
                .addTransition(ProfileScreen.SIGN_UP, ProfileScreen.SIGN_UP, ProfileEvent.AGE_RESTRICTION_FAILED, this::showAgeRestrictionDialog)
                .addTransitionWithReverse(ProfileScreen.SIGN_UP, ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileEvent.SIGN_UP_CONTINUE, this::showRegisterAerClubDetails, activityCallback)
                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileEvent.SIGN_UP_CONTINUE, this::showRegisterAerClubDetails, activityCallback)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.MIGRATE, ProfileEvent.MIGRATE, this::onMigrateRestart, activityCallback)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.LINK_AVIOS_ACCOUNT, ProfileEvent.LINK_AVIOS_ACCOUNT, this::showAerclubMigrateLink, activityCallback)
                .addTransitionWithReverse(ProfileScreen.MIGRATE, ProfileScreen.LINK_AVIOS_ACCOUNT, ProfileEvent.LINK_AVIOS_ACCOUNT, this::showAerclubMigrateLink, activityCallback)

                .addTransition(ProfileScreen.DASHBOARD, ProfileScreen.MIGRATE, ProfileEvent.DONT_LINK_AVIOS_ACCOUNT, this::onDontLinkAviosFromDashboard)
                .addTransition(ProfileScreen.MIGRATE, ProfileScreen.MIGRATE, ProfileEvent.DONT_LINK_AVIOS_ACCOUNT, this::onDontLinkAviosFromMigrate)
                .addTransitionWithReverse(ProfileScreen.MIGRATE, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromMigrate, activityCallback)

                .addTransition(ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileScreen.VERIFICATION, ProfileEvent.PASSWORD_CONTINUE, this::onPasswordVerified)

                .addTransition(ProfileScreen.DASHBOARD, ProfileScreen.VERIFICATION, ProfileEvent.MIGRATE_SUCCESS, this::onMigrateSuccessFromDashboard)
                .addTransition(ProfileScreen.MIGRATE, ProfileScreen.VERIFICATION, ProfileEvent.MIGRATE_SUCCESS, this::onMigrateSuccessFromMigrate)
                .addTransition(ProfileScreen.LINK_AVIOS_ACCOUNT, ProfileScreen.VERIFICATION, ProfileEvent.MIGRATE_SUCCESS, this::onLinkAviosVerified)

                .addTransition(ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileScreen.SIGN_IN, ProfileEvent.SIGN_IN, this::finishWithLoginFromSignIn)

                .addTransitionWithReverse(ProfileScreen.SIGN_UP, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromSignUp, activityCallback)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.PRIVACY_POLICY, ProfileEvent.PRIVACY_POLICY, this::openPrivacyPolicyFromDashboard, activityCallback)
                .addTransitionWithReverse(ProfileScreen.MIGRATE, ProfileScreen.PRIVACY_POLICY, ProfileEvent.PRIVACY_POLICY, this::openPrivacyPolicyFromMigrate, activityCallback)
                .addTransitionWithReverse(ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileScreen.PRIVACY_POLICY, ProfileEvent.PRIVACY_POLICY, this::openPrivacyPolicyFromSignUp, activityCallback)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.AER_CLUB_TERMS, ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS, this::openTermsFromDashboard, activityCallback)
                .addTransitionWithReverse(ProfileScreen.MIGRATE, ProfileScreen.AER_CLUB_TERMS, ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS, this::openTermsFromMigrate, activityCallback)
                .addTransitionWithReverse(ProfileScreen.SIGN_UP_AERCLUB_PASSWORD, ProfileScreen.AER_CLUB_TERMS, ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS, this::openTermsFromSignUp, activityCallback)
                .addTransition(ProfileScreen.DASHBOARD, ProfileScreen.DONE, Event2.BACK_EVENT, this::finishWithResultOk)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.DETAILS, ProfileEvent.DETAILS, this::showAboutMe, this::onAboutMeClosed)
                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.COMPANIONS, ProfileEvent.COMPANIONS, this::showTravelCompanions, this::onTravelCompanionsClosed)
                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.TRANSACTIONS, ProfileEvent.TRANSACTIONS, this::showTransactions, activityCallback)
                .addTransitionWithReverse(ProfileScreen.TRANSACTIONS, ProfileScreen.FILTER_DATE, ProfileEvent.FILTER_DATE, this::showFilterDate, this::onFilterDateResult)

                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromDashboard, activityCallback)
                .addTransitionWithReverse(ProfileScreen.DASHBOARD, ProfileScreen.SETTINGS, ProfileEvent.SETTINGS, this::showSettings, activityCallback)

                .addTransitionWithReverse(ProfileScreen.DETAILS, ProfileScreen.ADVANCED_DETAILS, ProfileEvent.ADVANCED_INFO, this::showAdvancePassengerInfo, backPressCallback)
                .addTransitionWithReverse(ProfileScreen.DETAILS, ProfileScreen.CHANGE_NAME, ProfileEvent.CHANGE_NAME, this::showChangeName, backPressCallback)
                .addTransitionWithReverse(ProfileScreen.DETAILS, ProfileScreen.CHANGE_DATE_OF_BIRTH, ProfileEvent.CHANGE_DATE_OF_BIRTH, this::showChangeDateOfBirth, backPressCallback)
                .addTransitionWithReverse(ProfileScreen.CHANGE_NAME, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromChangeName, activityCallback)
                .addTransitionWithReverse(ProfileScreen.CHANGE_DATE_OF_BIRTH, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromChangeDob, activityCallback)
                .addTransitionWithReverse(ProfileScreen.DETAILS, ProfileScreen.CHANGE_EMAIL, ProfileEvent.CHANGE_EMAIL, this::showChangeEmail, backPressCallback)
                .addTransitionWithReverse(ProfileScreen.CHANGE_EMAIL, ProfileScreen.CONTACT_US, ProfileEvent.CONTACT_US, this::onContactUsFromChangeEmail, activityCallback)
                .addTransitionWithReverse(ProfileScreen.ADVANCED_DETAILS, ProfileScreen.REDRESS_NUMBER_WHAT_THIS_LINK, ProfileEvent.REDRESS_NUMBER_WHAT_THIS_LINK, this::showRedressNumberHelp, backPressCallback)

                .addTransitionWithReverse(ProfileScreen.COMPANIONS, ProfileScreen.EDIT_COMPANION, ProfileEvent.ADD_COMPANION, this::showAddCompanion, this::onAddCompanionClosed)
                .addTransitionWithReverse(ProfileScreen.EDIT_COMPANION, ProfileScreen.REDRESS_NUMBER_WHAT_THIS_LINK, ProfileEvent.REDRESS_NUMBER_WHAT_THIS_LINK, this::showRedressNumberHelpFromCompanion, activityCallback);
    }

    /**
     * Each CONTACT_US handler ignores its bundle and opens the same web page screen through
     * openContactUs.
     */
    private void onContactUsFromChangeEmail(Bundle params) {
        openContactUs();
    }

    /**
     * Explanation screen reached from passenger info; its back action is backPressCallback, so
     * closing it also passes its params on to the details fragment.
     */
    private void showRedressNumberHelp(Bundle params) {
        addFragment(ExplanationFragment.create(
                R.string.redress_screen_title,
                R.string.redress_help_title,
                R.string.redress_help_content,
                R.string.MyProfile_Redress_Number));
    }

    /**
     * The event bundle goes through unchanged as the new fragment's arguments.
     */
    private void showAddCompanion(Bundle params) {
        Fragment f = new ProfileAddCompanionFragment();
        f.setArguments(params);
        addFragment(f);
    }

    /**
     * Back action from the companion editor: hands its result bundle to the companions list before
     * popping, relying on travelCompanionsFragment having been set by showTravelCompanions when
     * COMPANIONS was entered.
     */
    private void onAddCompanionClosed(Bundle params) {
        travelCompanionsFragment.readBundle(params);
        super.onBackPressed();
    }

    /**
     * Same explanation content as showRedressNumberHelp, but its back action is the plain
     * activityCallback, so nothing is forwarded to the details fragment.
     */
    private void showRedressNumberHelpFromCompanion(Bundle params) {
        addFragment(ExplanationFragment.create(
                R.string.redress_screen_title,
                R.string.redress_help_title,
                R.string.redress_help_content,
                R.string.MyProfile_Redress_Number));
    }

    /**
     * Both rows show the same dialog over the current screen; the DASHBOARD row moves the machine
     * to MIGRATE, while the MIGRATE row keeps it there.
     */
    private void onDontLinkAviosFromDashboard(Bundle params) {
        showDontLinkAviosDialog();
    }

    private void onDontLinkAviosFromMigrate(Bundle params) {
        showDontLinkAviosDialog();
    }

    private void onContactUsFromMigrate(Bundle params) {
        openContactUs();
    }

    /**
     * Ends the registration flow: the caller gets REQUEST_FORGOT_DETAILS (5) as the result code
     * when a user is already authorized, otherwise REQUEST_MIGRATE (4).
     */
    private void onPasswordVerified(Bundle params) {
        setResult(AccountStorageUtils.isAuthorized() ? REQUEST_FORGOT_DETAILS : REQUEST_MIGRATE);
        finish();
    }

    /**
     * Result code 6 comes from both migrate-success rows, from DASHBOARD and from MIGRATE, while
     * the row from LINK_AVIOS_ACCOUNT finishes with 7 in onLinkAviosVerified.
     */
    private void onMigrateSuccessFromDashboard(Bundle params) {
        setResult(6);
        finish();
    }

    private void onMigrateSuccessFromMigrate(Bundle params) {
        setResult(6);
        finish();
    }

    /**
     * Opens the in-app web page screen; openPrivacyPolicy and openTermsAndConditions build the
     * same three-key bundle and differ only in the URL constant and the string resources.
     */
    private void openContactUs() {
        Bundle bundle = new Bundle();
        bundle.putString("webLink", TermsConstants.CONTACT_US_URL);
        bundle.putInt("title", R.string.setting_contact_aer_lingus);
        bundle.putInt("screenName", R.string.ContactUs);
        Fragment f = new TermsAndConditionsFragment();
        f.setArguments(bundle);
        addFragment(f);
    }

    private void showDontLinkAviosDialog() {
        new ProfileDontLinkAviosMigrateDialogFragment()
                .show(getSupportFragmentManager(), "ProfileDontLinkAviosMigrateDialogFragment");
    }

    private void showAerclubMigrateLink(Bundle params) {
        Fragment profileAerclubMigrateLinkFragment = new ProfileAerclubMigrateLinkFragment();
        profileAerclubMigrateLinkFragment.setArguments(params);
        addFragment(profileAerclubMigrateLinkFragment);
    }

    /**
     * Chooses the migration screen from the stored customer's tier: MIGRATED_NEW and
     * MIGRATED_EXISTING each get their own fragment with the matching loyalty remark, and any
     * other tier dispatches a back event instead of showing anything.
     */
    private void openMigrationFlow() {
        Customer customer = AccountStorageUtils.getCustomer();

        switch (ProfileUtils.getAerClubTier(customer)) {
            case MIGRATED_NEW:
                ProfileAerclubMigrateFragment fragment = new ProfileAerclubMigrateFragment();
                openMigrationFragment(customer, CustLoyaltyRemark.NEW, fragment);
                break;

            case MIGRATED_EXISTING:
                ProfileAerClubMigrationWithAviosFragment fragment2 = new ProfileAerClubMigrationWithAviosFragment();
                openMigrationFragment(customer, CustLoyaltyRemark.EXISTING, fragment2);
                break;

            default:
                // Goes through this class's override, so it is a back event: at launch the machine
                // is still in DASHBOARD and the event ends the activity with RESULT_OK, while
                // after a MIGRATE event it follows that row's back action instead.
                onBackPressed();
                break;
        }
    }

    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("webLink", TermsConstants.PRIVACY_POLICY_URL);
        bundle.putInt("title", R.string.setting_legal_privacy_policy);
        bundle.putInt("screenName", R.string.PrivacyPolicy);
        Fragment f = new TermsAndConditionsFragment();
        f.setArguments(bundle);
        addFragment(f);
    }

    /**
     * Asks the caller to start a login: RESULT_OK with the boolean extra "login" set to true.
     */
    private void finishWithLogin() {
        Intent intent = new Intent();
        intent.putExtra("login", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The bundle from the sign-up screen or the dashboard becomes this fragment's arguments.
     */
    private void showRegisterAerClubDetails(Bundle params) {
        Fragment fragment = new ProfileRegisterAerClubDetailsFragment();
        fragment.setArguments(params);
        addFragment(fragment);
    }

    private void showRegister() {
        addFragment(new ProfileRegisterFragment());
    }

    private void openTermsAndConditions() {
        Bundle bundle = new Bundle();
        bundle.putString("webLink", TermsConstants.AER_CLUB_TERMS_URL);
        bundle.putInt("title", R.string.terms_and_conditions);
        bundle.putInt("screenName", R.string.TermsAndConditions_AerClub);
        Fragment f = new TermsAndConditionsFragment();
        f.setArguments(bundle);
        addFragment(f);
    }

    /**
     * Fallback when no customer is stored: fetches all profiles asynchronously, then builds the
     * dashboard from the response.
     */
    private void loadProfilesFromServer() {
        IxtaBexResponseListener<ProfilesJson> callback = new IxtaBexResponseListener<ProfilesJson>() {
            @Override
            public void onSuccess(@Nullable ProfilesJson response) {
                // Analytics user properties are sent first, then the dashboard is built from the
                // customer extracted from the response.
                authAnalytics.sendAerClubUserProperties(AnalyticsTracker.from(ProfileActivity.this), false);
                showDashboard(ProfileUtils.getCustomerFromProfiles(response));
            }

            @Override
            public void onFailure(@Nullable ProfilesJson body, @NonNull ServiceError error) {
                // Finishes without setResult, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        };

        new LoyaltyService().getAllProfiles(this, callback);
    }

    /**
     * Picks the first screen from the "requestCode" intent extra, defaulting to REQUEST_DASHBOARD;
     * unknown values also land on the dashboard. The machine is left in DASHBOARD, so a
     * registration screen opened here is advanced by the DASHBOARD row for SIGN_UP_CONTINUE.
     */
    private void routeByRequestCode() {
        int requestCode = getIntent().getIntExtra("requestCode", REQUEST_DASHBOARD);
        switch (requestCode) {
            // REQUEST_REGISTER and REQUEST_SIGN_UP fall through to the same registration screen.
            case REQUEST_REGISTER:
            case REQUEST_SIGN_UP:
                showRegister();
                break;

            case REQUEST_MIGRATE:
                openMigrationFlow();
                break;

            case REQUEST_FORGOT_DETAILS:
                showForgotDetails();
                break;

            case REQUEST_DASHBOARD:
            default:
                showDashboardOrLoad();
                break;
        }
    }

    /**
     * Uses the locally stored customer when there is one; otherwise, e.g. on a first open with
     * nothing stored, no dashboard appears until loadProfilesFromServer succeeds.
     */
    private void showDashboardOrLoad() {
        Customer customer = AccountStorageUtils.getCustomer();
        if (customer != null) {
            showDashboard(customer);
        } else {
            loadProfilesFromServer();
        }
    }

    /**
     * Referenced through activityCallback; super is needed because this class's onBackPressed only
     * dispatches an event and would not remove the fragment.
     */
    private void onBackCallback(Bundle params) {
        super.onBackPressed();
    }

    /**
     * Dashboard variant by tier: BASIC and AER_CLUB have their own fragments, and every other
     * tier, including both migrated ones, gets the migrate dashboard.
     */
    private void showDashboard(Customer customer) {
        ProfileDashboardFragment dashboardFragment;

        switch (ProfileUtils.getAerClubTier(customer)) {
            case BASIC:
                dashboardFragment = new ProfileDashboardBasicFragment();
                break;

            case AER_CLUB:
                dashboardFragment = new ProfileDashboardAerClubFragment();
                break;

            default:
                dashboardFragment = new ProfileDashboardMigrateFragment();
                break;
        }

        openFragment(dashboardFragment);
    }

    private void showRegisterFromSignUp(Bundle params) {
        showRegister();
    }

    private void onLinkAviosVerified(Bundle params) {
        setResult(7);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        registerDialogVisibilityHandler();
        drawerLayout.setDrawerLockMode(1);

        // The first screen is chosen only after the superclass, toolbar and dialog handler setup
        // above.
        routeByRequestCode();
    }

    /**
     * A fresh bundle is filled by ProfileUtils with the customer's membership details for the
     * given remark, then set as the arguments before the fragment is added.
     */
    private void openMigrationFragment(
            Customer customer,
            CustLoyaltyRemark membership,
            BaseIxtaBexFragment migrateFragment) {

        Bundle params = new Bundle();

        ProfileUtils.putMembershipParams(customer, membership, params);

        migrateFragment.setArguments(params);

        addFragment(migrateFragment);
    }

    /**
     * Back never pops directly: it becomes BACK_EVENT, and the current screen's back action
     * decides whether to pop, forward a result or finish.
     */
    @Override
    public void onBackPressed() {
        flowController.dispatchEvent(Event2.BACK_EVENT);
    }

    private void finishWithLoginFromSignIn(Bundle params) {
        finishWithLogin();
    }

    private void onContactUsFromSignUp(Bundle params) {
        openContactUs();
    }

    private void openPrivacyPolicyFromDashboard(Bundle params) {
        openPrivacyPolicy();
    }

    private void openPrivacyPolicyFromMigrate(Bundle params) {
        openPrivacyPolicy();
    }

    private void openPrivacyPolicyFromSignUp(Bundle params) {
        openPrivacyPolicy();
    }

    private void openTermsFromDashboard(Bundle params) {
        openTermsAndConditions();
    }

    private void openTermsFromMigrate(Bundle params) {
        openTermsAndConditions();
    }

    private void openTermsFromSignUp(Bundle params) {
        openTermsAndConditions();
    }

    /**
     * Back on the dashboard: a plain RESULT_OK with no extras.
     */
    private void finishWithResultOk(Bundle params) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Shown as a dialog; its row keeps the machine in SIGN_UP.
     */
    private void showAgeRestrictionDialog(Bundle params) {
        new ProfileAgeRestrictionDialogFragment()
                .show(getSupportFragmentManager(), "ProfileAgeRestrictionDialogFragment");
    }

    /**
     * Keeps a reference so back actions from the child screens can reach it later.
     */
    private void showAboutMe(Bundle params) {
        aboutMeFragment = new ProfileAboutMeFragment();
        addFragment(aboutMeFragment);
    }

    /**
     * Drops the reference before popping, so backPressCallback's null check skips the details
     * fragment once its screen has closed.
     */
    private void onAboutMeClosed(Bundle params) {
        aboutMeFragment = null;
        super.onBackPressed();
    }

    private void showTravelCompanions(Bundle params) {
        travelCompanionsFragment = new ProfileTravelCompanionsFragment();
        addFragment(travelCompanionsFragment);
    }

    private void onTravelCompanionsClosed(Bundle params) {
        travelCompanionsFragment = null;
        super.onBackPressed();
    }

    private void showTransactions(Bundle params) {
        addFragment(new ProfileMyTransactionsFragment());
    }

    /**
     * Added on top of the transactions screen rather than replacing it, with its own back stack
     * entry and slide animations; commitAllowingStateLoss lets this run even after the activity's
     * state was saved, at the cost that the transaction may be lost on restore.
     */
    private void showFilterDate(Bundle params) {
        Fragment f = new FilterDateFragment();
        f.setArguments(params);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up_enter,
                        R.anim.fragment_slide_up_exit,
                        R.anim.fragment_slide_down_enter,
                        R.anim.fragment_slide_down_exit)
                .add(R.id.content_frame, f, "FilterDateFragment")
                .addToBackStack("FilterDateFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Pops the date filter first, then delivers the chosen filter with request code 0 to the
     * transactions screen found by the tag "ProfileMyTransactionsFragment".
     */
    private void onFilterDateResult(Bundle params) {
        activityCallback.onResult(params);
        BaseIxtaBexFragment fragment = (BaseIxtaBexFragment) getSupportFragmentManager().findFragmentByTag("ProfileMyTransactionsFragment");
        fragment.onFragmentResult(params, 0);
    }

    private void onContactUsFromDashboard(Bundle params) {
        openContactUs();
    }

    /**
     * Settings screen; its back action is the plain pop.
     */
    private void showSettings(Bundle params) {
        addFragment(new ProfileAboutMeSettingsFragment());
    }

    private void showAdvancePassengerInfo(Bundle params) {
        Fragment f = new ProfileAdvancePassengerInfoFragment();
        f.setArguments(params);
        addFragment(f);
    }

    private void onMigrateRestart(Bundle params) {
        openMigrationFlow();
    }

    /**
     * Name and date-of-birth editing share one fragment, selected by the screen-type string; the
     * event bundle is not passed on.
     */
    private void showChangeName(Bundle params) {
        Fragment addFragment = ChangePersonalDetailsFragment.Companion.getInstance("CHANGE_NAME_SCREEN_TYPE");

        addFragment(addFragment);
    }

    private void showChangeDateOfBirth(Bundle params) {
        Fragment addFragment = ChangePersonalDetailsFragment.Companion.getInstance("CHANGE_DATE_SCREEN_TYPE");

        addFragment(addFragment);
    }

    private void onContactUsFromChangeName(Bundle params) {
        openContactUs();
    }

    private void onContactUsFromChangeDob(Bundle params) {
        openContactUs();
    }

    private void showChangeEmail(Bundle params) {
        addFragment(new ChangeEmailFragment());
    }

    /**
     * Public exit, unlike the private ones: RESULT_OK with the boolean extra "logoutWithDeleting"
     * set to true.
     */
    public void finishWithLogoutAndDelete() {
        Intent intent = new Intent();
        intent.putExtra("logoutWithDeleting", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Uses openFragment, like the dashboard, where the inner screens use addFragment.
     */
    public void showForgotDetails() {
        openFragment(new ForgotDetailsFragment());
    }

    /**
     * Only REQUEST_SIGN_UP and REQUEST_MIGRATE become events; any other code is ignored.
     */
    public void handleRequestCode(int requestCode) {
        if (requestCode == REQUEST_SIGN_UP) {
            flowController.dispatchEvent(ProfileEvent.SIGN_UP);
        } else if (requestCode == REQUEST_MIGRATE) {
            flowController.dispatchEvent(ProfileEvent.MIGRATE);
        }
    }

    /**
     * Four link events open an external page through ACTION_VIEW and leave the machine's screen
     * unchanged; every other event goes to the machine without a bundle.
     */
    public void handleLinkEvent(Event2 linkEvent) {
        if (linkEvent == ProfileEvent.AER_CLUB) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(TermsConstants.AER_CLUB_URL));
            startActivity(intent);
        } else if (linkEvent == ProfileEvent.AER_CREDIT_CARD) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://creditcard.airline.example"));
            startActivity(intent);
        } else if (linkEvent == ProfileEvent.AVIOS_FORGOT_USERNAME_EVENT) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.avios.com/gb/en_gb/my-account/forgotten-my-username"));
            startActivity(intent);
        } else if (linkEvent == ProfileEvent.AVIOS_FORGOT_PASSWORD_EVENT) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.avios.com/gb/en_gb/my-account/forgotten-my-password"));
            startActivity(intent);
        } else {
            flowController.dispatchEvent(linkEvent);
        }
    }

    /**
     * Works like the fallback in handleLinkEvent, but the bundle reaches the matched action as its
     * params, e.g. becoming the fragment arguments in showAddCompanion.
     */
    public void handleEventWithParams(Event2 event, Bundle params) {
        flowController.dispatchEventWithBundle(event, params);
    }
}
