package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Stand-in for the date-time picker library's listener (the library is not served): told the
 * date and time picked, or that the picker was cancelled.
 */
public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
