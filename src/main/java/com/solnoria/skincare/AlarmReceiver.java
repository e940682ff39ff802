package com.solnoria.skincare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the reminder notification for an alarm broadcast. The body text is the broadcast's
 * "message" extra.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Retrieve message from the intent
        String message = intent.getStringExtra("message");

        // Create a notification
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, AppActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one PendingIntent,
        // and each call refreshes its contents. A tap opens the app; being immutable, no other app
        // can change where it leads.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // For Android Oreo and above, create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The id "my_channel_01" must match the id passed to the builder below. Creating an
            // existing channel again keeps the importance it already has.
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "my_channel", importance);
            notificationChannel.setDescription("This is my channel");
            notificationChannel.enableLights(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("SkinCare Reminder")
                .setContentText(message)
                .setWhen(when)
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // The fixed id 7 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(7, notification);
    }
}
