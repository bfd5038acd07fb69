/*
 * Keeps one shared copy of the latest cross-sale record and mirrors it to the "crosssale"
 * preferences as Gson JSON under the key "json". The first getInstance call creates the instance,
 * which takes its Context from Contextor and reloads any saved JSON, so the record survives
 * restarts. setData replaces the record and saves it straight away.
 */
package com.fenvatia.likeparenteng._crosssale.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.likeparenteng._crosssale.model.CrossSaleDao;
import com.google.gson.Gson;
import com.lannovan.thecheeselibrary.manager.Contextor;

public class CrossSaleManager {

    private static CrossSaleManager instance;

    /**
     * Read once, when the single instance is first created.
     */
    private Context mContext = Contextor.getInstance().getContext();

    private CrossSaleDao data;

    public static CrossSaleManager getInstance() {
        if(instance == null) {
            instance = new CrossSaleManager();
        }

        return instance;
    }

    private CrossSaleManager() {
        loadData();
    }

    /**
     * Null until a record has been saved in an earlier run or set in this one.
     */
    public CrossSaleDao getData() {
        return data;
    }

    public void setData(CrossSaleDao data) {
        this.data = data;
        saveData();
    }

    private void saveData() {
        Gson gson = new Gson();
        String json = gson.toJson(data);

        SharedPreferences pref = mContext.getSharedPreferences("crosssale", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("json", json);
        editor.apply();
        editor.commit();
    }

    private void loadData() {
        SharedPreferences pref = mContext.getSharedPreferences("crosssale", Context.MODE_PRIVATE);
        String json = pref.getString("json", "");

        // An empty string means nothing was saved, so data stays null.
        if(!json.equals("")) {
            Gson gson = new Gson();
            data = gson.fromJson(json, CrossSaleDao.class);
        }
    }

}
