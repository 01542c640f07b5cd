/*
 * Caches attributes fetched by name from a wrapped Python object and throws when an attribute is
 * missing.
 */
package com.lorretec;

import com.chaquo.python.PyObject;

import java.util.HashMap;
import java.util.Map;

public class PyAttributeLookup {
   public Map<String, PyObject> attributeCache = new HashMap<String, PyObject>();
   public PyObject target;

   public PyAttributeLookup(PyObject target) {
      this.target = target;
   }

   /**
    * A cache hit never touches target; on a miss the attribute is read, cached and returned, so
    * later changes to that attribute on the Python object are not seen.
    */
   public PyObject getAttribute(String key) {
      PyObject attribute = attributeCache.get(key);
      if (attribute == null) {
         attribute = target.get(key);
         // A null from target.get throws UnsupportedOperationException with a Python-style message
         // naming the object's type and the key.
         if (attribute == null)
            throw new UnsupportedOperationException(String.format(
                  "'%s' object has no attribute '%s'",
                  target.type().get("__name__"), key));
         attributeCache.put(key, attribute);
      }
      return attribute;
   }
}
