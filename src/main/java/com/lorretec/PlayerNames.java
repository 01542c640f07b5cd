/*
 * Maps a player type number to a display name and to a factory for that type's engine. Both
 * methods switch on the same numbers, so a new type has to be added to each of them.
 */
package com.lorretec;

import android.content.Context;

/**
 * The player types of the player config ("pl") and of the live default player: 0 the system
 * MediaPlayer, 1 ijk, 2 ExoPlayer, 3 the Aliyun player. Gives each type's name and the factory that
 * builds its engine for the VideoView.
 */
public final class PlayerNames {

    /**
     * Any number other than 1, 2 or 3, including negatives, falls to the system player's name, the
     * same default that getFactory uses.
     */
    public static String getName(int type) {
        switch (type) {
            case 1:
                return "IJK播放器";
            case 2:
                return "EXO播放器";
            case 3:
                return "阿里播放器";
            default:
                return "系统播放器";
        }
    }

    /**
     * Returns a new factory on every call. For types 1 and 3 the anonymous factories build a fresh
     * engine from the given context each time createEngine runs, and unknown types get
     * DefaultPlayerFactory.
     */
    public static PlayerEngineFactory getFactory(int type) {
        switch (type) {
            case 1:
                return new PlayerEngineFactory<IjkTrackPlayer>() {
                    @Override
                    public IjkTrackPlayer createEngine(Context context) {
                        return new IjkTrackPlayer(context);
                    }
                };
            case 2:
                return new ExoPlayerFactory();
            case 3:
                return new PlayerEngineFactory<AliPlayerAdapter>() {
                    @Override
                    public AliPlayerAdapter createEngine(Context context) {
                        return new AliPlayerAdapter(context);
                    }
                };
            default:
                return new DefaultPlayerFactory();
        }
    }
}
