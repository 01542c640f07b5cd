/*
 * Turns a suggestion response into a word list for the fast search screen. convertResponse reads
 * the HTTP body as a string. onSuccess parses that string as a JSON array of objects and collects
 * each object's "t" string. It then appends words split from the current keyword, drops duplicates
 * and posts the list through EventBus as an EventMessage with type 4.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;

public class FastSearchCallback extends NetworkCallback {
   public final FastSearchActivity activity;

   public FastSearchCallback(FastSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ResponseData response) {
      super.onError(response);
   }

   @Override
   public void onSuccess(ResponseData response) {
      String json = (String)response.body;
      // Clearing first keeps words from an earlier response out of this one.
      this.activity.wordList.clear();

      try {
         JsonArray array = (new Gson()).fromJson(json, JsonArray.class);
         Iterator<JsonElement> iterator = array.iterator();

         while(iterator.hasNext()) {
            this.activity.wordList.add(iterator.next().getAsJsonObject().get("t").getAsString());
         }
      } catch (Throwable e) {
         // A malformed or non-array body is only logged. Any words parsed before the failure stay,
         // and the keyword words are still added.
         e.printStackTrace();
      }

      this.activity.wordList.addAll(KeywordSplitter.splitWords(this.activity.keyword));
      // drop duplicate words before posting
      ArrayList list = new ArrayList(new HashSet(this.activity.wordList));
      // The HashSet copy does not keep insertion order, so the posted words come in no fixed
      // sequence.
      EventBus.getDefault().post(new EventMessage(4, list));
   }

   @Override
   public Object convertResponse(Response response) throws IOException {
      // A missing body throws instead of returning null.
      if (response.body() == null) {
         throw new IllegalStateException("网络请求错误");
      } else {
         return response.body().string();
      }
   }
}
