/*
 * Receives from Gson a response list whose rows are maps from a key to any JSON value.
 */
package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ExcuteApiQueryResponse
{
    @SerializedName("response")
    public ArrayList<HashMap<String, Object>> mResponse;
}
