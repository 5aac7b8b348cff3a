/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is stored in
 * AppInfo.sessionId and then submitted through MainApplication.submitThirdInfo. Incoming messages
 * are logged, and any non-empty data map is handed to handleDataPayload.
 */
package push;

import app.config.AppInfo;

import app.main.MainApplication;

import app.util.Logger;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushService extends FirebaseMessagingService {

  @Override public void onNewToken(@NonNull String token) {
    super.onNewToken(token);
    Logger.logError("FCMService", "-->Refreshed token");
    storeToken(token);
  }

  public final void storeToken(String token) {
    // Overwrites any earlier token, and submitThirdInfo runs again after each refresh.
    AppInfo.sessionId = token;
    MainApplication.submitThirdInfo();
  }

  @Override public void onDeletedMessages() {
    Logger.logError("FCMService", "onDeletedMessages: ");
  }

  @Override public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    Logger.logError("FCMService", "-->From: " + remoteMessage.getFrom());
    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Logger.logError("FCMService", "-->Message data payload: " + remoteMessage.getData());
      Map<String, String> data = remoteMessage.getData();
      handleDataPayload(data);
    }

    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      // Only the body is logged here. A message that carries both payloads has already had its
      // data map passed on above.
      Logger.logError("FCMService", "-->Message Notification Body: " + remoteMessage.getNotification().getBody());
    }
  }

  // Data payloads are currently not processed.
  public final void handleDataPayload(Map<String, String> data){
  }
}
