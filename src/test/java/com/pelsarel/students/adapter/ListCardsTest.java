package com.pelsarel.students.adapter;

import static com.pelsarel.students.AppTestSupport.host;
import static com.pelsarel.students.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.Event;
import com.pelsarel.students.R;
import com.pelsarel.students.model.AdminComplaintForumModel;
import com.pelsarel.students.model.BioMetricDetailsModel;
import com.pelsarel.students.model.CalendarModel;
import com.pelsarel.students.model.FacultyAttendanceModel;
import com.pelsarel.students.model.NewsEventsModel;
import com.pelsarel.students.model.StaffLeaveStatusModel;
import com.pelsarel.students.model.SubjectWiseAttendanceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListCardsTest {

    /**
     * Copies the values into a new ArrayList, the list type each adapter here is given.
     */
    @SafeVarargs
    private static <T> ArrayList<T> items(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * getChildAt indexes the rows that are laid out. Here that is every row, because each list is
     * short.
     */
    private static int colour(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void cardsShowTheirItemsValues() {
        assertEquals(Arrays.asList("2026-12-01", "Period 1", "2026-12-02", "Period 3"), texts(host(a -> new AbsentDaysRecyclerViewAdapter(
                items(new SubjectWiseAttendanceModel("2026-12-01", "Period 1"), new SubjectWiseAttendanceModel("2026-12-02", "Period 3")), a))));
        assertEquals(Arrays.asList("Library", "Ravi", "2026-12-03", "Too few copies", "Hostel", "Sara", "2026-12-04", "No hot water"),
                texts(host(a -> new AdminComplaintForumAdapter(a, items(new AdminComplaintForumModel("Library", "Ravi", "2026-12-03", "Too few copies"),
                        new AdminComplaintForumModel("Hostel", "Sara", "2026-12-04", "No hot water"))))));
        assertEquals(Arrays.asList("Christmas", "2026-12-25", "2026-12-25", "Pongal", "2027-01-14", "2027-01-16"),
                texts(host(a -> new CalendarAdapter(a, items(new CalendarModel("Christmas", "2026-12-25", "2026-12-25"),
                        new CalendarModel("Pongal", "2027-01-14", "2027-01-16"))))));
        // One outer FacultyAttendanceModel is enough to build both inner AttendanceModel items.
        FacultyAttendanceModel f = new FacultyAttendanceModel();
        assertEquals(Arrays.asList("Anita Rao", "Vikram Shah"), texts(host(a -> new FacultyAttendanceAdapter(a,
                items(f.new AttendanceModel("Anita Rao"), f.new AttendanceModel("Vikram Shah"))))));
        RecyclerView leaves = host(a -> new StaffLeaveStatusAdapter(a, items(new StaffLeaveStatusModel("2026-12-21", "2026-12-22", "Casual Leave", "Approved"),
                new StaffLeaveStatusModel("2027-01-05", "2027-01-07", "Medical Leave", "Pending"))));
        assertEquals(Arrays.asList("2026-12-21", "2026-12-22", "Casual Leave", "Approved", "2027-01-05", "2027-01-07", "Medical Leave", "Pending"), texts(leaves));
        // Checks that the type and status are placed in their own views, which the order of the
        // texts alone does not show.
        assertEquals("Casual Leave", ((TextView) leaves.getChildAt(0).findViewById(R.id.typeTxt)).getText().toString());
        assertEquals("Approved", ((TextView) leaves.getChildAt(0).findViewById(R.id.statusTxt)).getText().toString());
    }

    @Test
    public void biometricDaysAreColouredByTheirTimes() {
        // The three days carry in/out values of "SUNDAY"/"-", "AB"/"AB" and two clock times. Each
        // case gets its own colours.
        RecyclerView rv = host(a -> new FacultyAbsentReportAdapter(a, items(
                new BioMetricDetailsModel("12", "E7", "Anita Rao", "2026-12-06", "SUNDAY", "-"),
                new BioMetricDetailsModel("12", "E7", "Anita Rao", "2026-12-07", "AB", "AB"),
                new BioMetricDetailsModel("12", "E7", "Anita Rao", "2026-12-08", "09:02", "16:40"))));
        // The employee code E7 comes last in each row's texts, after the date and both times.
        assertEquals(Arrays.asList("2026-12-06", "SUNDAY", "-", "E7", "2026-12-07", "AB", "AB", "E7", "2026-12-08", "09:02", "16:40", "E7"), texts(rv));

        // In the first row only the in-time is red; the out-time keeps the same default colour as
        // the date.
        assertEquals(Color.RED, colour(rv, 0, R.id.intimeTxt));
        assertEquals(colour(rv, 0, R.id.dateTxt), colour(rv, 0, R.id.outtimeTxt));
        // The "AB" row shows both times in green (#27ae60), and the clock-time row shows both in
        // blue.
        assertEquals(Color.parseColor("#27ae60"), colour(rv, 1, R.id.intimeTxt));
        assertEquals(Color.parseColor("#27ae60"), colour(rv, 1, R.id.outtimeTxt));
        assertEquals(Color.BLUE, colour(rv, 2, R.id.intimeTxt));
        assertEquals(Color.BLUE, colour(rv, 2, R.id.outtimeTxt));
    }

    @Test
    public void newsCardsOpenTheirLinkOnlyWhenTheyHaveOne() {
        // "null" and "" both count as no link.
        RecyclerView rv = host(a -> new NewsEventsAdapter(a, items(new NewsEventsModel("Results out", "2026-12-10", "https://college.example/results"),
                new NewsEventsModel("Sports day", "2026-12-11", "null"), new NewsEventsModel("Exam fees", "2026-12-12", ""))));
        // The labels have two spaces after the colon, exactly as the adapter builds them.
        assertEquals(Arrays.asList("Results out", "Updated Date :  2026-12-10", "Link :  https://college.example/results",
                "Sports day", "Updated Date :  2026-12-11", "Link Not Available",
                "Exam fees", "Updated Date :  2026-12-12", "Link Not Available"), texts(rv));

        Activity host = (Activity) rv.getContext();
        // Taps on the two cards without a link must start nothing, so the queue stays empty.
        rv.getChildAt(1).performClick();
        rv.getChildAt(2).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://college.example/results", opened.getDataString());

        // With checkActivities(true), Robolectric throws when no activity can handle the intent.
        // The adapter answers this with a toast instead of opening the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rv.getChildAt(0).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarCellTakesItsFirstEventsColour() {
        // The cell's initial text colour is the reference for a cell with no events.
        FlexibleCalendarCellView cell = new FlexibleCalendarCellView(RuntimeEnvironment.getApplication());
        int plain = cell.getCurrentTextColor();
        cell.getStateSet().add(FlexibleCalendarCellView.STATE_REGULAR);
        cell.setEvents(Collections.<Event>emptyList());
        // With the regular state and an empty event list, drawing leaves the colour unchanged.
        cell.onDraw(new Canvas());
        assertEquals(plain, cell.getCurrentTextColor());

        // Event is written as lambdas that return only a colour, which is all the cell reads.
        Event red = () -> Color.RED;
        Event blue = () -> Color.BLUE;
        // With red listed first the cell turns red, so the first event's colour wins.
        cell.setEvents(Arrays.asList(red, blue));
        cell.onDraw(new Canvas());
        assertEquals(Color.RED, cell.getCurrentTextColor());

        cell.getStateSet().clear();
        // In the selected state the first event still decides: listing blue before red gives blue.
        cell.getStateSet().add(FlexibleCalendarCellView.STATE_SELECTED);
        cell.setEvents(Arrays.asList(blue, red));
        cell.onDraw(new Canvas());
        assertEquals(Color.BLUE, cell.getCurrentTextColor());
    }
}
