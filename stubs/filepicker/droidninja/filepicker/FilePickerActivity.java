// Stand-in for FilePicker's picker screen: opens the system's ACTION_OPEN_DOCUMENT and answers the chosen documents (after the preselected ones) as "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class FilePickerActivity extends Activity {
    public static final String SELECTED_DOCS = "SELECTED_DOCS";
    public static final String EXTRA_MAX_COUNT = "filepicker.MAX_COUNT";
    public static final String EXTRA_EXTENSIONS = "filepicker.EXTENSIONS";
    public static final String EXTRA_THEME = "filepicker.THEME";
    private static final int REQUEST_OPEN_DOCUMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Set<String> mimeTypes = new LinkedHashSet<>();
        String[] extensions = getIntent().getStringArrayExtra(EXTRA_EXTENSIONS);
        if (extensions != null) {
            for (String ext : extensions) {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
                if (mime != null) {
                    mimeTypes.add(mime);
                }
            }
        }
        // Unlike the library, which lists the device's documents in its own screen, the choice is
        // handed to the system document picker.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            intent.setType(mimeTypes.iterator().next());
        } else {
            intent.setType("*/*");
            if (!mimeTypes.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        startActivityForResult(intent, REQUEST_OPEN_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_OPEN_DOCUMENT) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        ArrayList<Uri> preselected = getIntent().getParcelableArrayListExtra(SELECTED_DOCS);
        ArrayList<Uri> docs = new ArrayList<>(preselected == null ? new ArrayList<Uri>() : preselected);
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(docs, clip.getItemAt(i).getUri(), max);
            }
        } else {
            add(docs, data.getData(), max);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECTED_DOCS, docs));
        finish();
    }

    private void add(ArrayList<Uri> docs, Uri uri, int max) {
        // The system picker cannot be capped, so picks past the maximum are dropped silently here,
        // whereas the library's own list stops the user at the maximum while choosing.
        if (uri == null || docs.contains(uri) || docs.size() >= max) {
            return;
        }
        try {
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
            // a provider that grants no lasting permission is read while the grant lasts
        }
        docs.add(uri);
    }
}
