/*
 * request and download share one path: buildRequest turns the OkBase into an OkHttp Request, the
 * shared client runs it off the main thread, and each outcome is posted back to the main thread
 * through mainHandler by postFailed, postProgress or a posted onSuccess. request decides how to
 * parse the answer with getResultType. download instead streams the body to a file and throttles
 * progress reports. A request that cannot be built is also reported through onFailed, never thrown
 * to the caller.
 */
package com.seltano.sxczapp.httpModule.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.domain.OkBase;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.GsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the app's HTTP requests on OkHttp. "get" sends the parameters as a query string, "post" as a
 * form body. The JSON answer is parsed with Gson into the type argument of the caller's Callback
 * subclass and handed to onSuccess whatever its status; network, HTTP and parse failures go to
 * onFailed. Both run on the main thread.
 */
public class FinalOkGo {

    /**
     * Static, so every instance shares one connection pool and thread pool. A connect gives up
     * after 15 s, and a read or write after 30 s without data.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Least time between two progress reports of a download; the last one is always reported.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;

    /**
     * OkHttp runs its callbacks on its own threads, so each Callback method is posted through this
     * handler on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FinalOkGo(Context context) {
    }

    /**
     * The client shared by every FinalOkGo.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Sends the request and parses its answer into the callback's type argument. A raw Callback
     * gets the body String.
     *
     * @param b accepted as the callers pass it (always false); it changes nothing
     */
    public <T> void request(OkBase okBase, final Callback<T> callback, boolean b) {
        // Taken before building, so each failure report can name the URL even when building fails.
        final String url = okBase.getRequestUrl();
        Request request;
        try {
            // A missing or unparsable URL throws IllegalArgumentException. It is reported through
            // onFailed as a network error and no call is made, so the caller still gets its answer
            // asynchronously.
            request = buildRequest(okBase);
        } catch (IllegalArgumentException e) {
            postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.getMessage(), url));
            return;
        }
        // Resolved before the call is queued; null means the body is handed over as a String.
        final Type type = getResultType(callback);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.toString(), url));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    // A non-2xx status reports the code and message without reading the body; the
                    // finally block still closes the response.
                    if (!response.isSuccessful()) {
                        postFailed(callback, new ErrorInfo(response.code(), response.message(), url));
                        return;
                    }
                    // A missing body counts as empty text. string() reads the whole body into
                    // memory and can throw IOException, which the outer catch reports.
                    String text = body != null ? body.string() : "";
                    final Object result;
                    if (type == null) {
                        result = text;
                    } else {
                        // Any RuntimeException from parsing becomes a parse failure rather than
                        // escaping on OkHttp's thread.
                        try {
                            result = GsonUtil.fromJson(text, type);
                        } catch (RuntimeException e) {
                            postFailed(callback, new ErrorInfo(ErrorInfo.PARSE_ERROR, e.toString(), url));
                            return;
                        }
                        // A null result is reported as a failure, so a typed onSuccess never
                        // receives null.
                        if (result == null) {
                            postFailed(callback, new ErrorInfo(ErrorInfo.PARSE_ERROR, "empty answer", url));
                            return;
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            // The cast is unchecked, but result was parsed into the callback's own
                            // type argument. For a raw Callback it is the String.
                            callback.onSuccess((T) result);
                        }
                    });
                } catch (IOException e) {
                    postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.toString(), url));
                } finally {
                    // Closing in finally releases the connection on every path, early returns
                    // included.
                    response.close();
                }
            }
        });
    }

    /**
     * Downloads okBase's URL (type "downloadFile", a GET) to destFileDir + fileName.
     * onDownloadProgress is called repeatedly with the bytes so far, then onSuccess with the File;
     * failures go to onFailed and leave no partial file. All on the main thread.
     */
    public void download(OkBase okBase, final String destFileDir, final String fileName, final Callback<? super File> callback) {
        final String url = okBase.getRequestUrl();
        Request request;
        try {
            request = buildRequest(okBase);
        } catch (IllegalArgumentException e) {
            postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.getMessage(), url));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.toString(), url));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Created before the checks so that the catch block can delete it.
                final File file = new File(destFileDir, fileName);
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        postFailed(callback, new ErrorInfo(response.code(), response.message(), url));
                        return;
                    }
                    ResponseBody body = response.body();
                    File dir = file.getParentFile();
                    // The result of mkdirs is not checked. If the directory is still missing,
                    // FileOutputStream throws an IOException and the catch block below handles it.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // -1 when the server sends no length; it is passed on unchanged as total.
                    final long total = body.contentLength();
                    long current = 0;
                    long startTime = nowMs();
                    long lastReport = startTime;
                    // -1 cannot equal any byte count, so a download that got no report in the loop
                    // still gets one after it. Example: 5120 bytes read in under 100 ms give none
                    // inside the loop, then one final report of 5120.
                    long lastReported = -1;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            long now = nowMs();
                            // At most one report per 100 ms, so a fast stream does not flood the
                            // main thread's queue.
                            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                postProgress(callback, current, total, now - startTime);
                                lastReport = now;
                                lastReported = current;
                            }
                        }
                        out.flush();
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Sends the final count unless the last report in the loop already carried it.
                    // An empty body still gets one report, with 0.
                    if (lastReported != current) {
                        postProgress(callback, current, total, nowMs() - startTime);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // Only an IOException deletes the partial file; the same branch reports it as
                    // a network error.
                    file.delete();
                    postFailed(callback, new ErrorInfo(ErrorInfo.NETWORK_ERROR, e.toString(), url));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static long nowMs() {
        // nanoTime is monotonic, so wall-clock changes cannot make an interval negative.
        return System.nanoTime() / 1000000;
    }

    private void postProgress(final Callback<?> callback, final long current, final long total, long elapsedMs) {
        // 0 when the total is unknown (-1) or zero. Example: 4096 of 8192 bytes gives 0.5.
        final float fraction = total > 0 ? (float) current / total : 0f;
        // Bytes per second, using integer division. Example: 8192 bytes in 200 ms gives 40960.
        // With 0 ms elapsed, the byte count is used as is to avoid dividing by zero.
        final long speed = elapsedMs > 0 ? current * 1000 / elapsedMs : current;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownloadProgress(current, total, fraction, speed);
            }
        });
    }

    private void postFailed(final Callback<?> callback, final ErrorInfo errorInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(errorInfo);
            }
        });
    }

    /**
     * "get" and "downloadFile" put the parameters in the query string; anything else is a POST
     * with a form body.
     */
    private static Request buildRequest(OkBase okBase) {
        String type = okBase.getRequestType();
        Map<String, Object> params = okBase.getParams();
        // Matching ignores case, so "GET" and "DOWNLOADFILE" also take this branch.
        if ("get".equalsIgnoreCase(type) || "downloadFile".equalsIgnoreCase(type)) {
            return new Request.Builder().url(buildUrl(okBase.getRequestUrl(), params)).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        // Iterates the map directly, so params must not be null for POST either.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value is left out rather than sent as the text "null".
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // For a POST, the URL is checked by Request.Builder rather than buildUrl; a malformed one
        // also throws IllegalArgumentException.
        return new Request.Builder().url(okBase.getRequestUrl()).post(form.build()).build();
    }

    private static HttpUrl buildUrl(String url, Map<String, Object> params) {
        // HttpUrl.parse returns null for anything that is not a valid http or https URL; that case
        // becomes the exception below.
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Keys and values are percent-encoded, and null values are skipped. Example:
                // page=2 and q=null add only "?page=2".
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * The T of the Callback&lt;T&gt; that the callback's class extends, or null for a raw Callback.
     */
    private static Type getResultType(Callback<?> callback) {
        Class<?> cls = callback.getClass();
        // Walks up the class chain, so a subclass of a class that extends Callback<Foo> still
        // resolves to Foo.
        while (cls != null && cls != Callback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, for example from a generic subclass passing its own T, or an
                // array type yields null, so the answer arrives as a String.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
            cls = cls.getSuperclass();
        }
        // Reached for a raw Callback, or when no superclass names Callback with a type argument.
        return null;
    }
}
