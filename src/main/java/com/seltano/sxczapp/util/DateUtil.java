package com.seltano.sxczapp.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the programme guide.
 */
public class DateUtil {

    /**
     * Whether the given end time has already passed, i.e. the programme is over and can be
     * replayed. A bare time ("HH:mm" or "HH:mm:ss") is taken as a time of today; a full date and
     * time ("yyyy-MM-dd HH:mm[:ss]") is compared as is. An empty or unreadable value gives false.
     */
    public boolean CompareTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        Date end = parse(endTime.trim());
        if (end == null) {
            return false;
        }
        return new Date().after(end);
    }

    private Date parse(String time) {
        if (time.contains("-")) {
            Date date = tryParse(time, "yyyy-MM-dd HH:mm:ss");
            if (date == null) {
                date = tryParse(time, "yyyy-MM-dd HH:mm");
            }
            return date;
        }
        Date clock = tryParse(time, "HH:mm:ss");
        if (clock == null) {
            clock = tryParse(time, "HH:mm");
        }
        if (clock == null) {
            return null;
        }
        // Move the parsed clock time onto today's date.
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(clock);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    private Date tryParse(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
