/*
 * Checks PyAttributeLookup on a Chaquopy object: a found attribute keeps returning the same
 * PyObject after the object's value changes, and a missing attribute throws
 * UnsupportedOperationException with Python's message.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.chaquo.python.PyObject;

import org.junit.Test;

// A Python spider's attributes: found ones are cached, a missing one raises Python's message.
public class PyAttributeLookupTest {
    @Test
    public void cachesFoundAttributesAndReportsMissingOnes() {
        PyObject spider = PyObject.fromJava("spider");
        spider.put("homeContent", "home");
        PyAttributeLookup lookup = new PyAttributeLookup(spider);
        PyObject home = lookup.getAttribute("homeContent");
        // The value is replaced after the first lookup, so getting the same object back shows that
        // the result was cached.
        spider.put("homeContent", "changed");
        assertSame(home, lookup.getAttribute("homeContent"));
        try {
            lookup.getAttribute("searchContent");
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("'String' object has no attribute 'searchContent'", e.getMessage());
        }
    }
}
