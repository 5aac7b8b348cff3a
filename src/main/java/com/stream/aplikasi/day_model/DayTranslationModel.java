/*
 * Holds one piece of text with its position and bookkeeping numbers, exposed only through getter
 * and setter pairs. text and value are two separate strings, both null until set, and the class
 * never copies one into the other.
 */
package com.stream.aplikasi.day_model;

public class DayTranslationModel {


    private int lineNo;

    private int wordCount;

    /**
     * charCount and wordCount are not computed from text, so changing text leaves them as they
     * were.
     */
    private int charCount;

    private int pageIndex;

    private int segmentIndex;

    /**
     * startOffset and endOffset are stored without checks, so endOffset can be below startOffset.
     * A caller using them with String.substring must first check 0 <= start <= end <= length, or
     * substring throws StringIndexOutOfBoundsException.
     */
    private int startOffset;

    private int endOffset;

    /**
     * confidence, priority, revision and version are plain ints with no range defined here, and
     * each defaults to 0.
     */
    private int confidence;

    private int priority;

    private int revision;

    private int version;

    private String text;

    private String value;

    public int getLineNo() {
        return lineNo;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getCharCount() {
        return charCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getConfidence() {
        return confidence;
    }

    public int getPriority() {
        return priority;
    }

    public int getRevision() {
        return revision;
    }

    public int getVersion() {
        return version;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setCharCount(int charCount) {
        this.charCount = charCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
