/*
 * Exercises FileSelect on a temporary folder holding a.txt, b.txt and sub. Each test passes the
 * start folder in the _title extra and folder-only mode in the filter extra. Taps go through the
 * list's item-click path, the shown folder is read from the file_select_folder label, and results
 * come from the Robolectric shadow. The tests cover returning a file, returning the current
 * folder, moving down, up and back, and keeping the folder across recreation.
 */
package com.evvinia.lib.shelfapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.lib.utility.Utils_Utility;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FileSelectTest {

    /**
     * Gives each test a new empty folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private String root;

    @Before
    public void makeFolder() throws Exception {
        // Listed sorted: a.txt, b.txt, sub
        temp.newFile("b.txt");
        temp.newFolder("sub");
        temp.newFile("a.txt");
        // The root has no trailing separator, whereas an entered subfolder is shown with one, as
        // the later tests expect.
        root = temp.getRoot().getAbsolutePath();
    }

    private ActivityController<FileSelect> start(String folder, boolean folderOnly) {
        // filter is always set, so each test states which mode it wants.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("filter", folderOnly);
        // Leaving out _title makes FileSelect open its default folder, as the folder-only test
        // checks.
        if (folder != null)
            intent.putExtra("_title", folder);
        // setup takes the activity through create, start and resume before any assertion runs.
        return Robolectric.buildActivity(FileSelect.class, intent).setup();
    }

    private void tap(Activity activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        // getView builds a fresh row to pass as the clicked view, and the position doubles as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private String folder(Activity activity) {
        return ((TextView) activity.findViewById(R.id.file_select_folder)).getText().toString();
    }

    @Test
    public void tappingAFileReturnsIt() {
        FileSelect activity = start(root, false).get();
        // Outside folder-only mode, the control that returns the current folder is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.file_selector).getVisibility());
        // The list has three rows, the two files and the subfolder, with no parent entry.
        assertEquals(3, ((ListView) activity.findViewById(android.R.id.list)).getCount());

        // Row 0 is a.txt because the listing is sorted.
        tap(activity, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String picked = root + File.separator + "a.txt";
        // The result carries the chosen path twice: as a file URI in the data and as a plain path
        // in _title.
        assertEquals("file://" + picked, shadow.getResultIntent().getDataString());
        assertEquals(picked, shadow.getResultIntent().getStringExtra("_title"));
    }

    @Test
    public void folderOnlyModeReturnsTheCurrentFolderDefaultingToExternalStorage() {
        // Passing a null folder leaves out _title, so the default folder is shown.
        FileSelect activity = start(null, true).get();
        String folder = Utils_Utility.getDefaultFolder();
        assertEquals(folder, folder(activity));
        View selector = activity.findViewById(R.id.file_selector);
        assertEquals(View.VISIBLE, selector.getVisibility());

        // Clicking the selector returns the shown folder in _title.
        selector.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(folder, shadowOf(activity).getResultIntent().getStringExtra("_title"));
    }

    @Test
    public void entersAFolderAndGoesUpWithUpAndBackThenLeavesCancelled() {
        FileSelect activity = start(root, false).get();
        // An entered folder is shown with a trailing separator, unlike the root that was passed
        // in.
        String sub = root + File.separator + "sub" + File.separator;

        // Row 2 is the folder sub.
        tap(activity, 2);
        assertEquals(sub, folder(activity));
        // Going up from sub shows exactly the root string, without a trailing separator.
        activity.findViewById(R.id.folder_up).performClick();
        assertEquals(root, folder(activity));

        tap(activity, 2);
        // Back inside a subfolder goes up instead of leaving.
        activity.onBackPressed();
        assertEquals(root, folder(activity));
        assertFalse(activity.isFinishing());

        // Back keeps going up until the top, then leaves without a choice.
        for (int i = 0; i < 20 && !activity.isFinishing(); i++)
            activity.onBackPressed();
        // The loop stops after 20 presses, so the activity must have reached the top and finished
        // within that many.
        assertTrue(activity.isFinishing());
        // Leaving by back sets RESULT_CANCELED, with no chosen path.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void keepsTheFolderAcrossRecreation() {
        // Folder-only mode is used here so the test can check that the selector is still visible
        // after recreation.
        ActivityController<FileSelect> controller = start(root, true);
        tap(controller.get(), 2);

        // The intent still names the root, so the subfolder can only come back through state kept
        // across recreation.
        controller.recreate();

        FileSelect activity = controller.get();
        assertEquals(root + File.separator + "sub" + File.separator, folder(activity));
        // Folder-only mode, which comes from the intent extra, still applies to the new instance.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.file_selector).getVisibility());
    }
}
