/*
 * Maps an index to one of five fixed page sizes and formats the chosen size as text.
 */
package com.lorretec;

public class PageSizeOptions {
    public static final Integer[] sizes = {30, 50, 70, 100, 200}; // 定义不同的页码大小

    // 获取页码大小，下标越界时返回第一个值
    public static int getSizeOrDefault(int index) {
        // For example, index 3 gives 100, while 5 or -1 give 30.
        return (index >= 0 && index < sizes.length) ? sizes[index] : sizes[0];
    }

    // 公开方法，用于格式化显示
    public static String formatSize(int index) {
        // formatSize(4) returns "200".
        Integer size = getSizeOrDefault(index);
        return String.valueOf(size);
    }
}
