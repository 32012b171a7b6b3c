/*
 * Drives the support action bar and toolbar of a BaseIxtaBexActivity on behalf of one fragment. It
 * handles title, subtitle, up arrow, background, status bar and drawer, and whether menu actions
 * are shown. Showing or hiding actions sets a flag in the owned ActionsVisibilityController and
 * then invalidates the options menu. When the menu is prepared again,
 * updateActionsVisibilityAccordingCurrentState applies that flag using the ids from
 * getVisibleActions. Subclasses choose their actions and menu resource by overriding
 * getVisibleActions and getCustomLayout.
 */
package com.ixtabex.core.controller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

import ui.compat.ThemedResources;

public class ActionBarController {

    /**
     * Id given to the toolbar's title TextView so that the title can later be found with
     * findViewById.
     */
    private static final int TITLE_IDENTIFIER = R.id.action_bar_title;

    protected final BaseIxtaBexActivity activity;
    protected final Fragment baseIxtaBexFragment;
    /**
     * Holds this controller, so that when the menu is rebuilt it can ask for the overridden
     * getVisibleActions.
     */
    private final ActionsVisibilityController actionsVisibilityController = new ActionsVisibilityController(this);


    public ActionBarController(@NonNull final BaseIxtaBexActivity baseIxtaBexActivity, @NonNull final Fragment baseIxtaBexFragment) {
        this.activity = baseIxtaBexActivity;
        this.baseIxtaBexFragment = baseIxtaBexFragment;
    }

    private void invalidateOptionsMenu(final Activity baseIxtaBexActivity) {
        baseIxtaBexActivity.invalidateOptionsMenu();
    }

    /**
     * Does nothing once a view already has the title id, so only the first title that is matched
     * gets tagged.
     */
    private void markTitleView(final String title) {
        View titleView = activity.findViewById(TITLE_IDENTIFIER);
        if (titleView == null) {
            final ArrayList<View> outViews = new ArrayList<>();
            // If no toolbar view exists, findViewById returns null and the resulting exception is
            // caught and logged like any other failure.
            try {
                // Find the toolbar's title TextView by its text and give it the title id
                activity.findViewById(R.id.toolbar).findViewsWithText(outViews, title, View.FIND_VIEWS_WITH_TEXT);
                for (View view : outViews) {
                    if (view instanceof TextView) {
                        CharSequence textViewText = ((TextView) view).getText();
                        if (textViewText.equals(title)) {
                            view.setId(TITLE_IDENTIFIER);
                            // Only the first TextView whose text exactly equals the title gets the
                            // id.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        }
    }

    public void disableDrawer() {
        activity.disableDrawer();
    }

    public void enableDrawer() {
        activity.enableDrawer();
    }

    public void hideActionBar() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    public void hideActions() {
        // The flag is set before the menu is invalidated, so the rebuilt menu sees the hidden
        // state.
        actionsVisibilityController.hideActionItems(activity);
        updateActionMenuItems();
    }

    public void hideStatusBar() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
    }

    public void hideToolbarLine() {
        if (activity.getToolbar() != null) {
            activity.getToolbar().setBackgroundColor(activity.getResources().getColor(R.color.palette_white));
        }
    }


    /**
     * Returns true only for the home (up) item, after treating it as a back press. Any other item
     * returns false so that other handlers can act on it.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    public void setHomeAsUpIndicator(final Integer id) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(id);
        }
    }

    public void setTitle(final int title) {
        setTitle(activity.getResources().getString(title));
    }

    public void showActionBar() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }

    public void showActions() {
        actionsVisibilityController.showActionItems(activity);
        updateActionMenuItems();
    }

    public void showStatusBar() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    public void showToolbarLine() {
        if (activity.getToolbar() != null) {
            activity.getToolbar().setBackground(ThemedResources.getDrawable(activity, R.drawable.toolbar_background));
        }
    }

    public void updateActionMenuItems() {
        invalidateOptionsMenu(activity);
    }

    /**
     * By default no actions are listed, so when actions are visible updateMenu still hides every
     * item.
     */
    public int[] getVisibleActions() {
        return new int[] {};
    }

    /**
     * Default menu resource, which subclasses replace with their own.
     */
    public int getCustomLayout() {
        return R.menu.empty_menu;
    }

    public void updateActionsVisibilityAccordingCurrentState(final Menu menu) {
        actionsVisibilityController.updateMenu(menu);
    }

    /**
     * Tries the support action bar, then the platform action bar, then the activity title, and
     * stops at the first one present.
     */
    public void setTitle(final String title) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setTitle(title);
        } else {
            activity.setTitle(title);
        }
        // Runs after the text has been set, because markTitleView searches the toolbar for views
        // showing exactly this title.
        markTitleView(title);
    }

    public void setSubtitle(final String subtitle) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * Shows the action bar with this controller's actions, e.g. after the title and subtitle were
     * set.
     */
    public void show() {
        showActionBar();
        showActions();
    }

    public void showHomeAsUp() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showTitle() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    public void setBackground(final Drawable background) {
        if (activity.getToolbar() != null) {
            activity.getToolbar().setBackground(background);
        }
    }

    /**
     * Puts the default toolbar background back after a screen coloured it.
     */
    public void resetBackground() {
        showToolbarLine();
    }

    /**
     * Back to the default action bar: shown, default background, no subtitle, menu rebuilt.
     */
    public void reset() {
        showActionBar();
        resetBackground();
        setSubtitle(null);
        updateActionMenuItems();
    }

    /**
     * Rebuilds the menu so the visible actions follow the current state.
     */
    public void update() {
        updateActionMenuItems();
    }

    /**
     * Full set-up for a screen opened on top of another: shown bar with the up arrow and the title,
     * default background and this controller's actions.
     */
    public void setupActionBar() {
        showActionBar();
        showHomeAsUp();
        showTitle();
        resetBackground();
        showActions();
    }

    /**
     * Title back to the application's name.
     */
    public void setDefaultTitle() {
        setTitle(R.string.app_name);
    }

}
