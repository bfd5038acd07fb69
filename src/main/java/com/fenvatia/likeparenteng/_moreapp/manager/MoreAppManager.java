/*
 * Keeps the single more-apps collection in memory and mirrors it to the private "moreapp"
 * SharedPreferences file as Gson JSON under the key "json". The first getInstance call creates the
 * manager and immediately loads any stored JSON, so a collection saved in an earlier run is
 * available without a network call. setData replaces the collection and writes it straight back,
 * so memory and storage match after each call.
 */
package com.fenvatia.likeparenteng._moreapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.likeparenteng._moreapp.model.MoreAppCollectionDao;
import com.google.gson.Gson;
import com.lannovan.thecheeselibrary.manager.Contextor;

public class MoreAppManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MoreAppManager instance;
    /**
     * Stays null until either loadData finds stored JSON or setData is called, and AdapterMoreApp
     * treats null as an empty list.
     */
    private MoreAppCollectionDao data;

    private Context mContext;

    public static MoreAppManager getInstance() {
        if (instance == null) {
            instance = new MoreAppManager();
        }

        return instance;
    }

    private MoreAppManager() {
        // loadData uses this context straight away, so Contextor must already hold a context
        // before the first getInstance call.
        mContext = Contextor.getInstance().getContext();
        loadData();
    }

    public MoreAppCollectionDao getMoreAppCollectionObject(){
        return this.data;
    }

    public void setData(MoreAppCollectionDao a_obj) {
        this.data = a_obj;
        saveData();
    }

    // -------------------------------------------------------------------
    // Save and Load data from SharedPreferences Storage
    // -------------------------------------------------------------------
    private void saveData() {
        Gson gson = new Gson();
        // Gson turns a null collection into the text "null", which loadData later parses back to
        // null, so clearing the data survives a restart.
        String json = gson.toJson(data);

        SharedPreferences pref = mContext.getSharedPreferences("moreapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("json", json);
        editor.apply();
        editor.commit();
    }

    private void loadData() {
        SharedPreferences pref = mContext.getSharedPreferences("moreapp", Context.MODE_PRIVATE);
        String json = pref.getString("json", "");
        // The "" default means no key was stored, and in that case data is left unchanged rather
        // than being parsed.
        if (!json.equals("")) {
            Gson gson = new Gson();
            data = gson.fromJson(json, MoreAppCollectionDao.class);
        }
    }

}
