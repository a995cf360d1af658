package ldata.co.il.phonetracker.LDB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times kept in seconds since 1970.
 */
public class LDTime
{
    /**
     * Milliseconds, as File.lastModified() gives them, in seconds.
     */
    public long ToSecondUnits(long Millis)
    {
        return Millis/1000;
    }
    /**
     * The local date and time of Seconds, as "dd/MM/yyyy HH:mm".
     */
    public String GetDateTimeString(long Seconds)
    {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(Seconds*1000));
    }
}
