/*
 * Wraps one follow-status string that is set at construction and can be replaced later. There is
 * no no-arg constructor, and null is accepted.
 */
package com.stream.aplikasi.day_model.day_user;

public class DayFollowingStatusEvent {
    private String followStatus;

    public DayFollowingStatusEvent(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowStatus() { return followStatus; }

    public void setFollowStatus(String followStatus) { this.followStatus = followStatus; }
}
