/*
 * Checks the server for a newer app version, asks the user whether to update, downloads the APK
 * with a progress dialog and then hands it to the system installer. Data flows from getVersion
 * through the version callback to showUpdate, then to download and installProcess, and finally to
 * installUseAS. getVersion creates the progressDialog that the download callbacks later update and
 * dismiss, so the private download path only works after getVersion has run on the same instance.
 * Before installing, installUseAS checks that the file is this app's own package signed with the
 * same certificates. On Android 8.0 and later, installing also needs the unknown-sources
 * permission, which initFirst and installProcess request through requestCode.
 */
package com.seltano.sxczapp.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.seltano.sxczapp.bean.VersionBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class InstallationUtil {

    /**
     * Request code for the unknown-sources settings screen.
     */
    public static int requestCode = 10086;
    /**
     * Built in getVersion and used from the download callbacks; it stays null on an instance where
     * getVersion has not been called.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the absolute APK address from the last successful version check.
     */
    private String appUrl = "";

    /**
     * 检查并请求安装未知应用来源的权限
     */
    public static void initFirst(Activity activity) {
        //8.0及以上需要安装未知应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The caller's onActivityResult receives requestCode once the user leaves the settings
            // screen.
            boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }


    /**
     * 查询app的版本号
     */
    public void getVersion(final AppCompatActivity context, final FinalOkGo finalOkGo) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的形式为水平显示
        progressDialog.setCancelable(false); // 设置ProgressDialog是否可以被取消
        progressDialog.setCanceledOnTouchOutside(false); // 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        HashMap<String, Object> params = new HashMap<>();
        // type 0 is sent as the only request parameter.
        params.put("type", 0);
        finalOkGo.request(
                OkBaseUtil.getOkBase("post", Constant.URL.Api.getVersion, params), new Callback<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        // Nothing happens unless the server reports state 1 and its version is
                        // strictly newer than the installed one.
                        if (versionBean.getState() == 1) {
                            // Only compareVersion's result of 1 means the server version is newer;
                            // 0 (same) and -1 (older) are both ignored.
                            int isNewVersion = compareVersion(versionBean.getVersion(), InstallationUtil.getLocalVersionName(context));
                            if (isNewVersion == 1) {
                                // Unlike GlideUtil, an http address is kept as http here, and only
                                // a relative path gets MAIN_URL prefixed.
                                if (versionBean.getFile().contains("http://") || versionBean.getFile().contains("https://")) {
                                    appUrl = versionBean.getFile();
                                } else {
                                    appUrl = Constant.URL.Server.MAIN_URL + versionBean.getFile();
                                }
                                showUpdate(context, finalOkGo, appUrl, versionBean.getDescription(), versionBean.getForcetype());
                            }
                        }
                    }
                }, false);

    }


    /**
     * Returns 1 if version1 is newer, -1 if it is older and 0 if both are equal, comparing
     * dot-separated parts as integers.
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return at once without parsing.
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("\\.");

        String[] version2Array = version2.split("\\.");

        int index = 0;

        // Parts are compared up to the shorter length, and any extra parts are handled after the
        // loop.
        int minLen = Math.min(version1Array.length, version2Array.length);

        int diff = 0;

        // The loop stops at the first part that differs, so for "1.2.10" against "1.2.9" it stops
        // at index 2 with diff 1 and returns 1; a part that is not an integer makes parseInt throw
        // NumberFormatException.
        while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }

        // All shared parts are equal here, so only the extra parts decide. "1.2.0" against "1.2"
        // returns 0 because the extra 0 is not above zero, while "1.2.1" against "1.2" returns 1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 获取apk获取资源信息
     *
     * @param context
     * @return
     */
    public static String getLocalVersionName(Context context) {
        // The empty string is returned if the package lookup fails.
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 提示更新
     */
    public void showUpdate(final AppCompatActivity context, final FinalOkGo okGo, final String url, String message, String forceType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage(message);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download(context, okGo, url);
            }
        });
        // A forced update has no negative button and cannot be dismissed by back or by touching
        // outside, so 更新 is the only way out.
        if ("Y".equals(forceType)) {
            builder.setCancelable(false);
            builder.create().show();
        } else {
            builder.setNegativeButton("不更新", null);
            builder.show();
        }
    }

    private void download(final Context context, FinalOkGo okGo, String url) {
        HashMap params = new HashMap<String, Object>();
        // Only the request type and url go into the download request; params is empty.
        OkBase okBase = new OkBase.Builder().setRequestType("downloadFile").setRequestUrl(url)
                .setParams(params).build();
        FLog.d("******" + url);
        // The file name given here must match the one rebuilt in onSuccess, or installProcess will
        // look for a file that does not exist.
        okGo.download(okBase, Constant.destFileDir(context), "yunshi.apk", new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The cast to AppCompatActivity holds on the path from showUpdate, which passes in
                // an AppCompatActivity.
                progressDialog.dismiss();
                installProcess((AppCompatActivity) context, Constant.destFileDir(context) + "yunshi.apk");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The dialog can't be cancelled, so a failed download has to close it.
                progressDialog.dismiss();
            }

            @Override
            public void onDownloadProgress(final long progress, long total, float fraction, long speed) {
                super.onDownloadProgress(progress, total, fraction, speed);
                progressDialog.setTitle("正在更新");
                // total is cast to int, so sizes above Integer.MAX_VALUE bytes would wrap around.
                progressDialog.setMax((int) total);
                progressDialog.setProgress((int) fraction); //设置当前值
                progressDialog.incrementProgressBy((int) progress);
                // The dialog first appears on the first progress callback and is shown again on
                // each later one.
                progressDialog.show();
            }
        });
    }

    /**
     * On Android 8.0 and later without the permission, only the settings screen opens and nothing
     * is installed, so the caller has to call installProcess again after the requestCode result.
     */
    public void installProcess(AppCompatActivity context, String apkFileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//版本号26
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                installUseAS(context, apkFileName);
            } else {//请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                context.startActivityForResult(intent, requestCode);
            }
        } else {
            installUseAS(context, apkFileName);
        }
    }

    public static void installUseAS(Context context, String apkFileName) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkFileName);
        // A file that is not this app's package, or that is signed differently, is only logged and
        // never reaches the installer.
        if (!isSignedLikeThisApp(context, file)) {
            FLog.d("******" + apkFileName);
            return;
        }
        //FileProvider的authorities为包名加上".fileprovider"
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);

    }

    private static boolean isSignedLikeThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null for a file that is missing or is not a valid APK.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // The archive is rejected if it has no signatures or if it declares a different package
        // name from the running app.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // The signatures are compared as sets, so their order does not matter and duplicates
            // count once; the check passes only when both sets hold exactly the same certificates.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

}
