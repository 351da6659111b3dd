package com.pelsarel.students.fragment;

import android.support.v4.app.Fragment;

import com.pelsarel.students.model.StaffSCPModel;

import java.util.ArrayList;

/**
 * Selection screen of the register attendance. claList holds the staff member's classes,
 * selectedcls the chosen ones and finalperiod the chosen periods, which TestActivity reads when it
 * loads and submits the students.
 */
public class StudentsAttendanceRegisterFragment extends Fragment
{
    public static ArrayList<StaffSCPModel.Classmodel> claList = new ArrayList<>();
    public static ArrayList<StaffSCPModel.SelectedRoleModel> selectedcls = new ArrayList<>();
    public static ArrayList<StaffSCPModel.FinalPeriodModel> finalperiod = new ArrayList<>();
}
