/*
 * Sends the app's two catalogue requests through the shared HTTPEngine: one for cross-sale data
 * and one for the more-apps collection. A single lazily built instance stores the context that
 * Contextor holds when the instance is first built, so Contextor must already hold a context by
 * then. Each load call reads its target URL from string resources and posts an empty form map. It
 * passes the listener along with the DAO class the response is parsed into, and returns the OkHttp
 * Call.
 */
package com.fenvatia.likeparenteng.manager;

import android.content.Context;

import com.fenvatia.likeparenteng.R;
import com.fenvatia.likeparenteng._crosssale.model.CrossSaleDao;
import com.fenvatia.likeparenteng._moreapp.model.MoreAppCollectionDao;
import com.lannovan.thecheeselibrary.manager.Contextor;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngine;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineListener;
import com.squareup.okhttp.Call;

import java.util.HashMap;
import java.util.Map;

public class HTTPManager {

    private static HTTPManager instance;
    public static HTTPManager getInstance(){
        if (instance == null) {
            instance = new HTTPManager();
        }

        return instance;
    }

    private Context mContext;
    private HTTPManager(){
        mContext = Contextor.getInstance().getContext();
    }

    public Call loadCrossSale(HTTPEngineListener<CrossSaleDao> listener){
        // Posts with no form fields.
        Map<String, String> postData = new HashMap<String, String>();

        return HTTPEngine.getInstance().loadPostUrl(
                mContext.getResources().getString(R.string.crosssale_url),
                postData,
                listener,
                CrossSaleDao.class
        );
    }

    public Call loadMoreApp(HTTPEngineListener<MoreAppCollectionDao> listener){
        Map<String, String> postData = new HashMap<String, String>();

        return HTTPEngine.getInstance().loadPostUrl(
                mContext.getResources().getString(R.string.moreapp_url),
                postData,
                listener,
                MoreAppCollectionDao.class
        );
    }
}
