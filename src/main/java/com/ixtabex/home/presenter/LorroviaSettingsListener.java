package com.ixtabex.home.presenter;

/**
 * Receives the enabled state of Lorrovia feedback.
 */
public interface LorroviaSettingsListener {
    void setLorroviaEnabled(boolean b);
}
