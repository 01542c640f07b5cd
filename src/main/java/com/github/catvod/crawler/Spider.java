package com.github.catvod.crawler;

/** A site's spider, as the source config hands it out (minimal until the spider engine's version lands). */
public class Spider {
}
