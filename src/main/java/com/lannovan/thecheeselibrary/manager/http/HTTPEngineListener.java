/*
 * Callbacks reporting a request's parsed model and raw response text, on success or with an
 * exception.
 */
package com.lannovan.thecheeselibrary.manager.http;

import com.lannovan.thecheeselibrary.dao.BaseDao;

public interface HTTPEngineListener<T extends BaseDao> {

    // On Success
    public void onResponse(T model, String response);

    // On Failure
    public void onFailure(T model, String response, HTTPEngineException exception);

}
