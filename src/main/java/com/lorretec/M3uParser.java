package com.lorretec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class M3uParser {
    public static final Pattern groupTitlePattern = Pattern.compile(".*group-title=\"(.?|.+?)\".*");
    public static final Pattern namePattern;

    static {
        // The logo pattern is compiled but never kept
        Pattern.compile(".*tvg-logo=\"(.?|.+?)\".*");
        namePattern = Pattern.compile(".*,(.+?)$");
    }

    // Returns the first capture group of the trimmed line, or "" when it does not match
    public static String matchGroup(String line, Pattern pattern) {
        Matcher matcher = pattern.matcher(line.trim());
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return "";
    }
}
