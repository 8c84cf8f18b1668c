/*
 * Activity with no views of its own that, when initDatas runs, fetches a web page asynchronously
 * and prints the response text to standard output; an empty onError drops any failure.
 */
package com.ixtatra.fruit.activity.guest;

import android.os.Bundle;

import com.squareup.okhttp.Request;
import com.ixtatra.fruit.activity.AbstractActivity;
import com.ixtatra.fruit.http.MyResultCallback;
import com.ixtatra.fruit.http.OkHttpClientManager;

public class A extends AbstractActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {

	}

	@Override
	public void registEvent() {

	}

	@Override
	public void releaseResource() {
		OkHttpClientManager.cancelTag(this);
	}

	@Override
	public void initDatas() {
		// The activity itself is the last argument, and it is the same object that releaseResource
		// passes to cancelTag.
		OkHttpClientManager.getAsyn("http://www.csdn.net/", new MyResultCallback<String>(mContext, true) {
            @Override
            public void onError(Request request, Exception e)
            {

            }

            @Override
            public void onResponse(String response)
            {
                System.out.println(response);
            }
        },this);
	}
}
