package com.lorretec;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public interface Component2<T> extends Dispatcher {
    T create(Context context);

    List<Class<? extends Component2<?>>> dependencies();

    Executor createExecutor();

    void onDependenciesCompleted(Component2<?> dependency, Object dependencyResult);

    void registerDispatcher(Dispatcher dispatcher);

    boolean manualDispatch();
}
