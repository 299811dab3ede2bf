/*
 * Sends every API request as a form POST through one shared OkHttp client and brings the result
 * back to the main thread. post builds the body from the OkObject's fields, tags the request with
 * the sending Context and enqueues it. Both network outcomes meet in answer, which drops cancelled
 * calls and turns a missing body into onError. cancleThisPage finds calls by that tag, so a
 * context's calls can be cancelled together.
 */
package zjb.com.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zjb.com.baselibrary.bean.OkObject;
import zjb.com.baselibrary.constant.Constant;

/**
 * Form POSTs to Constant.HOST + path, answered on the main thread. Each call is tagged with the
 * Context that sent it, so cancleThisPage can drop that context's calls.
 */
public class ApiClient {
    /**
     * One client for all calls shares its connection pool and dispatcher, and cancleThisPage
     * relies on that dispatcher seeing every call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Callbacks are posted here so they may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface CallBack {
        void onSuccess(String response);

        void onError();
    }

    /**
     * A null field value is sent as an empty string. A non-2xx answer or a failed call reports
     * onError; a cancelled call reports nothing.
     */
    public static void post(Context context, OkObject okObject, CallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        Map<String, String> params = okObject.getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Example: {name=null} is sent as name= with an empty value.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The tag is compared by identity in cancleThisPage, so the same Context object must be
        // passed there.
        Request request = new Request.Builder().url(Constant.HOST + okObject.getUrl())
                .post(form.build()).tag(context).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(call, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                // try-with-resources closes the body even when reading it fails.
                try (ResponseBody responseBody = response.body()) {
                    // A 404 or 500 leaves body null, so it ends in onError just like a network
                    // failure; an empty 200 body is an empty string and still reaches onSuccess.
                    if (response.isSuccessful() && responseBody != null) {
                        body = responseBody.string();
                    }
                } catch (IOException e) {
                    body = null;
                }
                answer(call, body);
            }

            private void answer(Call call, String body) {
                MAIN.post(() -> {
                    // Checked on the main thread, so a call cancelled after its answer was posted,
                    // but before that answer ran, still reports nothing.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (body == null) {
                        callBack.onError();
                    } else {
                        callBack.onSuccess(body);
                    }
                });
            }
        });
    }

    /**
     * Cancels the waiting and running calls sent with this context; none of them answers.
     */
    public static void cancleThisPage(Context context) {
        // Both lists are checked because a call may be waiting for a free slot or may already be
        // running.
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (call.request().tag() == context) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (call.request().tag() == context) {
                call.cancel();
            }
        }
    }
}
