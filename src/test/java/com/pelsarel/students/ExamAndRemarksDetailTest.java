package com.pelsarel.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelsarel.students.adapter.ExamDataRecyclerViewAdapter;
import com.pelsarel.students.adapter.StudentsRemarksAdapter;
import com.pelsarel.students.model.ExamDataResponse;
import com.pelsarel.students.model.StudentsRemarksModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamAndRemarksDetailTest extends AppTestSupport {

    /** Builds the screen that the tap in the hosted list started, and waits for its reply. */
    private static RecyclerView openStarted(RecyclerView list, Class<? extends Activity> expected) throws Exception {
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // takes the next recorded intent off the queue, so each tap is consumed by exactly one
        // call.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(expected, started).setup().get();
        // The detail screen shows a dialog while its request runs. The dialog closing is the sign
        // that the reply has been applied to the list.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return (RecyclerView) d.findViewById(R.id.rv);
    }

    @Test
    public void tappingAnExamsPercentageListsTheStudentsSubjectResults() throws Exception {
        // Signs in with id 1001, so the results screen asks for student 1001's marks.
        signIn("201", "1001");
        ArrayList<ExamDataResponse> exams = new ArrayList<>(Arrays.asList(
                new ExamDataResponse("E1", "Mid Term", "57", "11"), new ExamDataResponse("E2", "Final", "70", "11")));
        RecyclerView list = host(a -> new ExamDataRecyclerViewAdapter(exams, a));
        assertEquals(Arrays.asList("Mid Term", "57%", "Final", "70%"), texts(list));

        // Taps the percentage of the first row, the Mid Term exam E1, not the row itself.
        list.getChildAt(0).findViewById(R.id.marksPercent).performClick();
        RecyclerView results = openStarted(list, ExamDetailsActivity.class);
        // 15 of 50 is under the pass mark of 35 %.
        assertEquals(Arrays.asList("Physics", "42", "50", "Pass", "Chemistry", "15", "50", "Fail"), texts(results));
    }

    @Test
    public void tappingAStudentListsTheirRemarksOrNone() throws Exception {
        StudentsRemarksModel m = new StudentsRemarksModel();
        ArrayList<StudentsRemarksModel.Studentsmodel> students = new ArrayList<>(Arrays.asList(
                m.new Studentsmodel("1001", "BS101", "Asha Kumar"), m.new Studentsmodel("1002", "BS102", "Bala Murugan")));
        RecyclerView list = host(a -> new StudentsRemarksAdapter(a, students));
        assertEquals(Arrays.asList("1001", "Asha Kumar", "1002", "Bala Murugan"), texts(list));

        // The first student, 1001, has two remarks. Each row repeats the student's id and name
        // before the comment, author and date.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("1001", "Asha Kumar", "Good progress in lab work", "Anita Rao", "2026-11-02",
                "1001", "Asha Kumar", "Missed two assignments", "Vikram Shah", "2026-11-20"),
                texts(openStarted(list, StudentsRemarksDetailActivity.class)));

        list.getChildAt(1).performClick();
        RecyclerView none = openStarted(list, StudentsRemarksDetailActivity.class);
        // Student 1002 has no remarks. The screen then shows an empty list and stays open instead
        // of finishing.
        assertEquals(0, none.getAdapter().getItemCount());
        assertFalse(((Activity) none.getContext()).isFinishing());
    }
}
