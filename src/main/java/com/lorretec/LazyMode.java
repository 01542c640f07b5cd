/*
 * Lists the three lazy-initialization modes a caller can choose from.
 */
package com.lorretec;

public enum LazyMode {
    SYNCHRONIZED,

    PUBLICATION,

    NONE,
}
