/*
 * Drives DeepLinkHandler through Robolectric. The open helper resolves a browsable VIEW link
 * against the manifest, asserts that the handler is the match, and starts it with that intent.
 * Search links on the app scheme, on the central site under the app's path, or on the app's own
 * domain must start a web search with the decoded query. Any other link, or a missing one, starts
 * nothing, and in every case the handler finishes.
 */
package com.evvinia.lib.shelfapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /**
     * Resolves the link through the manifest as a browser would, then starts the activity found.
     */
    private Activity open(String link) {
        // With CATEGORY_BROWSABLE, only filters a browser could reach are matched; an unrouted
        // link makes resolveActivity return null and fails on the next line.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(DeepLinkHandler.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(DeepLinkHandler.class, intent).setup().get();
    }

    private void assertSearched(Activity activity, String query) {
        // getNextStartedActivity removes the intent it returns, so each started search is read
        // once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        assertEquals(query, started.getStringExtra(SearchManager.QUERY));
        // The handler finishes itself after starting the search.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void schemeLinkStartsASearch() {
        // The plus sign in red+shoes decodes to a space in the query.
        assertSearched(open("shelfapps://search?query=red+shoes"), "red shoes");
    }

    @Test
    public void webLinksOnTheCentralSiteAndTheAppsSiteStartASearch() {
        // On the central site, the app's name is the first path segment, and a trailing slash
        // after search is accepted.
        assertSearched(open("https://www.evvinia.com/shelfapps/search/?query=lamp"), "lamp");
        // The app's own domain matches over plain http as well, with no www and no trailing slash.
        assertSearched(open("http://shelfapps.com/search?query=desk"), "desk");
    }

    @Test
    public void otherLinksAndMissingDataStartNothing() {
        // The first two links still resolve to the handler through the manifest but name browse or
        // open instead of search. The last two are built directly, since no filter routes them:
        // one has a foreign host and one has no data at all.
        Activity[] activities = {
                open("https://www.evvinia.com/shelfapps/browse?query=lamp"),
                open("shelfapps://open?query=lamp"),
                Robolectric.buildActivity(DeepLinkHandler.class,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.com/search?query=lamp"))).setup().get(),
                Robolectric.buildActivity(DeepLinkHandler.class, new Intent(Intent.ACTION_VIEW)).setup().get()
        };
        for (Activity activity : activities) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Even when nothing is started, the handler still finishes.
            assertTrue(activity.isFinishing());
        }
    }
}
