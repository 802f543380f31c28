/*
 * Stand-in for the horizontal calendar library, which no registry here serves: what
 * HorizontalCalendar calls when a day is tapped.
 */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
