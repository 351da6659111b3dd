/*
 * Draws a calendar day cell as a square and recolors its day text from the first event attached to
 * it. setEvents stores the events, then asks for a redraw and a new layout. onDraw reads the
 * stored list after the base class has drawn the cell.
 */
package com.pelsarel.students.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.util.List;

public class FlexibleCalendarCellView extends BaseCellView {

    private boolean hasEvents;
    private List<? extends Event> mColorList;

    public FlexibleCalendarCellView(Context context) {
        super(context);
    }

    public FlexibleCalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleCalendarCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells: the width spec is used for both dimensions
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Regular, unselected cells take the first event's color. A state set that holds 4 is also
        // left out of this recoloring.
        if (!getStateSet().contains(STATE_SELECTED) && !getStateSet().contains(4) &&
                getStateSet().contains(STATE_REGULAR)) {
            if (hasEvents) {
                this.setTextColor(mColorList.get(0).getColor());
            }
        }

        // A selected cell gets the same first-event color whatever its other states are.
        if (getStateSet().contains(STATE_SELECTED)) {

            if (hasEvents)
                this.setTextColor(mColorList.get(0).getColor());
        }


    }

    @Override
    public void setEvents(List<? extends Event> events) {
        // A null list and an empty list both count as no events. The old mColorList is kept, but
        // onDraw does not read it while hasEvents is false.
        hasEvents = !(events == null || events.isEmpty());

        if (hasEvents) {
            mColorList = events;
        }

        invalidate();
        requestLayout();
    }
}
