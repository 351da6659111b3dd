package com.pelsarel.students.model;

/**
 * Element type of the absentee lists that TestActivity and TestActivityAdapter keep; no screen
 * fills them.
 */
public class FinalAbsentModel
{
}
