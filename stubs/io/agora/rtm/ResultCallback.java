// Stand-in for the Agora RTM SDK (io.agora.rtm), a native signalling client that can't run on the JVM.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
