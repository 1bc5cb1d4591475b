/*
 * Carries a subclass's state across a configuration change. The framework calls
 * onRetainNonConfigurationInstance, which hands over whatever saveState returns. The new instance
 * must call initShelf before it reads getSavedState or isReady.
 */
package com.evvinia.lib.shelfapps;

import android.app.Activity;

import lib.shelf.common.state.SavedState;

/**
 * Base activity of the library: keeps the state that saveState returns across a configuration
 * change.
 */
@SuppressWarnings("WeakerAccess")
public class ShelfActivity extends Activity {

    /**
     * Stays null until initShelf runs, so isReady reports whether setup has happened.
     */
    protected Activity activity = null;
    private SavedState savedState = null;

    /**
     * Set up the activity reference and take the state kept by the previous instance, if any
     */
    protected void initShelf() {
        activity = this;
        // The framework hands the kept state on only until the first resume, so it is held here.
        if (savedState == null)
            savedState = (SavedState) getLastNonConfigurationInstance();
    }

    protected SavedState getSavedState() {
        return savedState;
    }

    /**
     * The state to keep across a configuration change; subclasses return a SavedState
     */
    public Object saveState() {
        // Returning null keeps nothing, so the next instance's getSavedState gives null.
        return null;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return saveState();
    }

    protected boolean isReady() {
        return activity != null;
    }
}
