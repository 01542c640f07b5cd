/*
 * Parses the suggestion body into a list of words and posts it to the activity's handler inside a
 * SuggestionsRunnable, so the list is applied on the handler's thread.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/** The search screen's suggestions for the typed text, an answer like [{"t": "word"}], shown in place of the hot words. */
public class SearchSuggestCallback extends HttpCallback {
    public final SearchActivity activity;

    public SearchSuggestCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData<String> result) {
        ArrayList<String> words = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(result.body).getAsJsonArray();
            // Words keep the order of the array.
            for (JsonElement element : array) {
                words.add(element.getAsJsonObject().get("t").getAsString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        activity.handler.post(new SuggestionsRunnable(this, words));
    }
}
