/*
 * Wraps a FeedbackAgent built from the given activity. It syncs on construction and in getMessage,
 * and startFeedback opens the agent's feedback screen.
 */
package com.beltabex.lib.feedback;

import android.app.Activity;

import com.umeng.fb.FeedbackAgent;

public class Feedback {
	public FeedbackAgent agent;
	public Feedback(Activity f){
		agent = new FeedbackAgent(f);
		if (agent != null) {
			agent.sync();
		}
	}
	
	public void getMessage(){
		
		if (agent != null) {
			agent.sync();	
		}
	}
	
	public void startFeedback(){
		agent.startFeedbackActivity();
	}
}
