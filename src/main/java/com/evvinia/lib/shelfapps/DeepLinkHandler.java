/*
 * An activity that takes the URI of its launching intent, starts a search when the URI asks for
 * one, and then closes itself. onCreate passes the intent to handleDeepLink, which checks the
 * scheme and sends URIs in the app's own scheme to handleSchemeLink and matching http or https
 * URIs to handleWebLink. Both handlers accept only the "search" command and pass its "query"
 * parameter to SearchLauncher.
 */
package com.evvinia.lib.shelfapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.evvinia.lib.centraldata.CentralConfig;
import com.evvinia.lib.utility.AppConfig;
import com.evvinia.lib.utility.Logger;
import com.evvinia.lib.utility.StringTrimUtils;

public class DeepLinkHandler extends Activity {

    private void handleDeepLink(Intent intent) throws IllegalArgumentException {
        Uri uri = intent.getData();
        if (uri == null)
            throw new IllegalArgumentException("Uri cannot be null");
        // A URI with no scheme makes this call throw, and onCreate logs that exception.
        String scheme = uri.getScheme().toLowerCase();
        Intent intentNew = null;
        if (getAppName().equals(scheme)) {
            intentNew = handleSchemeLink(uri);
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            String host = uri.getHost().toLowerCase();
            host = StringTrimUtils.removePrefix(host, "www.");
            host = StringTrimUtils.removeSuffix(host, ".com");
            if (!(host.equalsIgnoreCase(getAppName()) || host.equalsIgnoreCase(CentralConfig.getValue(0))))
                return;
            intentNew = handleWebLink(uri);
        }
        if (intentNew != null)
            startActivity(intentNew);
    }

    private String getAppName() {
        return AppConfig.appScheme.toLowerCase();
    }

    private Intent handleSchemeLink(Uri uri) {
        String command = uri.getHost().toLowerCase();
        Intent intent = null;
        switch (command) {
            case "search":
                String query = uri.getQueryParameter("query");
                Logger.log("deeplinks", "start applink search: " + query);
                startSearch(query);
                intent = null;
                break;
            default:
                Logger.log("deeplinks", "failed to match schema link: " + command);
                intent = null;
        }
        return intent;
    }

    private Intent handleWebLink(Uri uri) {
        // The path is trimmed, stripped of the app-scheme prefix, and trimmed again, so both
        // "/search/" and "/<scheme>/search" become "search".
        String path = StringTrimUtils.trimEdge(uri.getPath(), "/");
        path = StringTrimUtils.removePrefix(path, getAppName());
        path = StringTrimUtils.trimEdge(path, "/");
        Intent intent = null;
        switch (path) {
            case "search":
                String query = uri.getQueryParameter("query");
                Logger.log("deeplinks", "start weblink search: " + query);
                startSearch(query);
                intent = null;
                break;
            default:
                Logger.log("deeplinks", "failed to match web link: " + path);
                intent = null;
        }
        return intent;
    }

    private void startSearch(String query) {
        SearchLauncher.start(this, query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            handleDeepLink(getIntent());
        } catch (Exception e) {
            Logger.log("Deeplinks", "Invalid URI " + e.getMessage());
        } finally {
            // This runs in finally, so the activity closes even when handling throws.
            finish();
        }
    }

}
