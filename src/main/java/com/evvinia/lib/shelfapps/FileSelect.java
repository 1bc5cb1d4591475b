package com.evvinia.lib.shelfapps;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.evvinia.lib.utility.ShelfLog;
import com.evvinia.lib.utility.Utils_DateTime;
import com.evvinia.lib.utility.Utils_File;
import com.evvinia.lib.utility.Utils_UX;
import com.evvinia.lib.utility.Utils_Utility;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import lib.shelf.common.state.SavedState;

@SuppressWarnings("WeakerAccess")
public class FileSelect extends ShelfActivity implements SimpleCursorAdapter.ViewBinder, AdapterView.OnItemClickListener {

    /**
     * CursorAdapter needs a column named _id; here its value is the row's index into files, and
     * every view in a row is bound from this one column.
     */
    private static String ID_COLUMN = "_id";

    //Data Properties
    private boolean folderOnly = false;
    private String currentFolder = "";

    //UI properties
    protected ListView listView = null;
    protected TextView folderLabel = null;
    protected SimpleCursorAdapter adapter = null;

    //Data Access
    protected File[] files = new File[0];
    /**
     * Kept in step with files: row i holds the value i, so replacing one without the other makes
     * setViewValue and onItemClick read the wrong file.
     */
    protected MatrixCursor fileCursor = new MatrixCursor(new String[]{ID_COLUMN});

    /**
     * Finishing is posted to the UI thread and any exception is swallowed, so it can be called
     * from any thread without throwing.
     */
    private void finishActivity() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.finish();
                    } catch (Exception e) {
                        //nothing
                    }
                }
            });
        } catch (Exception e) {
            //nothing
        }
    }

    private void returnPath(String path) {
        Intent result = new Intent();
        result.setData(Uri.parse("file://" + path));
        result.putExtra("_title", path);
        setResult(RESULT_OK, result);
        finishActivity();
    }

    /**
     * Clear the data and remove the relationships
     */
    protected void clearCursor() {
        if (adapter == null)
            return;
        // changeCursor also closes the detached cursor; it runs on the UI thread because the list
        // is bound to this adapter.
        if (adapter.getCursor() != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.changeCursor(null);
                }
            });
    }

    /**
     * Bind the saved state or the intent data to the view
     */
    protected void bindView() {
        try {
            //Saved state
            SavedState savedState = getSavedState();
            // Saved state wins over the intent, so a recreated screen keeps the folder the user
            // had browsed to rather than the starting one.
            if (savedState != null) {
                restoreState(savedState);
            } else
                readIntentData();
            ShelfLog.i("SELECT FILE", "bind view: " + currentFolder);

            //Check and if empty, set default
            if (Utils_File.isEmpty(currentFolder))
                currentFolder = Utils_Utility.getDefaultFolder();

            //Adapter
            adapter = createAdapter();
            // The adapter is rebuilt on every bindView, which runs from both onCreate and
            // onResume; its cursor starts null and is filled by refreshFiles.
            adapter.setViewBinder(this);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(this);

            View view = findViewById(R.id.file_selector);
            // The view with id file_selector is shown only in folder-only mode.
            if (view != null)
                view.setVisibility(folderOnly ? View.VISIBLE : View.GONE);

            //Data retrieval
            refreshFiles();

        } catch (Exception e) {
            // Any failure here, including from restoring state, is only logged; the list may then
            // stay empty.
            ShelfLog.e("INIT SELECT FILE", e.getMessage());
        }
        ShelfLog.d("SELECT FILE", "ready");
    }

    /**
     * Initialize views
     */
    protected void initViews() {
        //Basic layout
        setContentView(R.layout.list_files);
        setTitle(Utils_UX.getString(this, R.string.app_name_select_file));

        //assign view variables
        listView = findViewById(android.R.id.list);
        folderLabel = findViewById(R.id.file_select_folder);
    }

    /**
     * Create the adapter
     */
    protected SimpleCursorAdapter createAdapter() {

        // All five views bind the same _id column, so SimpleCursorAdapter calls setViewValue once
        // per view with the same index, and that method decides what each view shows.
        return new SimpleCursorAdapter(this, R.layout.list_files_item, null,
                new String[]{ID_COLUMN, ID_COLUMN, ID_COLUMN, ID_COLUMN, ID_COLUMN},
                new int[]{
                        R.id.file_type_to_select,
                        R.id.folder_type_to_select,
                        R.id.file_name_to_select,
                        R.id.file_updated_to_select,
                        R.id.file_size_to_select
                }
        );
    }

    /**
     * Read the start values from the intent
     */
    protected void readIntentData() {
        Intent intent = getIntent();
        // Without extras, folderOnly is false and getStringExtra gives null for the folder.
        folderOnly = intent.getBooleanExtra("filter", false);
        currentFolder = intent.getStringExtra("_title");
        ShelfLog.d("SELECT FILE", "INIT DATA " + currentFolder + " , " + folderOnly);
    }

    /**
     * Move to the parent folder, if there is one
     */
    public boolean navigateUp() {
        // Trailing slashes are dropped first because folders entered by tap end with a separator.
        // Example: "/storage/emulated/0/" becomes "/storage/emulated/0", whose last '/' is at 17,
        // so the new folder is "/storage/emulated". "/sdcard" has its only '/' at 0, so nothing
        // moves and false is returned.
        String folder = Utils_File.trimEnd(currentFolder, "/");
        int index = folder.lastIndexOf('/');
        if (index > 1) {
            currentFolder = folder.substring(0, index);
            refreshFiles();
            return true;
        }
        // False lets onBackPressed fall through to the normal back behaviour.
        return false;
    }

    /**
     * List the files of the current folder
     */
    protected void refreshFiles() {
        //check
        if (adapter == null)
            return;
        //label
        folderLabel.setText(currentFolder);
        //clear
        clearCursor();
        // A fresh cursor is needed because the adapter closes the one it held when it is swapped
        // out.
        fileCursor = new MatrixCursor(new String[]{ID_COLUMN});
        files = new File[0];
        //file listing
        try {
            // listFiles returns null for a missing or unreadable folder; files then stays an empty
            // array rather than null.
            File[] filesStart = new File(currentFolder).listFiles();
            if (filesStart != null)
                files = filesStart;
        } catch (Exception e) {
            //nothing
        }
        // File.compareTo orders by full pathname, so entries sort by name with folders and files
        // mixed together.
        Arrays.sort(files);
        //cursor
        for (int i = 0; i < files.length; i++) {
            // Each row stores only i, the position in the sorted array.
            fileCursor.addRow(new Object[]{i});
        }
        //special
        if (files.length == 0 && (currentFolder.replace("/", "").toLowerCase()).endsWith("emulated")) {
            //Special case to allow navigation in emulated memory
            files = new File[1];
            // An emulated storage folder that lists as empty gets one entry for its "0" child.
            // Example: "/storage/emulated/" becomes "storageemulated", which ends with "emulated",
            // so the list shows a single entry named 0.
            files[0] = new File(currentFolder + "/0/");
            fileCursor.addRow(new Object[]{0});
        }
        //refresh
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Swapping in the new cursor closes the previous one and redraws the list.
                adapter.changeCursor(fileCursor);
            }
        });
    }

    /**
     * Used to restore the activity state
     *
     * @param savedState : the state to restore
     */
    protected void restoreState(SavedState savedState) {
        //<editor-fold desc="Parameters">
        //Local data
        folderOnly = (Boolean) savedState.values.get("folderOnly");
        // Both keys are written by saveState, and the casts match the types stored there.
        currentFolder = (String) savedState.values.get("currentFolder");
        //</editor-fold>
    }

    /**
     * Method called when the current folder is selected
     */
    @SuppressWarnings("UnusedParameters")
    public void folder_selected_clicked(View view) {
        // Returns the folder being shown, including its trailing separator when it was entered by
        // tap.
        returnPath(currentFolder);
    }

    @SuppressWarnings("UnusedParameters")
    public void folder_up_clicked(View view) {
        navigateUp();
    }

    /**
     * Allow the saving of the state
     */
    @Override
    public Object saveState() {
        try {
            ShelfLog.d("SELECT FILE", "SAVE DATA");
            //<editor-fold desc="Parameters">
            SavedState savedState = new SavedState();
            //Local data
            savedState.values.put("folderOnly", folderOnly);
            savedState.values.put("currentFolder", currentFolder);
            //</editor-fold>
            return savedState;
        } catch (Exception e) {
            ShelfLog.e("InstanceData", e.getMessage());
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        //custom
        if (navigateUp())
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The result defaults to cancelled, echoing the incoming intent, so leaving without a
        // choice reports RESULT_CANCELED; returnPath overrides it.
        setResult(RESULT_CANCELED, getIntent());

        //parts
        initViews();

        // initViews must run before bindView, which uses listView and folderLabel.
        initShelf();
        bindView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes files directly, relying on the row order set in refreshFiles. Folders
        // get a trailing separator.
        File selected = files[position];
        String path = selected.getAbsolutePath();
        // A tapped folder becomes the current one instead of being returned, even in folder-only
        // mode; folders are picked through folder_selected_clicked.
        if (selected.isDirectory()) {
            currentFolder = path + File.separator;
            refreshFiles();
            return;
        }
        //Return
        returnPath(path);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the cursor while paused; onResume then rebuilds the adapter and the listing.
        clearCursor();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        //Bind
        super.onResume();
        initShelf();
        bindView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isReady() {
        return super.isReady();
    }

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {

        //Update value
        try {
            //local check
            int index = cursor.getInt(cursor.getColumnIndex(ID_COLUMN));
            // The index read from _id points into files, which must be the same array the cursor
            // was built from.
            File file = files[index];
            //common
            view.setTag("" + index);
            //custom specials
            if (view.getId() == R.id.file_type_to_select) {
                //File Type
                view.setVisibility(file != null && !file.isDirectory() ?
                        View.VISIBLE :
                        View.GONE);
                return true;
            }
            // The folder icon shows for directories, and an index below zero is also treated as a
            // folder row.
            if (view.getId() == R.id.folder_type_to_select) {
                //Folder Type
                view.setVisibility(index < 0 || (file != null && file.isDirectory()) ?
                        View.VISIBLE :
                        View.GONE);
                return true;
            }
            // A null entry is shown as "...", and any '/' characters are removed from the shown
            // text.
            if (view.getId() == R.id.file_name_to_select) {
                //File Name
                String value = file != null ? file.getName() : "...";
                ((TextView) view).setText(Utils_File.stripChars(value, "/"));
                return true;
            }
            if (view.getId() == R.id.file_updated_to_select) {
                //File Time
                String value = file != null ?
                        Utils_DateTime.dateTimeFormat.format(new Date(file.lastModified())) :
                        "";
                ((TextView) view).setText(Utils_File.stripChars(value, "/"));
                view.setVisibility(file != null && !file.isDirectory() ?
                        View.VISIBLE :
                        View.GONE);
                return true;
            }
            // Size is whole kilobytes from integer division, so 2047 bytes shows "1Kb" and
            // anything under 1024 bytes shows "0Kb"; it is hidden for folders.
            if (view.getId() == R.id.file_size_to_select) {
                //File Size
                String value = file != null ? Math.round(file.length() / 1024L) + "Kb" : "";
                ((TextView) view).setText(Utils_File.stripChars(value, "/"));
                view.setVisibility(file != null && !file.isDirectory() ?
                        View.VISIBLE :
                        View.GONE);
                return true;
            }
        } catch (Exception e) {
            ShelfLog.e("SELECT FILE", "Error in SetViewValue: " + e.getMessage());
        }
        // False makes SimpleCursorAdapter fall back to its default binding, reached only after an
        // exception or for a view id not handled above.
        return false;
    }
}
