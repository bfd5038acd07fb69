package com.lannovan.thecheeselibrary.manager.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannovan.thecheeselibrary.dao.BaseDao;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Sends requests with OkHttp and hands the answer, parsed by Gson, to the listener on the main
 * thread.
 */
public class HTTPEngine {

    public enum RequestMethod {
        GET, POST
    }

    private static HTTPEngine instance;

    public static HTTPEngine getInstance() {
        if (instance == null) {
            instance = new HTTPEngine();
        }

        return instance;
    }

    private OkHttpClient client = new OkHttpClient();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Gson gson = new Gson();

    private HTTPEngine() {
    }

    /**
     * Posts postData as a form. A network error, a status other than 2xx or a body that does not
     * parse into cls reaches onFailure; anything else reaches onResponse.
     */
    public <T extends BaseDao> Call loadPostUrl(String url, Map<String, String> postData,
                                                final HTTPEngineListener<T> listener,
                                                final Class<T> cls) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : postData.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                postResult(listener, null, null, new HTTPEngineException(e.toString(), e));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String body = response.body().string();
                T model = null;
                HTTPEngineException error = null;
                try {
                    model = gson.fromJson(body, cls);
                } catch (JsonParseException e) {
                    error = new HTTPEngineException("Body does not parse", e);
                }
                if (!response.isSuccessful()) {
                    error = new HTTPEngineException("HTTP " + response.code(), error);
                } else if (error == null && model == null) {
                    error = new HTTPEngineException("Empty body", null);
                }
                postResult(listener, model, body, error);
            }
        });
        return call;
    }

    private <T extends BaseDao> void postResult(final HTTPEngineListener<T> listener,
                                                final T model, final String body,
                                                final HTTPEngineException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(model, body);
                } else {
                    listener.onFailure(model, body, error);
                }
            }
        });
    }
}
