/*
 * Checks that DocReaderActivity.openPdf hands a PDF to a viewer, and that WebViewActivity loads
 * its address. A PDF is opened both from a server URL, downloaded first, and from a file path on
 * the device. Either way, the test expects a chooser wrapping an ACTION_VIEW intent on a content
 * URI. viewed turns that URI back into the file under external storage and returns its bytes for
 * comparison with PDF. A file missing on the server shows the failure toast and starts nothing.
 * The web page gets a query parameter appended, and its pay variant ignores keys other than back.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalralia.rc.app.talentcard_fs.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.UploadUtils;

/** A14 and the common web page: a document opened from the server or the device, an address loaded in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPagesTest {
    /**
     * A minimal PDF body: it is uploaded to the server and written to the device, and must come
     * back byte for byte from the viewer's URI.
     */
    private static final byte[] PDF = "%PDF-1.4\n%talent card test\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The screen whose uploaded-document row is tapped. */
    private static Activity form() {
        // A bare Activity is enough as host: openPdf starts the chooser from it, and its shadow
        // records what was started.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits for the viewer chooser the form starts, and returns the PDF it hands over: the file behind its content URI. */
    private static byte[] viewed(Activity form) throws Exception {
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(form).getNextStartedActivity();
            if (chooser == null) Thread.sleep(50);
        }
        assertNotNull("no viewer was started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("com.jalralia.rc.app.talentcard_fs.provider", uri.getAuthority());
        // file_paths.xml: <external-path name="external" path="."/>
        assertTrue(uri.getPath().startsWith("/external/"));
        // Dropping the first 10 characters, "/external/", leaves the path relative to external
        // storage; for example "/external/Documents/contract.pdf" gives Documents/contract.pdf.
        return Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), uri.getPath().substring(10)).toPath());
    }

    @Test
    public void uploadedOrPickedDocumentOpensInTheViewer() throws Exception {
        // a PDF already uploaded: downloaded from the server first
        String url = UploadUtils.INSTANCE.uploadByteArrays(Collections.singletonList(PDF)).blockingFirst().get(0);
        Activity form = form();
        DocReaderActivity.Companion.openPdf(form, url);
        assertArrayEquals(PDF, viewed(form));
        // a PDF just picked on the device: opened from its path
        File picked = new File(Environment.getExternalStorageDirectory(), "Documents/contract.pdf");
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case.
        assertTrue(picked.getParentFile().mkdirs() || picked.getParentFile().isDirectory());
        Files.write(picked.toPath(), PDF);
        DocReaderActivity.Companion.openPdf(form, picked.getAbsolutePath());
        // getNextStartedActivity consumes each recorded start, so this second call on the same
        // form sees only the new chooser.
        assertArrayEquals(PDF, viewed(form));
    }

    @Test
    public void documentTheServerLacksShowsTheFailure() throws Exception {
        Activity form = form();
        DocReaderActivity.Companion.openPdf(form, Backend.start().baseUrl() + "files/missing.pdf");
        // The sleep comes first so the failing download has time to post its toast before the
        // looper is idled.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // Nothing was started: no chooser follows a failed download.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsTheAddressItIsGiven() {
        // the callers: Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.URL_KEY, url)
        String url = Backend.start().baseUrl() + "h5/notice";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(WebViewActivity.URL_KEY, url);
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the container's first child, and its shadow records the last URL passed
        // to it.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        // The screen appends terminalType=androidClient to the given address.
        assertEquals(url + "?terminalType=androidClient", shadowOf(web).getLastLoadedUrl());
        // the order list's pay page (ViewUtils.openPayWebView): a key other than back leaves it open
        Activity pay = Robolectric.buildActivity(WebViewActivity.class, new Intent(intent).putExtra(WebViewActivity.Companion.getIsPayUrlKey(), true)).setup().get();
        pay.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(pay.isFinishing());
    }
}
