/*
 * Builds its screen in code. On creation it reads every gallery image path, newest first, into
 * mPaths and lists the file names with check boxes. The OK button collects the checked rows and
 * returns them unless they exceed the remaining allowance.
 */
package com.mimemex.commonviomi.api.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the phone's gallery: extras "image_count" (already chosen) and
 * "image_max_count" (the limit); the result's "image" is the chosen files' paths.
 */
public class ImageLoadActivity extends Activity {
    /**
     * Row i of the list is always the path at index i, since the names are built from this list in
     * the same order.
     */
    private final ArrayList<String> mPaths = new ArrayList<>();
    private ListView mListView;
    private int mLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The remaining allowance, e.g. a maximum of 9 with 3 already chosen leaves 6; the
        // defaults are 9 and 0.
        mLeft = getIntent().getIntExtra("image_max_count", 9) - getIntent().getIntExtra("image_count", 0);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty instead of failing, and try-with-resources
            // closes the cursor.
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : mPaths) {
            names.add(new File(path).getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithChoice());
        // A height of 0 with weight 1 lets the list take all the space above the button.
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void finishWithChoice() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mPaths.size(); i++) {
            if (checked.get(i)) {
                chosen.add(mPaths.get(i));
            }
        }
        // Over the limit, the screen stays open with a toast so the user can uncheck rows; e.g. 7
        // checked with 6 left is refused.
        if (chosen.size() > mLeft) {
            Toast.makeText(this, "最多还能选择" + mLeft + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("image", chosen));
        finish();
    }
}
