/*
 * Serializable wrapper that carries a single, mutable VodInfo reference.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.VodInfo;

import java.io.Serializable;

public class VodInfoHolder implements Serializable {
    public VodInfo vodInfo;
}
