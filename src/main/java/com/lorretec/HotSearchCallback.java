/*
 * Network callback for the hot-search request. convertResponse reads the body as a string.
 * onSuccess walks the JSON down to data.search_data, maps it to Search_data and collects the
 * keyword of each entry in the first group. The words are posted to the activity's handler in a
 * HotWordsRunnable, which passes them to SearchActivity.updateResults.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Search_data;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Response;

public class HotSearchCallback extends NetworkCallback {
    /**
     * Kept so that the words can be posted to this activity's handler.
     */
    public final SearchActivity activity;

    public HotSearchCallback(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ResponseData responseData) {
        try {
            final String body = (String) responseData.body;
            final ArrayList words = new ArrayList();
            // Only the first entry of vecGroupData is read. A missing field or an empty list
            // throws and is caught below, so no update is posted.
            Iterator<Search_data.Group_data> iterator = JsonHelper.fromJson(JsonParser.parseString(body).getAsJsonObject().get("data").getAsJsonObject().get("search_data").toString(), Search_data.class).vecGroupData.get(0).group_data.iterator();
            while(iterator.hasNext()) {
                // A null anywhere along action.actionArgs.search_keyword.strVal throws, and the
                // whole list is dropped.
                words.add(iterator.next().action.actionArgs.search_keyword.strVal);
            }
            // Posted rather than applied here, so the update runs on the handler's thread.
            activity.handler.post(new HotWordsRunnable(this, words));
        }
        catch (Throwable t) {
            // A failure is only printed; no words are posted and no error reaches the screen.
            t.printStackTrace();
        }
    }

    @Override
    public Object convertResponse(final Response response) throws IOException {
        // The body is returned as a String because onSuccess casts responseData.body to String.
        return response.body().string();
    }
}
