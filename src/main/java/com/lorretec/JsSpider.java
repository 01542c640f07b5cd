/*
 * Runs a site's JavaScript in QuickJS behind the Spider interface. init must come first: it
 * creates the engine holder, registers a module loader, fetches the site script, installs the host
 * globals, evaluates the script and calls its init with the extend text. Every later Spider method
 * converts its arguments, calls the script function of the matching name and casts the result to a
 * String. All engine work goes through JsEngineHolder, which queues tasks on one daemon thread and
 * blocks the caller until the task marks slot 1 of a shared array.
 */
package com.lorretec;

import android.content.Context;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.quickjs.JSArray;
import com.github.tvbox.quickjs.JSModule;
import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The spider of a script site: loads the script from its URL into a JS engine with the host
 * functions installed, and answers each call with the result of the script's function of that
 * name (init, home, category, detail, search, play).
 */
public class JsSpider extends Spider {
    public final String api;
    /**
     * Stays null until init runs; every content method dereferences it, so calling one before init
     * throws NullPointerException.
     */
    public JsEngineHolder holder;

    public JsSpider(String api) {
        this.api = api;
    }

    // The script of a site or module by its URL; a failed fetch gives an empty script.
    public static String loadModuleScript(String url) {
        // Each fetch builds a new OkHttpClient and runs on the caller's thread; try-with-resources
        // closes the response. An error status does not throw here, so its body is returned as the
        // script.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void init(Context context, String extend) {
        holder = new JsEngineHolder();
        // Set before the script is evaluated, so it is already in place for any module the script
        // imports.
        JSModule.setModuleLoader(new ModuleScriptLoader(this));
        String script = loadModuleScript(api);
        // Globals go in before evaluation so the script's top-level code can use them; both run
        // calls block and rethrow a RuntimeException raised on the engine thread.
        holder.run(new JsGlobalsInstaller(holder));
        holder.run((jsContext, global) -> jsContext.evaluate(script));
        // The script's init result is discarded.
        call("init", extend);
    }

    @Override
    public String homeContent(boolean filter) {
        return call("home", filter);
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        // The extend map is first turned into a JS object on the engine thread, then passed as the
        // fourth argument after tid, pg and filter.
        return call("category", tid, pg, filter, holder.call(new MapToJsObjectConverter(extend)));
    }

    @Override
    public String detailContent(List<String> ids) {
        // Only the first id is sent: an empty list throws IndexOutOfBoundsException and further
        // ids are ignored.
        return call("detail", ids.get(0));
    }

    @Override
    public String searchContent(String key, boolean quick) {
        return call("search", key, quick);
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        // The array is built on the engine thread, where all context work happens; list indices
        // map one to one, so ["a","b"] becomes a two-element JS array.
        Object flags = holder.call((jsContext, global) -> {
            JSArray array = jsContext.createNewJSArray();
            for (int i = 0; i < vipFlags.size(); i++) array.set(vipFlags.get(i), i);
            return array;
        });
        return call("play", flag, id, flags);
    }

    private String call(String function, Object... args) {
        // The cast throws ClassCastException if the call yields anything other than a String or
        // null.
        return (String) holder.call(new JsFunctionCall(holder, function, args));
    }

    /** A JS engine and the one thread that runs all of its work. */
    public static class JsEngineHolder {
        /**
         * A single daemon thread runs engine tasks strictly in submission order and does not keep
         * the JVM alive.
         */
        public final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
            Thread engineThread = new Thread(runnable, "js-engine");
            engineThread.setDaemon(true);
            return engineThread;
        });
        public final QuickJSContext context;

        public JsEngineHolder() {
            // QuickJSInitTask stores the context in slot 0; await returns only once slot 1 is
            // non-null, so the task must set it under the array's lock and notify, or this
            // constructor waits forever.
            Object[] created = new Object[2];
            thread.execute(new QuickJSInitTask(created));
            await(created);
            context = (QuickJSContext) created[0];
        }

        public JSObject getScope() {
            return context.getGlobalObject();
        }

        // Runs the provider on the engine thread and waits for it.
        public void run(JsObjectProvider provider) {
            Object[] lock = new Object[2];
            // A one-slot out-parameter: the task leaves any RuntimeException there, and it is
            // rethrown on the calling thread after the wait.
            RuntimeException[] errors = new RuntimeException[1];
            thread.execute(new ExecuteTask(this, provider, errors, true, lock));
            await(lock);
            if (errors[0] != null) throw errors[0];
        }

        // Runs the provider on the engine thread and returns what it gives.
        public Object call(JsObjectProvider provider) {
            // Calling run or call from the engine thread itself would deadlock, since the only
            // thread would wait for a task queued behind it.
            Object[] results = new Object[2];
            RuntimeException[] errors = new RuntimeException[1];
            thread.execute(new ResultWaiterRunnable(this, results, provider, errors));
            await(results);
            if (errors[0] != null) throw errors[0];
            // A null result is allowed, because completion is signalled by slot 1, not slot 0.
            return results[0];
        }

        // Waits until slot 1 of the array is set under its lock.
        static void await(Object[] lock) {
            // The loop handles spurious wakeups, and a task that finished before the wait began
            // leaves slot 1 set, so no wait happens; an interrupt is rethrown unchecked.
            synchronized (lock) {
                while (lock[1] == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /** Work run on the engine thread with the engine's context and global object. */
    public interface JsObjectProvider {
        /**
         * Runs only on the engine thread; call hands back its return value, while run returns
         * nothing.
         */
        Object provide(QuickJSContext context, JSObject global);
    }
}
