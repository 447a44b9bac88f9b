/*
 * Plain holder for one question-and-answer exchange: a request id, question and answer text, an
 * isText flag, a voice file path and a creation time string. Unlike the other beans in this
 * package, it does not implement Serializable.
 */
package com.velnerex.basic.bean;

public class TalkHistory {

    private String userreqid;

    private String question;

    private String answer;

    private boolean isText;

    private String voicePath;

    private String create_time;

    public String getUserreqid() {
        return userreqid;
    }

    public void setUserreqid(String userreqid) {
        this.userreqid = userreqid;
    }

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

    public boolean isText() {
        return isText;
    }

    /**
     * The setter is named setText and takes a parameter with a different name, yet it writes
     * isText; because the field is private, this is the only way to change the flag.
     */
    public void setText(boolean ist) {
        this.isText = ist;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
