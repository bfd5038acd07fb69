package com.lannovan.thecheeselibrary.dao;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the Gson models the server answers with; every answer carries a "success" flag.
 */
public class BaseDao {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
