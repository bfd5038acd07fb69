/*
 * Holds the more-apps entries that Gson maps from the JSON key "data"; the array stays null when
 * that key is absent.
 */
package com.fenvatia.likeparenteng._moreapp.model;

import com.google.gson.annotations.SerializedName;
import com.lannovan.thecheeselibrary.dao.BaseDao;

public class MoreAppCollectionDao extends BaseDao {

    @SerializedName("data")
    private MoreAppDao[] data;

    public MoreAppDao[] getMoreAppArray() {
        return data;
    }

    public void setMoreAppArray(MoreAppDao[] data) {
        this.data = data;
    }
}
