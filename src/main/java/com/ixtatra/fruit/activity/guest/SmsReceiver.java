/*
 * Broadcast receiver that handles only JPush message-received broadcasts: it reads the message
 * text from the intent extras, writes it to the log and shows it in a short toast, and does
 * nothing for any other action.
 */
package com.ixtatra.fruit.activity.guest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

public class SmsReceiver extends BroadcastReceiver {  
	    @Override  
	    public void onReceive(Context context, Intent intent) {  
	        String action = intent.getAction();  
	        Bundle bundle = intent.getExtras();  
	          
	        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {  
	        	String value =bundle.getString(JPushInterface.EXTRA_MESSAGE);
	            Log.i("TAG", "消息内容="+value);
	            Toast.makeText(context, "value="+value, Toast.LENGTH_SHORT).show();
	        }  
	         
	    }
}
