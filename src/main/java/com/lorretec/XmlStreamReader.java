package com.lorretec;

/**
 * Stream reader returned by {@link XmlInputFactory}.
 */
public interface XmlStreamReader
{
}
