// Stand-in for PictureSelector 2.0.x's picker screen (com.luck.picture.lib.PictureSelectorActivity), built in
// code: lists the image files under the intent's "directory" extra, or else under the device's Pictures and DCIM
// folders and the app's own Pictures folder. A tap returns the chosen file (the app asks for single mode);
// with compression on, it is decoded, cropped to the asked aspect ratio when cropping is on, and saved as a
// JPEG in the app's cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_DIRECTORY = "directory";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    /**
     * Longest side of a compressed image.
     */
    private static final int MAX_SIDE = 1280;

    private final List<File> mImages = new ArrayList<>();
    private ListView mListView;

    /**
     * Lists files from a recursive folder scan, matched by file extension, instead of the
     * library's grid over the device's media store.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String directory = getIntent().getStringExtra(EXTRA_DIRECTORY);
        if (directory != null) {
            collect(new File(directory));
        } else {
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
        List<String> names = new ArrayList<>();
        for (File image : mImages) names.add(image.getName());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty);
        mListView = new ListView(this);
        mListView.setEmptyView(empty);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<File> chosen = new ArrayList<>();
                chosen.add(mImages.get(position));
                finishWith(chosen);
            }
        });
        setContentView(root);
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) collect(file);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".bmp") || name.endsWith(".gif")) mImages.add(file);
        }
    }

    private void finishWith(List<File> chosen) {
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            for (File file : chosen) {
                // Without compression each LocalMedia carries no path at all, whereas the
                // library's entries carry the original file path.
                result.add(new LocalMedia(compress ? compress(file) : null));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    private String compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("not an image: " + file);
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        // A fixed centred cut replaces the library's crop screen: a 1000×800 image at 1:1 gives
        // width min(1000, 800) = 800, height 800 and a left offset of 100.
        if (getIntent().getBooleanExtra(EXTRA_CROP, false) && aspectX > 0 && aspectY > 0) {
            // Largest centred area with the asked ratio.
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
            int height = Math.min(bitmap.getHeight(), width * aspectY / aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    width, height);
        }
        File out = File.createTempFile("picture_", ".jpg", getCacheDir());
        FileOutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            os.close();
        }
        return out.getPath();
    }
}
