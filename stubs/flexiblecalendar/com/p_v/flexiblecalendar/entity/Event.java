/*
 * Stand-in for the flexiblecalendar library's Event (not served by any registry): only what
 * FlexibleCalendarCellView uses. An event shown on a calendar day, in its colour.
 */
package com.p_v.flexiblecalendar.entity;

public interface Event {
    int getColor();
}
