/*
 * Plain holder grouping a request's URL, method, form fields and OkHttp Call.
 */
package com.lannovan.thecheeselibrary.manager.http;

import com.squareup.okhttp.Call;

import java.util.Map;

public class HTTPRequestData {

    public String url;
    public HTTPEngine.RequestMethod method;
    public Map<String, String> postData;
    public Call call;

}
