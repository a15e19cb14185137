package com.soldelor.messenger.queue;

import android.util.Log;

import com.soldelor.messenger.pojo.MyMessage;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageQueue {
	private static Set<String> messageIds;
	private static Queue<MyMessage>  messages;
	private static volatile MessageQueue instance=null;
	
	private MessageQueue(){
		
		messageIds = new HashSet<String>();
		messages = new ConcurrentLinkedQueue<MyMessage>();
	}
	
	public static MessageQueue getInstance(){
		
        //check if already instantiated, if true skip synchronization
        if(instance == null) {

            //synchronization block for safe multi-threading
            synchronized (MessageQueue.class) {
 
                //again check if already instantiated incase another
                //thread is already passed the previous 'if' condition
                if(instance == null) {
                    instance = new MessageQueue();
                    Log.d("Message queue", "singlton called!!!!!!!!!");
                }
            }
        }
        return instance;
    }

	public static Queue<MyMessage> getMessages() {
		return messages;
	}

	public static Set<String> getMessageIds() {
		return messageIds;
	}
}
