/*
 * Plain data holder; both fields stay null until the parsed answer fills them.
 */
package com.github.tvbox.osc.bean;

import java.util.List;

/** A site's home answer: its categories and its home videos. */
public class AbsSortXml {
    public MovieSort classes;
    public List<Movie.Video> videoList;
}
