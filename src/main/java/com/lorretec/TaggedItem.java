/*
 * BaseItem with an optional string tag that takes part in equality.
 */
package com.lorretec;

public class TaggedItem extends BaseItem {

    public String tag;

    public TaggedItem() {
    }

    public TaggedItem(String value) {
        this.tag = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Subclasses may compare equal, but BaseItem's equality must also hold before tags are
        // compared.
        if (!(o instanceof TaggedItem))
            return false;
        if (!super.equals(o))
            return false;
        TaggedItem pu = (TaggedItem) o;
        // Two null tags count as equal; a null tag never equals a non-null one.
        if (tag == null) {
            if (pu.tag != null)
                return false;
        } else if (!tag.equals(pu.tag))
            return false;

        return true;
    }

}
