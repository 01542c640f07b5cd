/*
 * It has one abstract method, so a lambda can implement it.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.ParseBean;

/** What the player's controller asks of the player: here, to parse the episode again with another parse. */
public interface VodControlListener {
    void changeParse(ParseBean parseBean);
}
