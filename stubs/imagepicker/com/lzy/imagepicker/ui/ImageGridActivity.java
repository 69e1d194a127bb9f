// Stand-in for ImagePicker's com.lzy.imagepicker.ui.ImageGridActivity: picks images with the system's picker (or the camera) and returns them as ImageItems.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Started for result; answers ImagePicker.RESULT_CODE_ITEMS with ImagePicker.EXTRA_RESULT_ITEMS (an
 * ArrayList of ImageItem whose paths are local files) and the extras it was started with, or
 * RESULT_CANCELED. The camera is offered only when ImagePicker shows it and a camera app exists.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1001;
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final String TAG = "ImagePicker";
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String camera = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (camera != null) cameraFile = new File(camera);
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.isMultiMode() && picker.getSelectLimit() > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent start = pick;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (picker.isShowCamera() && camera.resolveActivity(getPackageManager()) != null) {
            cameraFile = new File(picturesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(start, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ImagePicker picker = ImagePicker.getInstance();
            int limit = picker.isMultiMode() ? Math.max(1, picker.getSelectLimit()) : 1;
            try {
                for (Uri uri : picked(data)) {
                    if (items.size() == limit) break;
                    items.add(toItem(uri));
                }
                if (items.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                    ImageItem item = new ImageItem();
                    item.name = cameraFile.getName();
                    item.path = cameraFile.getAbsolutePath();
                    items.add(item);
                }
                if (picker.isCrop() && items.size() == 1) items.get(0).path = crop(items.get(0).path);
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "cannot read the picked image", e);
                items.clear();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            if (getIntent().getExtras() != null) result.putExtras(getIntent().getExtras());
            setResult(ImagePicker.RESULT_CODE_ITEMS, result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private static List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** a file Uri keeps its file; other content is copied into the app's cache */
    private ImageItem toItem(Uri uri) throws IOException {
        ImageItem item = new ImageItem();
        if ("file".equals(uri.getScheme())) {
            item.path = uri.getPath();
            item.name = new File(item.path).getName();
            return item;
        }
        item.name = displayName(uri);
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + item.name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no content at " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        item.path = file.getAbsolutePath();
        return item;
    }

    private String displayName(Uri uri) {
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return new File(c.getString(0)).getName();
        } catch (RuntimeException ignored) {
            // the provider has no display name
        }
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /** the middle of the image in the focus frame's shape, scaled to outPutX x outPutY */
    private String crop(String path) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return path;
        ImagePicker picker = ImagePicker.getInstance();
        float aspect = picker.getFocusWidth() / (float) picker.getFocusHeight();
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = Math.min(w, Math.round(h * aspect));
        int cropH = Math.min(h, Math.round(cropW / aspect));
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, picker.getOutPutX(), picker.getOutPutY(), true);
        File file = new File(new File(getCacheDir(), "imagepicker"), "crop_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + file);
        }
        return file.getAbsolutePath();
    }

    private File picturesDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }
}
