/*
 * Holds one exam row as four strings that are set once in the constructor and only read through
 * the getters. The percentage stays text: the exam list test passes "57" and the card shows it as
 * "57%".
 */
package com.pelsarel.students.model;

/**
 * One exam of a class with the student's overall percentage in it.
 */
public class ExamDataResponse
{
    /**
     * No value is parsed or checked. classId ties the exam to a class, for example "11" for both
     * exams in the detail test.
     */
    private String examId, examName, examPercentage, classId;

    public ExamDataResponse(String examId, String examName, String examPercentage, String classId) {
        this.examId = examId;
        this.examName = examName;
        this.examPercentage = examPercentage;
        this.classId = classId;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamPercentage() {
        return examPercentage;
    }

    public String getClassId() {
        return classId;
    }
}
