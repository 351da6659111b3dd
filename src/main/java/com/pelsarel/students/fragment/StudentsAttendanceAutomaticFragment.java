package com.pelsarel.students.fragment;

import android.support.v4.app.Fragment;

import com.pelsarel.students.model.StaffAutomaticSCPModel;

import java.util.ArrayList;

/**
 * Selection screen of the automatic attendance. cclassList holds the chosen period, class and
 * subject rows that TestActivity reads when it loads and submits the students.
 */
public class StudentsAttendanceAutomaticFragment extends Fragment
{
    public static ArrayList<StaffAutomaticSCPModel.CombinedClassmodel> cclassList = new ArrayList<>();
}
