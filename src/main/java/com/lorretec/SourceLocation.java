/*
 * Read-only accessors: implementers only report a position and nothing here changes it.
 */
package com.lorretec;

/**
 * Where an XML event stands in its source: line and column.
 */
public interface SourceLocation {

    int getLineNumber();

    int getColumnNumber();
}
