/*
 * Stand-in for the flexiblecalendar library's BaseCellView (not served by any registry): only what
 * FlexibleCalendarCellView uses. A day cell is a TextView; the calendar puts the day's states into
 * getStateSet() and hands it the day's events through setEvents.
 */
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.Event;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseCellView extends TextView {

    public static final int STATE_REGULAR = 2;
    public static final int STATE_SELECTED = 3;

    private final Set<Integer> stateSet = new HashSet<>();

    public BaseCellView(Context context) {
        super(context);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Set<Integer> getStateSet() {
        return stateSet;
    }

    public abstract void setEvents(List<? extends Event> events);
}
