/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from a table name and an ordered list of column
 * definitions. A definition with primaryKeys set emits a composite PRIMARY KEY clause instead of a
 * column.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.List;

public class TableSchema {
    public String tableName;
    public List<ColumnDef> columns;//列信息的构建集合

    public TableSchema(String tableName) {
        this.tableName = tableName;
        this.columns = new ArrayList<>();
    }

    /**
     * With table t and columns id INTEGER (primary key, autoincrement), name TEXT (not null) and a
     * composite key [a,b], the result is CREATE TABLE IF NOT EXISTS t(id INTEGER PRIMARY KEY
     * AUTOINCREMENT,name TEXT NOT NULL,PRIMARY KEY (a,b)).
     */
    public String createTableSql() {
        StringBuilder clause = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        //表名
        clause.append(tableName);
        //左括号
        clause.append('(');
        //逐列拼接定义
        for (ColumnDef column : columns) {
            //若有主键组
            if (column.primaryKeys != null) {//若有联合主键
                //PRIMARY KEY (
                clause.append("PRIMARY KEY (");
                //追加主键组
                for (String key : column.primaryKeys) {
                    // Each key is followed by a comma and the last comma is then removed, so [a,b]
                    // gives a,b.
                    clause.append(key).append(",");
                }
                //去除最后一个逗号
                clause.deleteCharAt(clause.length() - 1);
                //)
                clause.append(")");
            } else {//若无联合主键

                //列名及类型
                clause.append(column.name).append(" ").append(column.type);
                //若不为空
                if (column.notNull) {
                    // Modifiers are always appended in the order NOT NULL, PRIMARY KEY,
                    // AUTOINCREMENT.
                    clause.append(" NOT NULL");
                }
                //若是主键
                if (column.primaryKey) {
                    //PRIMARY KEY
                    clause.append(" PRIMARY KEY");
                }
                //若是自动增长
                if (column.autoIncrement) {
                    //AUTOINCREMENT
                    clause.append(" AUTOINCREMENT");
                }
                //追加逗号
                clause.append(",");
            }
        }
        //去除最后一个逗号
        if (clause.toString().endsWith(",")) {
            // The check matters because the composite branch ends with ')' rather than a comma,
            // and an empty column list leaves '(' at the end, which yields CREATE TABLE IF NOT
            // EXISTS t().
            clause.deleteCharAt(clause.length() - 1);
        }
        //右括号
        clause.append(')');
        return clause.toString();
    }
}
