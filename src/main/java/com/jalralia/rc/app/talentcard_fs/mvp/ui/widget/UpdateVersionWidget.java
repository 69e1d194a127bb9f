/*
 * Checks the server for a newer app build, asks the user to update, downloads the APK to external
 * storage and hands it to the system installer. checkUpdataVersion is the entry point: when the
 * reply marks the build as not current, it stores the download URL in downloadFile and shows the
 * prompt. Confirming asks for storage permission, registers a progress listener keyed by that URL,
 * deletes any old APK (which also sets installDir) and starts the download. Progress drives both a
 * notification and a progress dialog. Once the body is written, both are closed after a short
 * delay, and the file is installed only if its signatures match the running app.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.jessyan.armscomponent.commonsdk.utils.ParameterSignHelper;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.po.UpdateInfoPo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.VersionUpdataVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.utils.PermissionUtil;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * <b>项目名</b> TalentCard_fs<br>
 * <b>包名</b> com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;<br>
 * <b>描述</b> 更新app版本的组件
 */
public class UpdateVersionWidget {

    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    private IRepositoryManager iRepositoryManager;

    private RxErrorHandler mErrorHandler;
    /**
     * Time of the last progress update that was shown, used to throttle updates to one per two
     * seconds. Being static, it is shared by every instance.
     */
    private static long mExitTime;

    /**
     * Download URL taken from the version reply. It is also the key the progress listener is
     * registered under, so it must be set before the prompt is confirmed.
     */
    private String downloadFile = "";

    /**
     * These match the platform's DialogInterface button ids, which the shared click listener
     * compares against.
     */
    private final static int    BUTTON_POSITIVE = -1;// button上面指定字段的常量，不要改变他的值
    private final static int    BUTTON_NEGATIVE = -2;
    private final static int    BUTTON_NEUTRAL  = -3;
    /**
     * Notification id used both to post progress and to cancel it.
     */
    public static final  int    NOTIFYID        = 998;
    private      DialogDownload mDialogDownload;
    private      NotificationDownload mNotificationDownload;
    /**
     * Set by removeOldApk from a bare path with no scheme. It is read back through
     * getFilePathByUri on devices below API 23.
     */
    private Uri installDir;
    /**
     * Together with destFileName and the external storage root, this gives the single file that is
     * deleted, written and installed.
     */
    private String destFileDir = "/Download/";
    private String destFileName = "zubei.apk";

    /**
     * The application context must be this framework's App, because the repository manager and
     * error handler come from its component.
     */
    public UpdateVersionWidget(Context context) {
        this.mContext = context;
        AppComponent appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        this.iRepositoryManager = appComponent.repositoryManager();
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    /**
     * 有更新的提示框
     * @param context
     * @param po
     */
    @SuppressLint("SetTextI18n")
    private void UpdatePrompter(Context context, final UpdateInfoPo po) {
        // A prompt cannot be shown on an Activity that is closing, so nothing is shown then.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // 更新内容
        String info = String.format("最新版本：%1$s\n\n更新内容\n%2$s", po.versionName, po.updateContent);
        // 对话框样式
        AlertDialog alert = new AlertDialog.Builder(context).create();
        // The title is the app's label resource followed by the update suffix.
        alert.setTitle(context.getString(context.getApplicationInfo().labelRes) + "应用更新");
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        float mDensity = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setMovementMethod(new ScrollingMovementMethod());
        view.setVerticalScrollBarEnabled(true);
        view.setTextSize(14);
        // Scales dp to pixels. For example, at density 3.0 the text is capped at 750 px tall and
        // scrolls beyond that, with 75 px side padding and 45 px top padding.
        view.setMaxHeight((int) (250 * mDensity));
        alert.setView(view, (int) (25 * mDensity), (int) (15 * mDensity), (int) (25 * mDensity), 0); // 设置左右内边距
        // 点击事件
        DialogInterface.OnClickListener listener = (dialog, which) -> onUpdateConfirmed(context, dialog, which);
        // A forced update offers only the confirm button, and the dialog cannot be cancelled.
        // Otherwise "later" is added, and "ignore" appears only when isIgnorable is set.
        if (po.isForce) {
            view.setText("您需要更新应用才能继续使用\n\n" + info);
            alert.setButton(BUTTON_POSITIVE, "立即更新", listener);
        } else {
            view.setText(info);
            alert.setButton(BUTTON_POSITIVE, "立即更新", listener);
            alert.setButton(BUTTON_NEGATIVE, "以后再说", listener);
            if (po.isIgnorable) alert.setButton(BUTTON_NEUTRAL, "忽略该版", listener);
        }
        alert.show();
    }
    private void onUpdateConfirmed(Context context, DialogInterface dialog, int which) {
        // Every button shares one listener, so only the positive button starts the download, and
        // any other choice just closes the dialog.
        if (!(which == BUTTON_POSITIVE)) return;
        // The context is cast to Activity for RxPermissions, so this path needs an Activity. On a
        // grant, the listener is registered first, then the old file is removed, then the download
        // starts.
        PermissionUtil.requestStoragePermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request permission success, do something.
                ProgressManager.getInstance().addResponseListener(downloadFile, getDownloadListener());// 监听下载进度
                // This must run before downloadFile(), because it also sets installDir, which
                // installAPK reads.
                removeOldApk();
                downloadFile();
            }
            @Override
            public void onRequestPermissionFailure() {
                //request permission failed
                UiUtils.makeText(context, "Request permissons failure");
            }
        }, new RxPermissions((Activity) context), mErrorHandler);
    }
    @NonNull
    private ProgressListener getDownloadListener() {
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The notification and dialog are created lazily on the first progress event, so
                // neither appears before bytes arrive.
                if (mNotificationDownload == null)
                    mNotificationDownload = new NotificationDownload(mContext, NOTIFYID);
                if (mDialogDownload == null) mDialogDownload = new DialogDownload(mContext);
                // Updates fall through only when more than 2000 ms have passed since the last
                // shown one.
                if (System.currentTimeMillis() - mExitTime > 2 * 1000) {
                    LogUtils.e(TAG, progressInfo.getCurrentbytes() + "");
                    int progress = 0;
                    // The percentage stays 0 when either size is unknown or zero. For example,
                    // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. The multiplication is
                    // done in long, so large files do not overflow.
                    if (progressInfo.getCurrentbytes() > 0 && progressInfo.getContentLength() > 0)
                        progress= (int) (progressInfo.getCurrentbytes() * 100
                                                / progressInfo.getContentLength());
                    // 更新进度
                    mNotificationDownload.onProgress(progress);
                    mDialogDownload.onProgress(progress);
                    // Stamping the time here makes the next update wait another two seconds.
                    mExitTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onError(long id, Exception e) {
                e.printStackTrace();
                // On a download error, both progress views are closed so that no progress bar is
                // left on screen.
                if (mNotificationDownload != null) mNotificationDownload.onFinish();
                if (mDialogDownload != null) mDialogDownload.onFinish();//下载失败取消进度条
                UiUtils.snackbarText("下载失败");
            }
        };
    }
    private void downloadFile() {
        // The body is written to disk on the io scheduler in doOnNext, before the switch to the
        // main thread, so the file is complete by the time onNext runs.
        iRepositoryManager.obtainRetrofitService(CommonService.class).downloadFile(downloadFile)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::saveDownloadedBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Waits 1.5 s on the main thread before closing the progress views and
                        // starting the install.
                        Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                                    @Override
                                    public void onNext(@NonNull Long o) {
                                        LogUtils.e(TAG, "下载完成");
                                        if (mNotificationDownload != null)
                                            mNotificationDownload.onFinish();
                                        if (mDialogDownload != null)
                                            mDialogDownload.onFinish();
                                        // The dialog reference is cleared so that a later download
                                        // builds a new dialog. The notification object is kept and
                                        // only cancelled.
                                        mDialogDownload = null;
                                        installAPK(mContext, installDir);
                                    }
                                });
                    }
                });
    }
    /**
     * Write failures are caught here rather than thrown, so the chain still reaches onNext.
     * installAPK then decides from the file's presence and signature.
     */
    private void saveDownloadedBody(ResponseBody body) throws Exception {
        try {
            boolean flag = writeResponseBodyToDisk(body);
            if (!flag) UiUtils.snackbarText("下载链接无效");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the path for a URI with no scheme or a file scheme. For a content URI, it reads the
     * first row's DATA column. It returns null for a null URI, for other schemes, or when no row
     * or column is found.
     */
    private static String getFilePathByUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) data = uri.getPath();
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            /*content://开头的uri*/
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) data = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return data;
    }
    /**
     * Looks up the MIME type from the extension, so "zubei.apk" gives the lookup "apk".
     */
    private String getMIMEType(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1, so the whole lowercased name is treated as the
        // extension.
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    /**
     * Returns true only when the archive parses, declares this app's package name, and has a
     * signature array equal to the installed app's. Any exception gives false.
     */
    private static boolean hasSameSigner(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) return false;
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }
    private void installAPK(Context context, Uri uri) {
        // Below API 23, the path is recovered from installDir. From API 23 up, it is rebuilt from
        // the same directory and file name.
        if (Build.VERSION.SDK_INT < 23) {
            // A missing path or a signer mismatch ends the flow with the failure message and no
            // install.
            String path = getFilePathByUri(context, uri);
            if (path == null || !hasSameSigner(context, new File(path))) {
                UiUtils.snackbarText("下载失败");
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("application/vnd.android.package-archive");
            // The data and type are set again on the next line together, because setDataAndType is
            // what keeps both.
            intent.setData(Uri.fromFile(new File(getFilePathByUri(context, uri))));
            intent.setDataAndType(Uri.fromFile(new File(getFilePathByUri(context, uri))), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtils.startActivity(intent);
        } else{
            // From API 23 up, nothing happens when the file is absent.
            File file = new File(Environment.getExternalStorageDirectory()+ File.separator + destFileDir + destFileName);
            if (file.exists()){
                if (!hasSameSigner(context, file)) {
                    UiUtils.snackbarText("下载失败");
                    return;
                }
                openFile(file,context);
            }
        }
    }

    /**
     * Opens the file with ACTION_VIEW in a new task. If no app handles the intent, a toast is
     * shown instead of crashing.
     */
    private void openFile(File file, Context context){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);

        // From Android N, the file goes out as a content URI through this app's FileProvider
        // authority (package name plus ".provider"), with read permission granted to the receiver,
        // and the type is taken from the resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider授权：android7.0以上版本
            Uri uri = FileProvider.getUriForFile( context, context.getApplicationContext().getPackageName() + ".provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,context.getContentResolver().getType(uri));
        } else {
            // Before N, a file URI is used, with its type taken from the extension.
            intent.setDataAndType(Uri.fromFile(file),getMIMEType(file));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes only a regular file at the download path, leaving a directory there untouched. It
     * records that path in installDir either way.
     */
    private void removeOldApk() {
        final File file = new File(Environment.getExternalStorageDirectory()+ File.separator + destFileDir + destFileName);
        // The path has no scheme, so getFilePathByUri later returns it unchanged through getPath.
        installDir = Uri.parse(file.getPath());
        if (file.exists() && file.isFile()) {
            boolean result = file.delete();
            if (result)  LogUtils.e(TAG, "存储器内存在老APK，进行删除操作; 旧app存储路径 ="+file.getPath());
            else  LogUtils.e(TAG, "不存在旧APK文件");
        }
    }

    /**
     * Returns true once the whole stream has been copied and flushed. It returns false if the
     * directory cannot be made or any IOException occurs, including one thrown while closing the
     * streams.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator +destFileDir) ;
            // The directory is created only when it is missing, and failing to create it aborts
            // the write.
            if (!dir.exists() && !dir.mkdirs()){
                UiUtils.snackbarText("创建下载路径失败");
                return false;
            }
            File futureStudioIconFile = new File(dir, destFileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                // Copies in 2 KB chunks until read returns -1, overwriting any file already at
                // that path.
                byte[] fileReader = new byte[2 * 1024];
                long fileSizeDownloaded = 0;
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) break;
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed even after a failed copy. A null check covers a failure
                // that happens before either stream was opened.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Posts the current version code with the method name, signed for the common domain. The reply
     * is handled on the main thread.
     */
    public void checkUpdataVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "getAppVersion");
        params.put("versionCode", String.valueOf(DeviceUtils.getVersionCode(mContext)));
        iRepositoryManager.obtainRetrofitService(CommonService.class)
                .executePost(ApiConfiguration.Domain.COMMON_DOMAIN, ParameterSignHelper.buildCommonParameter(ApiConfiguration.Domain.COMMON_DOMAIN,params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            VersionUpdataVo vo = FastJsonUtils.INSTANCE.parseObject2(value.string(), VersionUpdataVo.class);
                            // A reply counts only when both the code is 200 and the success flag
                            // is set. Otherwise, the server's message is shown.
                            if (vo.getCode() == 200 && vo.isSuccess()) {
                                // isIsNew being false means an update exists. When it is true, the
                                // method does nothing.
                                if (!vo.getData().isIsNew()) {
                                    // Stored in the field so that the progress listener key and
                                    // the download request use this same URL.
                                    downloadFile = vo.getData().getObject().getAppUrl();
                                    UpdateInfoPo updateInfoPo = new UpdateInfoPo();
                                    // Every update built here is marked forced, so the prompt
                                    // shows only the confirm button.
                                    updateInfoPo.isForce = true;
                                    updateInfoPo.updateContent = vo.getData().getObject().getContent();
                                    updateInfoPo.versionCode = Integer.parseInt(vo.getData().getObject().getVersionCode());
                                    updateInfoPo.versionName = vo.getData().getObject().getVersionName();
                                    updateInfoPo.url = downloadFile;
                                    UpdatePrompter(mContext, updateInfoPo);
                                }
                            } else {
                                UiUtils.snackbarText(vo.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse errors, including a non-numeric version code, are only logged.
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
    }

    /**
     * A horizontal 0–100 progress dialog. With a context that is not a live Activity, no dialog is
     * made and both methods do nothing.
     */
    private  class DialogDownload {
        private Context mContext;
        private ProgressDialog mDialog;
        private DialogDownload(Context context) {
            this.mContext = context;
            if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) return;
            mDialog = new ProgressDialog(mContext);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//进度条样式
            mDialog.setMessage("正在更新应用 - " + mContext.getString(context.getApplicationInfo().labelRes));
            mDialog.setIndeterminate(false);
            mDialog.setCancelable(false);
            // The maximum is 100 because the listener passes whole percentages.
            mDialog.setMax(100);
            mDialog.show();
        }
        private void onProgress(int progress) {
            if (mDialog != null) mDialog.setProgress(progress);
        }
        private void onFinish() {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }
    /**
     * An ongoing notification with a 0–100 progress bar, posted under the given id and replaced on
     * each update.
     */
    private static class NotificationDownload {
        private Context             mContext;
        private int                 mNotifyId;
        private NotificationManager mNotifyManager;
        private NotificationCompat.Builder mBuilder;
        private NotificationDownload(Context context, int id) {
            this.mContext = context;
            this.mNotifyId = id;
            mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mBuilder == null) {
                String ticker = "正在更新应用 - " + mContext.getString(mContext.getApplicationInfo().labelRes);
                mBuilder = new NotificationCompat.Builder(mContext);
                mBuilder.setOngoing(true)
                        .setAutoCancel(false)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setSmallIcon(mContext.getApplicationInfo().icon)
                        .setTicker(ticker)
                        .setContentTitle(ticker);
            }
            // Posts immediately at 0%, so the first notice uses maximum priority with the default
            // vibration.
            onProgress(0);
        }
        private void onProgress(int progress) {
            if (mBuilder == null) return;
            // Once progress is above zero, the priority drops and the defaults are cleared, so
            // later updates do not vibrate again.
            if (progress > 0) {
                mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                mBuilder.setDefaults(0);
            }
            mBuilder.setProgress(100, progress, false);
            mNotifyManager.notify(mNotifyId, mBuilder.build());
        }
        private void onFinish() {
            // Removes the notification by id. Calling this when nothing was posted does no harm.
            mNotifyManager.cancel(mNotifyId);
        }
    }
}
