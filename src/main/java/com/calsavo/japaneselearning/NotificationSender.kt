/*
 * Receives a broadcast and, on API 26 or later, posts a fixed practice reminder that opens
 * MainActivity when tapped. Each broadcast first registers the notification channel, then builds a
 * PendingIntent for MainActivity, then builds the notification. It posts the notification under ID
 * 1, so a new reminder replaces the previous one instead of stacking. Below API 26 nothing is
 * posted and the receiver only logs.
 */
package com.calsavo.japaneselearning

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationSender : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //Invoked when the notification broadcast is received. Builds notification, and sends.
        Log.e("broadcast sent!!", "broadcast sent!!")
        //First build notification channel

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            val name = context.getString(R.string.channel_name)
            val description = context.getString(R.string.channel_description)

            // This channel ID must match the one given to the builder below, or the notification
            // has no channel to post to.
            val channelOne = NotificationChannel("ChannelOneJapanese",name,NotificationManager.IMPORTANCE_DEFAULT)

            channelOne.description = description

            //Register channel
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating a channel whose ID already exists does not add a second one, so repeating
            // this on every broadcast is fine.
            notificationManager.createNotificationChannel(channelOne)

            //Create intent
            val notificationIntent = Intent(context,MainActivity::class.java).apply{
                // Opens MainActivity as the only activity of a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            //Pintent
            val pendingIntent = PendingIntent.getActivity(context,0,notificationIntent,0)

            val builder = NotificationCompat.Builder(context,"ChannelOneJapanese").setSmallIcon(R.drawable.notificationicons).setLargeIcon(BitmapFactory.decodeResource(context.resources,R.drawable.notificationiconlarge)).setContentTitle("Learn Japanese").setContentText("Lets practice some Japanese!").setPriority(NotificationCompat.PRIORITY_DEFAULT).setContentIntent(pendingIntent).setAutoCancel(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            //Displaying
            with(NotificationManagerCompat.from(context)){
                //notificationId is unique notification ID
                notify(1,builder.build())
            }

        }
    }
}
