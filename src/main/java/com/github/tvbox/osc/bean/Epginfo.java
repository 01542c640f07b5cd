/*
 * Builds full date-times for a guide entry by joining the day's date text with the HH:mm start and
 * end strings and parsing the result.
 */
package com.github.tvbox.osc.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A programme of the live guide on one day, with its start and end as times of that day. */
public class Epginfo {
    public String title;
    public String start;
    public String end;
    public int index;
    /** The day, as yyyy-MM-dd. */
    public String currentEpgDate;
    public Date startdateTime;
    public Date enddateTime;

    /** start and end are HH:mm on the given day. */
    public Epginfo(Date date, String title, String start, String end, int index) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.index = index;
        // SimpleDateFormat uses the device's default time zone, both for this day and for the
        // parsed times.
        currentEpgDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // For start "20:30", the parsed text is the day followed by " 20:30".
            startdateTime = timeFormat.parse(currentEpgDate + " " + start);
            enddateTime = timeFormat.parse(currentEpgDate + " " + end);
        } catch (ParseException e) {
            // If either string fails to parse, both times fall back to date, even when start had
            // already parsed.
            startdateTime = date;
            enddateTime = date;
        }
    }
}
