package com.lorretec;

import androidx.media3.session.MediaSessionLegacyStub$2;

import java.util.List;

public final class AddMediaItemsTask implements Runnable {

    public final MediaSessionLegacyStub$2 owner;

    public final int index;

    public final List items;

    public AddMediaItemsTask(MediaSessionLegacyStub$2 owner, int index, List items) {
        this.owner = owner;
        this.index = index;
        this.items = items;
    }

    @Override
    public void run() {
        if (this.index == -1) {
            this.owner.this$0.sessionImpl.getPlayerWrapper().addMediaItems(this.items);
        } else {
            this.owner.this$0.sessionImpl.getPlayerWrapper().addMediaItems(this.index, this.items);
        }
    }
}
