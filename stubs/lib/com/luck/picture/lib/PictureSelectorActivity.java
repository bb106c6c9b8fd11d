// Stand-in for PictureSelector's gallery (not served by any registry): lists the pictures in the
// app's external Pictures folder (Context.getExternalFilesDir(DIRECTORY_PICTURES)) together with
// the ones passed in as already picked, lets the user tick between minSelectNum and maxSelectNum
// of them, and on "完成" returns them as LocalMedia (with compress(true) each file is its own
// compressed copy).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.luck.picture.lib.PictureSelectionModel.*;

/**
 * Shows file names in a plain checkbox list, whereas the library shows a thumbnail grid of the
 * device's pictures read through the media store.
 */
public class PictureSelectorActivity extends Activity {
    private final List<String> paths = new ArrayList<>();
    private ListView list;
    private Button done;
    private int max, min;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (in.getIntExtra(THEME, 0) != 0) setTheme(in.getIntExtra(THEME, 0));
        super.onCreate(savedInstanceState);
        max = in.getIntExtra(MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE ? in.getIntExtra(MAX, 9) : 1;
        min = in.getIntExtra(MIN, 0);
        String types = in.getBooleanExtra(GIF, false) ? "jpe?g|png|webp|bmp|gif" : "jpe?g|png|webp|bmp";
        List<LocalMedia> picked = (List<LocalMedia>) in.getSerializableExtra(SELECTED);
        if (picked != null) {
            for (LocalMedia m : picked) {
                if (m.getPath() != null && new File(m.getPath()).isFile()) paths.add(m.getPath());
            }
        }
        int pickedCount = paths.size();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(" + types + ")")
                        && !paths.contains(f.getPath())) paths.add(f.getPath());
            }
        }
        List<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < pickedCount && i < max; i++) list.setItemChecked(i, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.isItemChecked(position) && list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                count();
            }
        });
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPicks();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        count();
    }

    private void count() {
        int n = list.getCheckedItemCount();
        done.setText("完成(" + n + "/" + max + ")");
        done.setEnabled(n >= min);
    }

    private void finishWithPicks() {
        boolean compress = getIntent().getBooleanExtra(COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (!checked.get(i)) continue;
            result.add(new LocalMedia(paths.get(i), compress ? paths.get(i) : null));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.RESULT, result));
        finish();
    }
}
