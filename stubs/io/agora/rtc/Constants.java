// Stand-in for the Agora RTC SDK (io.agora.rtc), a native video engine that can't run on the JVM.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
