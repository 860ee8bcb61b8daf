/*
 * Has no JSON mapping: both strings stay null until code fills them through the setters, and they
 * are stored as given.
 */
package com.gardania.jazeeraairways.Models;

/**
 * One question and its answer, in the language chosen for display.
 */
public class FaqModel {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
