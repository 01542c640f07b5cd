package com.lorretec;

/**
 * Options handed to CharsetDetector's constructor; the detector reads none of them.
 */
public class DetectorOptions {
}
