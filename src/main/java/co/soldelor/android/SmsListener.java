/*
 * Receives incoming SMS broadcasts and acts only while AppUtils.isBusy() is true. It joins the
 * bodies of all message parts, takes the last space-separated word as the code and posts it on the
 * EventBus under event id 50011.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.soldelor.config.AppConfig;
import com.soldelor.messenger.connection.EventBus;

public class SmsListener extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      if(AppConfig.debug){
         Log.d(this.getClass().getName(),"SmsListener on receive=======");
      }
      if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED") && AppUtils.isBusy()) {
         SmsMessage[] smsMessages;
         Bundle extras = intent.getExtras();
         if (extras != null) {
            try {
               Object[] pdus = (Object[]) extras.get("pdus");
               smsMessages = new SmsMessage[pdus.length];
               String msg = "";
               for (int i = 0; i < smsMessages.length; i++) {
                  smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                  msg += smsMessages[i].getMessageBody();
               }
               // The code is the last word of the message
               String[] contents = msg.split(" ");
               // Example: "Your code is 4821 " splits to Your, code, is, 4821, because split drops
               // trailing empty strings, so otp is 4821. Failures such as missing pdus are caught
               // and logged.
               String otp = contents[contents.length - 1];
               EventBus.getInstance().post(50011, new Object[] { otp });
               if(AppConfig.debug){
                  Log.d(this.getClass().getName(),"post notification!!!!!!!!!!");
               }
            } catch (Exception e) {
               Log.e(this.getClass().getName(), e.getMessage());
            }
         }
      }
   }
}
