package com.ixtabex.shopping.model.fixed;

/**
 * A message of a service response: its code, its text, and the message key of its detail.
 */
public class Message {

    private String code;
    private String msg;
    private Detail detail;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
