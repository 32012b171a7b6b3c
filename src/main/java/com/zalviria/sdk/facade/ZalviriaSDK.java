/*
 * Static facade that keeps SDK settings in static fields and forwards them to one SdkRegistry held
 * in sCoordinatorInit. Most setters record their value and also pass it on at once when a registry
 * exists. When no registry exists yet, initializeCoordinatorInit replays the stored values onto
 * the new one the first time an init or show call supplies an Activity. Calls that need a running
 * registry, such as sendEvent, sendTouches and finalizeStudy, return quietly while it is null.
 * Custom variables and the close-app dialog texts live only here and are read back through
 * getters.
 */
package com.zalviria.sdk.facade;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.coordinator.SdkRegistry;
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback;
import com.zalviria.sdk.log.LOG_LEVEL;

import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalviriaSDK {
    private static final String LOGTAG;
    private static ZalviriaSDKCallback sCallback;
    /**
     * Starts at SILENT and is reapplied to each new registry and on relaunch.
     */
    private static LOG_LEVEL sLogLevel = LOG_LEVEL.SILENT;
    private static SdkRegistry sCoordinatorInit;
    /**
     * Set by useExitSurvey and replayed onto new registries; relaunch from the exit survey resets
     * it to false.
     */
    private static boolean sExitSurvey;
    /**
     * Pending clear request raised by clearExpirationData; it stays true until a registry has run
     * the clear.
     */
    private static boolean shouldClearExpirationData;
    /**
     * The static block sets this to -1, which tells initializeCoordinatorInit that no icon was
     * chosen and nothing should be forwarded.
     */
    private static int sNotificationIconResource;
    private static IShowCustomInterceptCallback customInterceptCallback;
    /**
     * Written only while no registry exists, then handed to each new registry by
     * initializeCoordinatorInit.
     */
    private static boolean sBlockRecord;
    /**
     * Null until an add method or clearCustomVars creates it, so customVars() can return null
     * before then.
     */
    private static JSONObject customVars;
	private static String closeAppAlertMessageText;
	private static String closeAppButtonText;

    /**
     * Stores value under key and replaces any earlier value for that key; a JSONException is
     * caught and ignored, leaving that key unchanged.
     */
    public static void addCustomVar(String key, String value){
        if(customVars == null) customVars = new JSONObject();
        try {
            customVars.put(key, value);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Copies every entry of vars into customVars as a string, so {"age": 30} is stored as "30". A
     * null vars still creates the empty map, and an exception partway through keeps the entries
     * copied so far.
     */
    public static void addCustomVar(JSONObject vars) {
        if(customVars == null) customVars = new JSONObject();
        if(vars == null) return;
        try {

            Iterator<String> iterator = vars.keys();
            while (iterator.hasNext()) {
                String s = iterator.next();
                String value = "";
                if(vars.get(s) != null) {
                    value = String.valueOf(vars.get(s));
                }
                customVars.put(s, value);
            }

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Indicate no data will be recorded during this study in the current session.
     * @param block true to block recordings
     */
    public static void blockRecord(boolean block){
        // Without a registry the value is parked in sBlockRecord for later replay; with one it
        // goes straight to the registry, and sBlockRecord is left as it was.
        if(! isInstanceInitialized("blockRecord")) {
            sBlockRecord = block;
            return;
        }

        sCoordinatorInit.setBlockRecord(block);
    }

    /**
     * Replaces the map with an empty one rather than null, so customVars() returns an object
     * afterwards.
     */
    public static void clearCustomVars(){
        customVars = new JSONObject();
    }

    /**
     * remove expiration
     */
    public static void clearExpirationData(){
        if(!isValidApi()) return;

        // The flag is raised first so that a request made before any registry exists is replayed
        // by initializeCoordinatorInit; it is lowered once the registry has run the clear.
        shouldClearExpirationData = true;
        if( sCoordinatorInit != null && isValidApi()){
            sCoordinatorInit.clearExpirationData();
            shouldClearExpirationData = false;
        }
    }

    /**
     * Returns the held object itself, so changes made by a caller change the SDK's variables.
     */
    public static JSONObject customVars(){
        return customVars;
    }

    /**
     * Marks the app deactivated in SdkRegistry even when no dialog follows; the dialog appears
     * only when there is no registry or the registry reports canDeactivate.
     */
    public static void deactivateAppAfterStudy(Context context){
        SdkRegistry.setAppDeactivated(true);
    	if(sCoordinatorInit == null || sCoordinatorInit.canDeactivate()) {
    		deactivateAppAfterStudy(context, null, null);
    	}
    }


    /**
     * A null msg or button keeps the stored text, so the defaults from the static block apply
     * until replaced. Non-null values persist for later dialogs.
     */
    public static void deactivateAppAfterStudy(Context context, String msg, String button){
        SdkRegistry.setAppDeactivated(true);
    	if(sCoordinatorInit == null || sCoordinatorInit.canDeactivate()) {
    		if(msg != null) closeAppAlertMessageText = msg;
    		if(button != null) closeAppButtonText = button;
    		showAlertBeforeKillingApp(context);
    	}
    }

    public static void finalizeStudy(){
        if(!isValidApi()) return;
        if(!isInstanceInitialized("finalizeStudy")) return;

    	sCoordinatorInit.finalizeStudy();
    }

	public static String getCloseAppAlertMessageText(){
		return closeAppAlertMessageText;
	}

	public static String getCloseAppButtonText(){
		return closeAppButtonText;
	}

    /**
     * Reads defaultTag from the classpath resource zalviria.properties. Any failure, including a
     * missing resource, yields the empty string; a file without that key yields null.
     */
    private static String getDefaultTag(){
    	String tag = "";
    	try {
    		Properties p = new Properties();
    		p.load(ZalviriaSDK.class.getResourceAsStream("/zalviria.properties"));
			tag = p.getProperty("defaultTag");
		} catch (Exception e) {
			e.getMessage();
		}

    	return tag;
    }

    public static String getInfo(){
        return "Version: 4.16.3.1 Commit: e02115294c730981b51c21a1d206457bdc49743d";
    }

    /**
     * Init Activity
     * @param activity
     */
    public static void init(Activity activity) {
        // Falls back to the tag configured in zalviria.properties and then delegates to
        // init(Activity, String).
        String defaultTag = "";
        defaultTag = getDefaultTag();
        ZalviriaSDK.init(activity, defaultTag);
	}

    /**
     * Init Activity
     * @param activity
     */
    public static void init(Activity activity, String tag) {
        if(!isValidApi()) return;

    	// The registry must exist and have the Activity attached before the private init(String),
    	// which calls it without a null check.
    	initializeCoordinatorInit(activity);

        // Attach motion
        sCoordinatorInit.attachActivity(activity);
		// init starts with start(tag, true), whereas show(String) uses start(tag, false); that
		// flag is the only difference between the two paths.
		init(tag);
	}

    /**
     * Init Activity
     * @param activity
     */
    public static void init(Activity activity, String code, String webUrl, int displayType, JSONObject payload) {
        if(!isValidApi()) return;

        // Study code, web URL and payload are set before start, and start receives the code and
        // displayType in place of a tag.
        initializeCoordinatorInit(activity);

        sCoordinatorInit.setStudyCode(code);
        sCoordinatorInit.setWebUrl(webUrl);
        sCoordinatorInit.setPayload(payload);
        sCoordinatorInit.start(code, displayType);

    }

    private static void init(String tag) {
    	sCoordinatorInit.setTag(tag);
		sCoordinatorInit.start(tag, true);
    }

	/**
	 * Builds a new registry only when none exists or the current one reports isReleased, then
	 * replays every stored setting onto it. A live registry is reused unchanged, even when a
	 * different Activity is passed in.
	 */
	private static void initializeCoordinatorInit(Activity activity) {
		if(sCoordinatorInit == null || sCoordinatorInit.isReleased()) {
			sCoordinatorInit = new SdkRegistry(activity.getApplication());

			if(sNotificationIconResource != -1) {
		    	setIconResourceNotification(sNotificationIconResource);
		    }

		    // clearExpirationData now finds the registry and lowers the flag.
		    if(shouldClearExpirationData){
		    	clearExpirationData();
		    }

	    	setDebugLevel(sLogLevel);

	    	if(sExitSurvey){
	    		useExitSurvey();
	    	}

	    	if(sCallback != null){
	    		setCallback(sCallback);
	    	}

            if(customInterceptCallback != null) {
                sCoordinatorInit.setCustomInterceptCallback(customInterceptCallback);
            }

            sCoordinatorInit.setBlockRecord(sBlockRecord);
		}
	}

    /**
     * The result depends only on whether sCoordinatorInit is non-null.
     */
    private static boolean isInstanceInitialized(String actionName) {
    	boolean isInitialized = true;
    	if(sCoordinatorInit == null) {
    		isInitialized = false;
    	}
    	
    	return isInitialized;
    }

    /**
     * Returns true in every case, so each isValidApi guard lets the call through.
     */
    private static boolean isValidApi(){
        return true;
    }

    /**
     * Each type reapplies the log level and then replaces the registry with one from
     * SdkRegistry.create, bypassing initializeCoordinatorInit, so no other stored setting is
     * replayed. FROM_EXIT_SURVEY also clears sExitSurvey and leaves out pw1; FROM_NOTIFICATION
     * passes pw1. Both then start with the tag via show(tag), and any other type does nothing.
     */
    public static void relaunch(Context context, RelaunchType type, String tag, String studyCode, String webUrl, String pcode, String ptxt, String pw1){
        if(type == RelaunchType.FROM_EXIT_SURVEY){
    		setDebugLevel(sLogLevel);
	    	sExitSurvey = false;
    		sCoordinatorInit = SdkRegistry.create(context, studyCode, webUrl, pcode, ptxt);
    		show(tag);
    	}

        if(type == RelaunchType.FROM_NOTIFICATION){
    		setDebugLevel(sLogLevel);
    		sCoordinatorInit = SdkRegistry.create(context, studyCode, webUrl, pcode, ptxt, pw1);
    		show(tag);
    	}
    }

    public static void sendEvent(String category, String action, String label){
    	if(!isValidApi()) return;
    	if(!isInstanceInitialized("sendEvent")) return;
    	
    	// Arguments are forwarded unchanged; before init the event is dropped.
    	sCoordinatorInit.sendEvent(category, action, label);
    }

    /**
     * Send touches
     * @param event
     */
    public static void sendTouches(MotionEvent event){
    	if(!isValidApi()) return;
    	if(!isInstanceInitialized("sendTouches")) return;

    	sCoordinatorInit.sendTouches(event);
    }

    public static void setCallback(final ZalviriaSDKCallback callback) {
    	if(!isValidApi()) return;

    	// Kept so that a registry created later receives the callback in
    	// initializeCoordinatorInit.
    	sCallback = callback;
    	// If coordinator is already initialized.
    	if(sCoordinatorInit != null) {
    		sCoordinatorInit.setCallback(callback);		
    	}
    }

    public static void setDebugLevel(LOG_LEVEL level){
        if(!isValidApi()) return;

        sLogLevel = level;
        if( sCoordinatorInit != null) {
        	sCoordinatorInit.setLogLevel(level);
        }
    }

    /**
     * Sets the icon used in the notification bar
     * @param resource
     */
    public static void setIconResourceNotification(int resource) {
    	if(!isValidApi()) return;

    	// Kept for replay; setting -1 later makes initializeCoordinatorInit skip the icon.
    	sNotificationIconResource = resource;
    	if(sCoordinatorInit != null) {
    		sCoordinatorInit.setNotificationIcon(sNotificationIconResource);
    	}
    }

    public static void setShowCustomInterceptCallback(IShowCustomInterceptCallback showCustomInterceptCallback) {
        // Stored even without a registry, and applied when one is built.
        customInterceptCallback = showCustomInterceptCallback;

        if(sCoordinatorInit != null) {
            sCoordinatorInit.setCustomInterceptCallback(customInterceptCallback);
        }
    }

    private static void show(){
    	sCoordinatorInit.show();
    }

    /**
     * Show Activity on native view
     * @param activity
     */
    public static void show(Activity activity){
    	if(!isValidApi()) return;

    	// In case show was called without init();
    	initializeCoordinatorInit(activity);
    	sCoordinatorInit.attachActivity(activity);
    	// Unlike show(Activity, String), this calls the registry's show directly instead of
    	// starting by tag.
    	sCoordinatorInit.show();
    }

    /**
     * Show Activity on native view
     * @param activity
     * @param tag
     */
    public static void show(Activity activity, String tag){
	    if(!isValidApi()) return;

        // In case show was called without init();
        initializeCoordinatorInit(activity);
        sCoordinatorInit.attachActivity(activity);
        show(tag);
    }

    private static void show(String tag){
        sCoordinatorInit.start(tag, false);
    }

	private static void showAlertBeforeKillingApp(Context context) {
		// The texts are read at show time, so the latest values from deactivateAppAfterStudy are
		// used.
		AlertDialogHelper.show(context, getCloseAppAlertMessageText() , getCloseAppButtonText(), new CloseAppListener());
	}

	/**
     * Uses exit survey
     */
    public static void useExitSurvey(){
    	if(!isValidApi()) return;

    	// Kept for replay onto later registries; relaunch from the exit survey resets it.
    	sExitSurvey = true;
    	if(sCoordinatorInit != null){
    		sCoordinatorInit.setExitSurvey(true);
    	}
    }
    
    static{
		// The defaults set here apply until the matching setters change them, and the -1 icon
		// marks that no icon was chosen.
		LOGTAG = "ZalviriaSDK";
    	closeAppAlertMessageText = "Please go to the study email you received and tap on 'Start study' to begin. If you have already completed this study, you may uninstall the app.";
    	closeAppButtonText = "Ok";
		sCallback = null;
    	sExitSurvey = false;
    	sNotificationIconResource = -1;
    	shouldClearExpirationData = false;
    	sBlockRecord = false;
    }

	/**
	 * Relaunch type
	 */
    public enum RelaunchType {
    	/**
    	 * From exit survey
    	 */
        FROM_EXIT_SURVEY,
        /**
         * From notification
         */
        FROM_NOTIFICATION
    }
}
