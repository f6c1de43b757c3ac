/*
 * Appends timestamped action lines to a log file in the app's files directory and uploads that
 * file. All writes go through one synchronized append, which also passes each line to LogUtil.d.
 * uploadLog uploads the file through ComposeManager, reports the returned file id to the log
 * server, and deletes the file only after that report succeeds.
 */
package com.talrera.service;

import android.content.Context;

import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.util.LogUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.ruibin.szqq.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 操作日志：逐行写入日志文件，登录后上传文件并上报文件id
 */
public class LogService {

    /**
     * SimpleDateFormat is not thread-safe, and here it is used only inside the synchronized
     * append.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public static void writeLog(Context context, String msg) {
        // A null context falls back to the application context.
        append(context == null ? App.mContext : context, msg);
    }

    public static void writeLogx(String msg) {
        append(App.mContext, msg);
    }

    static File logFile(Context context) {
        return new File(context.getFilesDir(), "action.log");
    }

    /**
     * The lock is class-level, so lines from different threads never interleave or share the
     * formatter at once.
     */
    private static synchronized void append(Context context, String msg) {
        LogUtil.d(msg);
        // true opens the file in append mode, and try-with-resources closes it after each line.
        try (FileWriter writer = new FileWriter(logFile(context), true)) {
            writer.write(TIME.format(new Date()) + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void uploadLog(Context context) {
        File file = logFile(context);
        // A missing or empty file means there is nothing to upload.
        if (!file.exists() || file.length() == 0) {
            return;
        }
        String app = context.getString(R.string.q1);
        UploadType uploadType = new UploadType(App.qiNiuUploadUrl, "log", "txt", "imeach", file.getAbsolutePath());
        ComposeManager.upload(null, uploadType, new HttpAdapter() {
            @Override
            public void onHttpSuccess(String fileId) {
                App.logRetrofit.create(DollService.class).reportLog(Account.curUid(), app, App.platForm, fileId).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.isSuccessful()) {
                            // A failed upload or report keeps the file, so the next uploadLog
                            // sends its lines again along with any new ones.
                            file.delete();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        LogUtil.d("日志上报失败：" + t.getMessage());
                    }
                });
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                LogUtil.d("日志上传失败：" + throwable);
            }
        });
    }
}
