package com.ixtabex.core.model;

/**
 * An info message kept in remote config as JSON: whether to show it, its title and its text.
 */
public class RemoteConfigData {

    private boolean visible;
    private String title;
    private String text;

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
