/*
 * Stand-in for DKPlayer's player-ijk module (xyz.doikki.android.dkplayer:player-ijk), which no
 * registry here serves and whose ijkplayer native libraries cannot load on the JVM. Its players
 * are made by dkplayer-java's own AndroidMediaPlayerFactory (Android's MediaPlayer).
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return AndroidMediaPlayerFactory.create().createPlayer(context);
    }
}
