/*
 * Builds a web-search intent that carries the query as the SearchManager.QUERY extra, and starts
 * it from the caller's activity.
 */
package com.evvinia.lib.shelfapps;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;

/**
 * Starts a search; the library has no search screen, so the query goes to the device's web search.
 */
public class SearchLauncher {
    public static void start(Activity activity, String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        // Throws ActivityNotFoundException when no installed app handles ACTION_WEB_SEARCH.
        activity.startActivity(intent);
    }
}
