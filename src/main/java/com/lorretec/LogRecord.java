/*
 * Holds one log entry's name, level and content. toString renders them as bracketed fields, for
 * example [3][net][timeout].
 */
package com.lorretec;

public class LogRecord {
    public String name;
    public int level;

    public String content;


    public LogRecord(String name, String content, int level) {
            this.name = name;
            this.content = content;
            this.level = level;
    }

    @Override
    public String toString(){
        return "[" + level + "][" + name + "][" + content + "]";
    }
}
