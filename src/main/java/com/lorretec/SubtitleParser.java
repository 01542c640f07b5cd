/*
 * parse uses ASS parsing when "[Events]" appears anywhere in the text, and timed parsing
 * otherwise. Both append to one list, which is then sorted by start. Every time goes through
 * parseTime, which accepts ',' or '.' before the fraction and any number of colon-separated
 * fields.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parses a subtitle file's text into cues sorted by start: the timed cues of SubRip (.srt) and
 * WebVTT (.vtt), or the Dialogue events of an ASS/SSA script. Markup is dropped from a cue's text
 * and its lines are joined with "\n".
 */
public final class SubtitleParser {

    public static List<SubtitleCue> parse(String text) {
        List<SubtitleCue> cues = new ArrayList<>();
        // Drops byte-order marks and accepts CRLF, LF or a lone CR as line ends.
        String[] lines = text.replace("\uFEFF", "").split("\r?\n|\r");
        if (text.contains("[Events]")) {
            parseAss(lines, cues);
        } else {
            parseTimed(lines, cues);
        }
        // The sort is stable, so cues with equal starts keep file order.
        Collections.sort(cues, (a, b) -> Long.compare(a.start.mseconds, b.start.mseconds));
        return cues;
    }

    /** SubRip and WebVTT: a "start --> end" line, then the text lines up to a blank line. */
    static void parseTimed(String[] lines, List<SubtitleCue> cues) {
        for (int i = 0; i < lines.length; i++) {
            int arrow = lines[i].indexOf("-->");
            // Index numbers, the WEBVTT header and stray text have no arrow and are skipped.
            if (arrow < 0) {
                continue;
            }
            SubtitleCue cue = new SubtitleCue();
            cue.start = new SubtitleTime(parseTime(lines[i].substring(0, arrow).trim()));
            // Only the first token after the arrow is the end, so WebVTT cue settings after it are
            // ignored.
            cue.end = new SubtitleTime(parseTime(lines[i].substring(arrow + 3).trim().split("\\s+")[0]));
            StringBuilder content = new StringBuilder();
            // Stops on the blank line; the for loop's i++ then steps past it.
            while (++i < lines.length && !lines[i].trim().isEmpty()) {
                content.append(content.length() > 0 ? "\n" : "").append(lines[i].trim());
            }
            // Removes tags such as <i> or <font color=...>.
            cue.content = content.toString().replaceAll("<[^>]*>", "");
            cues.add(cue);
        }
    }

    /** ASS/SSA: the Dialogue lines of [Events], their fields named by its Format line, the text last. */
    static void parseAss(String[] lines, List<SubtitleCue> cues) {
        boolean events = false;
        List<String> format = null;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("[")) {
                // Any section header switches the flag, so only lines under [Events] count.
                events = line.equalsIgnoreCase("[Events]");
            } else if (events && line.startsWith("Format:")) {
                // Spaces are removed so that " Start" matches "Start" below.
                format = Arrays.asList(line.substring(7).replace(" ", "").split(","));
            } else if (events && format != null && line.startsWith("Dialogue:")) {
                // The limit keeps commas inside the last, text field: with 10 Format fields,
                // "0,0:00:01.00,0:00:02.50,Default,,0,0,0,,Hi, you" yields "Hi, you" as the tenth.
                String[] fields = line.substring(9).split(",", format.size());
                SubtitleCue cue = new SubtitleCue();
                cue.start = new SubtitleTime(parseTime(fields[format.indexOf("Start")]));
                cue.end = new SubtitleTime(parseTime(fields[format.indexOf("End")]));
                // Override blocks in braces are dropped; \N and \n become line breaks and \h a
                // space.
                cue.content = fields[format.size() - 1].replaceAll("\\{[^}]*\\}", "")
                        .replace("\\N", "\n").replace("\\n", "\n").replace("\\h", " ");
                cues.add(cue);
            }
        }
    }

    /** "01:02:03,456", "02:03.456" or ASS's "1:02:03.45" in milliseconds. */
    static long parseTime(String time) {
        // Example "01:02:03,456": parts 01, 02, 03, 456 give 3723 seconds plus 456*1000/1000, so
        // 3723456. ASS "1:02:03.45" gives 45*1000/100 = 450, so 3723450.
        String[] parts = time.trim().split("[:,.]");
        String fraction = parts[parts.length - 1];
        long seconds = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            seconds = seconds * 60 + Long.parseLong(parts[i]);
        }
        return seconds * 1000 + Long.parseLong(fraction) * 1000 / (long) Math.pow(10, fraction.length());
    }
}
