package com.lorretec;

/**
 * The allocator used when the "javax.xml.stream.allocator" property is not set.
 */
public class DefaultAllocator implements Allocator {

    @Override
    public Allocator newInstance() {
        return new DefaultAllocator();
    }
}
