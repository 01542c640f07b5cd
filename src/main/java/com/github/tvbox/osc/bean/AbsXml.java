/*
 * Plain holder whose single field stays null until the answer is parsed into it.
 */
package com.github.tvbox.osc.bean;

/** A site's answer that holds one page of videos. */
public class AbsXml {
    public Movie movie;
}
