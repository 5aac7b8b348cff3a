package app.device;

/**
 * Limits from the server's timing settings: how many times the retry timer may resend queued
 * payloads before waiting for the next start.
 */
public interface DeviceCache {

    void setValues(int count);

    int getCount();
}
