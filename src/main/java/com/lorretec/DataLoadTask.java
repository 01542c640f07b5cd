package com.lorretec;

public final class DataLoadTask implements Runnable {
    public final KeyValueStore loader;

    public DataLoadTask(KeyValueStore store) {
        this.loader = store;
    }

    @Override
    public final void run() {
        KeyValueStore store = this.loader;
        synchronized (store) {
            synchronized (store.data) {
                store.loadingFinished = true;
                store.data.notify();
            }
            long nanoTime = System.nanoTime();
            if (!store.loadFromFiles()) {
                if (store.writeMode == 0) {
                    store.loadFallback();
                }
            }
            if (store.buffer == null) {
                store.buffer = new DataBuffer(StoreConfig.INITIAL_SIZE);
            }
            if (store.dataEnd == 0) {
                store.dataEnd = 12;
            }
            long nanoTime2 = (System.nanoTime() - nanoTime) / 1000000;
            StringBuilder message = new StringBuilder("loading finish, data len:");
            message.append(store.dataEnd);
            message.append(", get keys:");
            message.append(store.data.size());
            message.append(", use time:");
            message.append(nanoTime2);
            message.append(" ms");
            store.info(message.toString());
        }
    }
}
