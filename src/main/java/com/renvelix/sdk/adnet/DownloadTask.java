/*
 * Downloads an APK in the background into the app's private files directory and then launches the
 * system installer for it. doInBackground takes the file name from the last URL segment and reuses
 * an existing file when it already reaches the server's reported size. Otherwise it deletes that
 * file and streams the body to disk. onPostExecute then marks the task finished, notifies the
 * optional listener and starts the install intent. The result is the file path, or empty or null
 * on failure, and only a non-empty result reaches the listener and installer.
 */
package com.renvelix.sdk.adnet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renvelix.sdk.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @description: 下载任务
 */
public class DownloadTask extends AsyncTask<String, Void, String> {

    /**
     * Set to null once the install intent has been started.
     */
    private Context context;
    /**
     * Starts true and turns false in onDownloaded, whether the download succeeded or not.
     */
    private boolean running = true;
    /**
     * Sent as a Cookie header on the download request only when non-empty.
     */
    private String cookie;
    private DownloadFinishListener listener;

    @Override
    protected String doInBackground(final String... sUrl) {
        return downloadFile(sUrl);
    }

    @Override
    protected void onPostExecute(final String result) {
        onDownloaded(result);
    }

    public DownloadTask(final Context context, final String cookie, final DownloadFinishListener listener) {
        this.context = context;
        this.cookie = cookie;
        this.listener = listener;
    }

    public DownloadTask(final Context context, final String cookie) {
        this(context, cookie, null);
    }

    public DownloadTask(final Context context, final DownloadFinishListener listener) {
        this(context, null, listener);
    }

    protected String downloadFile(final String... sUrl) {
        // Only the first URL is used; any further arguments are ignored.
        final String path = sUrl[0];
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // 解析文件名
        String fileName = null;
        // The name is the text after the last slash; e.g. a URL ending in app.apk?v=2 yields
        // app.apk?v=2, which fails the .apk check below.
        final String[] split = path.split("/");
        if (split.length > 0) {
            fileName = split[split.length - 1];
            Logger.debug("fileName = " + fileName);
        }
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            Logger.error("文件错误！");
            // Returns empty rather than null here; onDownloaded treats both alike and skips the
            // listener and install.
            return "";
        }

        // 打开文件（应用私有目录，其他应用无法放入同名文件）
        final File file = new File(context.getFilesDir(), fileName);

        // 判断外部存储是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // 已经下载过
        if (file.exists()) {
            // 比较下载文件的大小
            URL url = null;
            try {
                url = new URL(path);
            } catch (final MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
            HttpURLConnection httpConnection = null;
            try {
                httpConnection = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // getContentLength makes the request and reads the headers, and the connection is
            // dropped before any body is read.
            final int totalSize = httpConnection.getContentLength();
            httpConnection.disconnect();
            // 大小未知（-1）时无法判断已有文件是否完整，重新下载
            final boolean shouldDownload = totalSize < 0 || file.length() < totalSize;
            Logger.debug("已有文件 比 下载文件 小 ：" + shouldDownload);

            // A file at least as large as the reported size counts as complete, e.g. 5,000,000
            // bytes on disk against a length of 5,000,000 is returned without a download.
            if (!shouldDownload) {
                // 不用下载
                Logger.debug("返回文件路径");
                return file.getAbsolutePath();
            } else {
                // 先删除已下载的文件
                Logger.debug("删除已有文件");
                // The old file is removed so the fresh download below writes to the same path from
                // scratch.
                file.delete();
            }
        }

        try {
            final URL url = new URL(sUrl[0]);
            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            if (!TextUtils.isEmpty(cookie)) {
                connection.addRequestProperty("Cookie", cookie);
            }
            connection.setDoInput(true);
            connection.connect();
            final String abPath = file.getAbsolutePath();
            // 读写出错时也关闭两个流并断开连接
            try (final InputStream inputStream = connection.getInputStream();
                 final FileOutputStream outputStream = new FileOutputStream(abPath)) {

                int count;
                // Copies in 1 KB chunks and flushes after each write.
                final byte[] buffer = new byte[1024];

                // read returns -1 at end of stream, and the > 0 test stops the loop there.
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                    outputStream.flush();
                }
            } finally {
                connection.disconnect();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // Any failure in connect or copy returns null, and a partly written file stays on disk
            // for the next run's size check.
            return null;
        }
        return file.getAbsolutePath();
    }

    protected void onDownloaded(final String result) {
        // Runs on the main thread through onPostExecute.
        super.onPostExecute(result);
        running = false;
        // Empty or null means the download failed or was skipped, so neither the listener nor the
        // installer runs.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The listener is told before the installer is launched.
        if (listener != null) {
            listener.onDownloadFinished();
        }
        installApk(result);
    }

    public boolean isRunning() {
        return running;
    }

    private void installApk(final String apkPath) {
        Logger.info("开始执行安装: " + apkPath);
        final File file = new File(apkPath);
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK lets the install activity start from a context that may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.warn("版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        } else {
            Logger.warn("正常进行安装");
            file.setReadable(true, false); // 安装程序需读取私有目录中的文件
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        context = null;
    }

}
