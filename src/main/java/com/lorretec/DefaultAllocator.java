/*
 * Stateless default XmlEventAllocator whose newInstance returns a fresh DefaultAllocator on each
 * call.
 */
package com.lorretec;

/**
 * The allocator used when the "javax.xml.stream.allocator" property is not set.
 */
public class DefaultAllocator implements XmlEventAllocator {

    @Override
    public XmlEventAllocator newInstance() {
        return new DefaultAllocator();
    }
}
