/*
 * Holds one subject's row of an exam result as four strings fixed at construction. The result is
 * stored as given and not worked out from the marks here.
 */
package com.pelsarel.students.model;

/**
 * One subject's result in an exam: marks obtained, maximum marks and the result.
 */
public class ExamResultsModel
{
    /**
     * Marks stay text, so "15" and "50" reach the screen exactly as they were passed in.
     */
    private String subjectName, obtainedMarks, maximumMarks, result;

    public ExamResultsModel(String subjectName, String obtainedMarks, String maximumMarks, String result) {
        this.subjectName = subjectName;
        this.obtainedMarks = obtainedMarks;
        this.maximumMarks = maximumMarks;
        this.result = result;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public String getResult() {
        return result;
    }
}
