/*
 * Shows an update prompt for the VersionInfoBean passed in the fragment arguments, with a later
 * button and an update button. The update button installs an APK already stored under the app's
 * external "compose" files folder, named after the newest version, or else downloads it through
 * ComposeManager and installs it when the download succeeds. Installing first requests the
 * install-packages permission, then hands the file to the system installer through a view intent.
 * A receiver registered in onCreate and unregistered in onDestroy closes the dialog once this
 * app's own package has been replaced.
 */
package com.talrera.module.common;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.ExposedDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.VersionInfoBean;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.compose.util.ToastUtil;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

public class UpdateDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * Read from the "data" argument in onCreate, so it is null when newInstance was given null;
     * onViewCreated then returns before the buttons get click listeners.
     */
    private VersionInfoBean versionInfo;
    /**
     * Captured in onCreate and reused for file paths, the permission request, the install intent
     * and the receiver, including from download callbacks that run after the dialog is dismissed.
     */
    private Context context;
    private MyBroadCastReceiver receiver;
    private String packageReplacedAction = "android.intent.action.MY_PACKAGE_REPLACED";

    /**
     * The file name is the newest version string, so a version of 2.3.1 maps to compose/2.3.1; the
     * fixed fallback name is used only when versionInfo is null.
     */
    private File getApkFile() {
        String version = "a/a/a";
        if (versionInfo != null) version = versionInfo.newestVersion;

        return new File(context.getExternalFilesDir("compose").getAbsolutePath(), version);
    }

    private void installApk(File apkFile) {
        // Returns silently when the path is missing or is not a regular file, so a failed download
        // installs nothing.
        if (!apkFile.isFile()) return;

        XXPermissions.with(context)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Stores the offered version under the same "latest_ver" key that the
                        // later button writes, before the installer starts.
                        MMKV.defaultMMKV().encode("latest_ver", versionInfo.newestVersion);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets startActivity run from a context that may not be an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri apkUri;
                        // When APPUtils.sdk(N) is true, a content URI from FileProvider with a
                        // read grant replaces the file URI; the authority string must match the
                        // provider the app declares.
                        if (APPUtils.sdk(Build.VERSION_CODES.N)) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            apkUri = FileProvider.getUriForFile(context, "com.ruibin.szqq.fileprovider", apkFile);
                        } else {
                            apkUri = Uri.fromFile(apkFile);
                        }
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                    }

                    // Denial only shows a toast pointing to the unknown-sources setting; nothing
                    // is retried.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("请到设置-允许安装未知来源处允许安装本应用才可升级");
                    }
                });
    }

    /**
     * A null versionInfo leaves the "data" key unset rather than storing null.
     */
    public static UpdateDialog newInstance(VersionInfoBean versionInfo) {
        Bundle bundle = new Bundle();
        if (versionInfo != null) bundle.putSerializable("data", versionInfo);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both branches end at the dismiss below unless they return first; the two early returns
        // keep the dialog open.
        switch (v.getId()) {
            case R.id.v4:
                // Later records the version and sets "pass_update" to true, then falls through to
                // the dismiss.
                MMKV.defaultMMKV().encode("latest_ver", versionInfo.newestVersion);
                MMKV.defaultMMKV().encode("pass_update", true);
                break;
            case R.id.wc:
                File apkFile = getApkFile();

                // An APK already on disk skips the download, and the dialog stays open behind the
                // installer.
                if (apkFile.isFile()) {
                    installApk(apkFile);
                    return;
                }
                // Without an external cache dir the switch just breaks and the dialog closes with
                // no download.
                if (context.getExternalCacheDir() != null) {
                    // Only the text before the first '#' is used; an empty downloadAddr splits to
                    // a single empty string, which the check below rejects.
                    String[] downloadAddress = versionInfo.downloadAddr.split("#");
                    if (TextUtils.isEmpty(downloadAddress[0])
                            || !downloadAddress[0].startsWith("http")) {
                        ToastUtil.show("请配置正确的下载更新链接");
                        return;
                    }

                    // The download continues in the background after the dismiss at the end of
                    // onClick; each callback calls the adapter's own handling before its toast.
                    ComposeManager.download(getActivity(),
                            downloadAddress[0],
                            versionInfo.newestVersion,
                            new HttpDownloadAdapter() {

                                @Override
                                public void onDownloadFail(@Nullable File file,
                                                           @Nullable Throwable throwable) {
                                    super.onDownloadFail(file, throwable);
                                    ToastUtil.show("下载失败");
                                }

                                @Override
                                public void onDownloadStart(@Nullable File file) {
                                    super.onDownloadStart(file);
                                    ToastUtil.show("后台下载中...");
                                }

                                @Override
                                public void onDownloadSuccess(@Nullable File file) {
                                    super.onDownloadSuccess(file);
                                    ToastUtil.show("下载完成");
                                    // Looks the file up again by getApkFile rather than using the
                                    // callback's file argument, so the download must land at that
                                    // same path.
                                    installApk(getApkFile());
                                }
                            });
                }
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        versionInfo = (VersionInfoBean) getArguments().getSerializable("data");

        setStyle(STYLE_NO_TITLE, R.style.gx);
        context = getContext();

        // Back presses and outside taps do not close it; only the buttons or the receiver do.
        setCancelable(false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(packageReplacedAction);
        // Package broadcasts carry a package: data URI, and a filter with no scheme would not
        // match intents that have data.
        intentFilter.addDataScheme("package");
        receiver = new MyBroadCastReceiver();
        // Must stay paired with the unregister in onDestroy, which uses the same receiver and
        // context.
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Reacts only when the replaced package matches this app's own package name: it sets
     * "versionDot" to false and closes the dialog.
     */
    private class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), packageReplacedAction)) {
                if (TextUtils.equals(intent.getData().getSchemeSpecificPart(),
                        UpdateDialog.this.context.getPackageName())) {
                    MMKV.defaultMMKV().encode("versionDot", false);
                    dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShapeText tvLater = view.findViewById(R.id.v4);

        if (versionInfo == null) return;
        // A mustUpdate of 2 hides the later button, leaving only the update button.
        if (versionInfo.mustUpdate == 2) tvLater.setVisibility(View.GONE);

        TextView tvContent = view.findViewById(R.id.a9c);
        TextView tvTitle = view.findViewById(R.id.abf);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (versionInfo != null) {
            tvContent.setText(versionInfo.verIntro);
            tvTitle.setText("版本更新（" + versionInfo.newestVersion + ")");
        }

        view.findViewById(R.id.v4).setOnClickListener(this);
        view.findViewById(R.id.wc).setOnClickListener(this);

        TextView tvUpdate = view.findViewById(R.id.wc);
        // Matches onClick: an APK already on disk is installed directly, so the button is
        // relabelled to say install now.
        if (getApkFile().isFile()) tvUpdate.setText("立即安装");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.er, container, false);
    }

}
