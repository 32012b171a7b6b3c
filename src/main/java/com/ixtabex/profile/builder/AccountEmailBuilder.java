/*
 * Builds outgoing account emails as SendEmailRequest objects: one telling the recipient their
 * username and one carrying a verification link for an EmailStep. Both builders fill the same
 * request shape: a UTC ISO-8601 creation time, a fixed language, and a header whose sender and
 * contact name are constants and whose reply-to and only recipient are both the target address.
 * They differ only in source, subject and HTML body.
 */
package com.ixtabex.profile.builder;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.model.EmailContent;
import com.ixtabex.network.model.HeaderEmail;
import com.ixtabex.network.model.SendEmailRequest;
import com.ixtabex.search.model.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class AccountEmailBuilder {

    private static final String FROM_ADDRESS = "account@airline.example";
    private static final String CONTACT_NAME = "Example Airline";
    private static final String LANGUAGE = "EN";

    private static final String ACTIVATION_PREFIX_HTML = "<html><body><p>To activate your account, please follow the link on your mobile device </p>";
    private static final String USERNAME_TEMPLATE = "<html><body><p>Dear Guest,<br> Your username is \"%s\"<br>If you did not request to retrieve your username, please delete this email.<br>The Example Airline Team</p></body></html>";


    /**
     * String.format puts userName into the template's single %s as it is, and the source header is
     * an empty string rather than an EmailStep value.
     */
    public static SendEmailRequest buildUsernameEmail(@NonNull String toEmail, @NonNull String userName) {
        SendEmailRequest sendEmailRequest = new SendEmailRequest();
        sendEmailRequest.setCreateDateTime(DateUtils.currentUtcIso8601());
        sendEmailRequest.setLanguage(LANGUAGE);

        HeaderEmail header = new HeaderEmail();
        header.setFromAddress(FROM_ADDRESS);
        header.setSource("");
        header.setSubject("Your Username");
        header.getContactName().add(CONTACT_NAME);
        header.setReplyTo(toEmail);
        header.getTos().add(toEmail);

        EmailContent content = new EmailContent(String.format(USERNAME_TEMPLATE, userName));

        sendEmailRequest.setContent(content);
        sendEmailRequest.setHeader(header);
        return sendEmailRequest;
    }


    /**
     * Differs from buildUsernameEmail only in taking source and subject from emailStep and in the
     * body, a link built from the step's key and the token.
     */
    public static SendEmailRequest buildVerificationEmail(@NonNull String toEmail,@NonNull EmailStep emailStep, @NonNull String token) {
        SendEmailRequest sendEmailRequest = new SendEmailRequest();
        sendEmailRequest.setCreateDateTime(DateUtils.currentUtcIso8601());
        sendEmailRequest.setLanguage(LANGUAGE);

        HeaderEmail header = new HeaderEmail();
        header.setFromAddress(FROM_ADDRESS);
        header.setSource(EmailStep.getSource(emailStep));
        header.setSubject(EmailStep.getSubject(emailStep));
        header.getContactName().add(CONTACT_NAME);
        header.setReplyTo(toEmail);
        header.getTos().add(toEmail);

        EmailContent content = new EmailContent(createVerifyEmailContentString(emailStep, token));

        sendEmailRequest.setContent(content);
        sendEmailRequest.setHeader(header);
        return sendEmailRequest;
    }

    private static String createVerifyEmailContentString(EmailStep emailStep, String token) {
        String link;
        try {
            // URLEncoder writes spaces as '+' (form style), and the replace turns them into %20. A
            // literal '+' is already encoded as %2B, so only spaces change: "a b+c" becomes
            // "a+b%2Bc", then "a%20b%2Bc".
            String encodedToken = URLEncoder.encode(token, "UTF-8").replaceAll("\\+", "%20");
            // EMAIL_URL gets two arguments in order: the step key ("token" for VERIFY_ACCOUNT),
            // then the encoded token. Locale.ENGLISH keeps formatting independent of the device
            // locale.
            link = String.format(Locale.ENGLISH, Constants.EMAIL_URL, EmailStep.getKey(emailStep), encodedToken);
        } catch (UnsupportedEncodingException e) {
            LogUtils2.logException(e);
            link = null;
        }
        // The same link string is both the href and the visible text, and the trailing tags close
        // those opened by ACTIVATION_PREFIX_HTML.
        return ACTIVATION_PREFIX_HTML + "<a href=" + link + ">" + link + "</a>" + "</body></html>";
    }

    /**
     * Reads verifyNewEmail.html in one read into a buffer sized by available(). It returns an
     * empty string when nothing is read or when opening or reading throws, and it logs the
     * IOException.
     */
    public static String loadVerifyEmailTemplate(AssetManager assets) {
        String text = "";
        try (InputStream is = assets.open("verifyNewEmail.html");){
            int size = is.available();
            byte[] buffer = new byte[size];
            int read = is.read(buffer);
            if (read > 0) {
                text = new String(buffer);
            }
        } catch (IOException e) {
            LogUtils2.logException(e);
        }

        return text;
    }

    /**
     * Each step supplies the header source, the subject and the key placed into the verification
     * URL.
     */
    public enum EmailStep {

        VERIFY_ACCOUNT("Verify Token", "Welcome to Example Airline", "token");

        private final String source;
        private final String subject;
        private final String key;

        EmailStep(String source, String subject, String key) {
            this.source = source;
            this.subject = subject;
            this.key = key;
        }

        /**
         * Get email link key
         *
         * @param emailStep the enum email step
         * @return email key
         */
        static String getKey(EmailStep emailStep) {
            return emailStep.key;

        }

        /**
         * Get email source
         *
         * @param emailStep the enum email step
         * @return email source
         */
        static String getSource(EmailStep emailStep) {
            return emailStep.source;
        }

        /**
         * Get email subject
         *
         * @param emailStep the enum email step
         * @return email subject
         */
        static String getSubject(EmailStep emailStep) {
            return emailStep.subject;
        }

    }

}
