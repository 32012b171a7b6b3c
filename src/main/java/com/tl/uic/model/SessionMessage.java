/*
 * The outer envelope for one session: a message version, a serial number and a Session. toJson
 * wraps that single session in a one-element "sessions" array.
 */
package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

public class SessionMessage implements UicMessage, Serializable {

    private static final long serialVersionUID = 7470897849248685953L;

    private Session session;

    private int serialNumber;

    private String messageVersion;

    @Override
    public final Boolean reset() {
        messageVersion = null;
        serialNumber = 0;

        // The session is reset before its reference is dropped; the null check lets reset run on a
        // message that has no session yet.
        if (session != null) {
            session.reset();
        }
        session = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("messageVersion", getMessageVersion());
            jsonObject.put("serialNumber", getSerialNumber());
            JSONArray jsonArray = new JSONArray();
            // With no session set, this throws; the exception is logged, and the object returned
            // holds only messageVersion and serialNumber, with no "sessions" key.
            jsonArray.put(getSession().toJson());
            jsonObject.put("sessions", jsonArray);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    public final String getMessageVersion() {
        return messageVersion;
    }

    public final int getSerialNumber() {
        return serialNumber;
    }

    public final Session getSession() {
        return session;
    }

    public final void setMessageVersion(final String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public final void setSerialNumber(final int sequenceNo) {
        this.serialNumber = sequenceNo;
    }

    public final void setSession(final Session session) {
        this.session = session;
    }
}
