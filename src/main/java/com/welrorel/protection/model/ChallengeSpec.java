package com.welrorel.protection.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The solution to a challenge question: the question and the proof computed for it.
 */
public final class ChallengeSpec {
    private final String question;
    private final String proof;

    public ChallengeSpec(String question, String proof) {
        this.question = question;
        this.proof = proof;
    }

    public final String getQuestion() {
        return question;
    }

    public final String getProof() {
        return proof;
    }

    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("question", question).put("proof", proof);
    }
}
