/*
 * Carries a count as a small event object. The constructor takes the count, and the other counters
 * are optional values filled through setters. Because a one-argument constructor is declared, Java
 * supplies no no-argument constructor. Code must create the object with a count, and tools that
 * require a no-argument constructor cannot build it that way.
 */
package com.stream.aplikasi.day_model;

public class DaySystemUnreadCountEventModel {


    /**
     * Every counter except count starts at 0 and keeps that value unless its setter runs. Nothing
     * ties totalCount to pendingCount plus readCount or to count.
     */
    private int pendingCount;

    private int readCount;

    private int totalCount;

    private int failCount;

    private int skipCount;

    private int retryCount;

    private int batchSize;

    private int maxCount;

    private int minCount;

    private int offsetCount;

    private int limitCount;

    private int count;

    /**
     * Stores count as given, including zero or negative values. setCount can replace it later, so
     * the value is not fixed after creation.
     */
    public DaySystemUnreadCountEventModel(int count) {
        this.count = count;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getOffsetCount() {
        return offsetCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getCount() {
        return count;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setOffsetCount(int offsetCount) {
        this.offsetCount = offsetCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
