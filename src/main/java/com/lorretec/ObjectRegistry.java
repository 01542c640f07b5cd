/*
 * A registry of objects kept in the items vector, which can be searched by type; two registries
 * are equal when their items are equal.
 */
package com.lorretec;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

@SuppressWarnings({"unchecked"})
public class ObjectRegistry {
    public Hashtable byName = new Hashtable();
    public Hashtable byType = new Hashtable();
    public Hashtable byId = new Hashtable();
    public Vector items;

    public ObjectRegistry() {
        // 该表创建后未被保存
        new Hashtable();
        items = new Vector();
    }

    // Scans items in order and keeps each element whose class is type or a subtype of it, so the
    // result keeps insertion order; a null element throws NullPointerException.
    public Vector getInstancesOf(Class type) {
        Vector result = new Vector();
        Enumeration enu = items.elements();

        while (enu.hasMoreElements()) {
            Object each = enu.nextElement();
            if (type.isAssignableFrom(each.getClass())) {
                result.addElement(each);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ObjectRegistry)) return false;
        ObjectRegistry that = (ObjectRegistry) obj;
        // Only items take part in the comparison, so the three hashtables have no effect on
        // equality.
        return items.equals(that.items);
    }
}
