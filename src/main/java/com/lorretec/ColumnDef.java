/*
 * Plain holder for one column's definition, filled by direct field writes.
 */
package com.lorretec;

/** One column of a table: name, SQL type and constraints, or (with primaryKeys) a composite key. */
public class ColumnDef {
    public String name;
    public String type;
    public String[] primaryKeys;
    public boolean notNull;
    public boolean primaryKey;
    public boolean autoIncrement;

    /**
     * notNull and autoIncrement start false, and primaryKeys starts null, until set on the fields.
     */
    public ColumnDef(String name, String type, boolean primaryKey) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
    }
}
