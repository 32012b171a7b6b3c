package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.StringUtils;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * Track the event when an Alert, Inline Msg, or Toast is shown to the user.  Private Info is sanitised
 */
public class ComponentMessageEvent extends AnalyticsEvent {

    /**
     * Messages longer than this are cut to 99 characters plus an ellipsis, 100 in total.
     */
    private static final int MAX_MESSAGE_LENGTH = 100;

    private static final Function1<String, CharSequence> messageSanitizer = StringUtils::maskEmailLocalPart;
    private static final Regex EMAIL_PATTERN = new Regex("[\\-_.a-zA-Z0-9]+@[a-zA-Z0-9][a-zA-Z0-9\\-.]*\\.([a-zA-Z]{2,4})");

    private final String screenName;
    private final String message;
    private final boolean hasPrivateInfo;
    private final String component;

    public ComponentMessageEvent(String screenName, String message, ComponentType component) {
        // The message is treated as possibly holding private info by default, so e-mail addresses
        // are masked.
        this(screenName, message, component, true);
    }

    public ComponentMessageEvent(String screenName, String message, ComponentType component, boolean hasPrivateInfo) {
        super(false);
        this.screenName = screenName;
        this.message = truncateMessage(hasPrivateInfo
                ? StringUtils.replaceRegexMatches(message, EMAIL_PATTERN, messageSanitizer)
                : message);
        // Throws if component is null.
        this.component = component.componentName;
        this.hasPrivateInfo = hasPrivateInfo;
    }

    /**
     * Runs after masking, so an e-mail address cut off at the limit is already masked.
     */
    private String truncateMessage(String message) {
        if (message != null && message.length() > MAX_MESSAGE_LENGTH) {
            return message.substring(0, MAX_MESSAGE_LENGTH - 1) + "\u2026";
        }

        return message;
    }

    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);
        // E-mail addresses were masked in the constructor when the message may hold private info
        String sanitisedMessage = this.message;

        AnalyticsParams.addErrorParams(screenName, sanitisedMessage, component, params);
    }

    public enum ComponentType {
        ALERT("Alert"),
        TOAST("Toast"),
        INLINE("Inline");

        /**
         * The label sent as the component parameter, for example "Alert".
         */
        protected String componentName;
        ComponentType(String componentName) {
            this.componentName = componentName;
        }
    }
}
