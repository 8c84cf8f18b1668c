/*
 * Sends form posts, GETs and multipart uploads through one static client. All three paths build a
 * Request and pass it to deliver. deliver calls onBefore on the caller's thread, then enqueues the
 * call, and later posts either onResponse or onError, followed by onAfter, to the main looper.
 * ResultCallback decides what type the body is parsed into by reading its subclass's generic
 * argument when it is constructed.
 */
package com.ixtatra.fruit.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;

/**
 * One shared OkHttp client that keeps cookies (the login session). Every callback runs on the
 * main looper; the response body is handed over raw for String callbacks, else parsed by Gson.
 */
public class OkHttpClientManager {
	/**
	 * One client for the whole process, so every request shares its connection pool and cookie
	 * store; that cookie sharing is what carries a login across calls.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	private static final Gson gson = new Gson();
	private static final UploadDelegate uploadDelegate = new UploadDelegate();

	static {
		// A CookieManager given a null store uses the default in-memory store, so cookies last
		// only for the process and are accepted from any host.
		client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
	}

	public static void postAsyn(String url, Map<String, String> params, ResultCallback callback) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// A null value is sent as an empty string, so a key with no value still appears in the
			// form.
			builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		}
		deliver(new Request.Builder().url(url).post(builder.build()).build(), callback);
	}

	public static void getAsyn(String url, ResultCallback callback) {
		getAsyn(url, callback, null);
	}

	/**
	 * A null tag is allowed. Passing the same non-null tag to cancelTag drops this call, so
	 * neither callback runs from a response.
	 */
	public static void getAsyn(String url, ResultCallback callback, Object tag) {
		deliver(new Request.Builder().url(url).tag(tag).build(), callback);
	}

	public static void cancelTag(Object tag) {
		client.cancel(tag);
	}

	public static UploadDelegate getUploadDelegate() {
		return uploadDelegate;
	}

	public static class UploadDelegate {
		/**
		 * fileKeys[i] names the part for files[i], so fileKeys must be at least as long as files.
		 * Every file is sent as application/octet-stream under its own file name.
		 */
		public void postAsyn(String url, String[] fileKeys, File[] files, Param[] params, ResultCallback callback, Object tag) {
			MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
			for (Param param : params) {
				builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
			}
			for (int i = 0; i < files.length; i++) {
				builder.addFormDataPart(fileKeys[i], files[i].getName(),
						RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
			}
			deliver(new Request.Builder().url(url).tag(tag).post(builder.build()).build(), callback);
		}
	}

	private static void deliver(final Request request, final ResultCallback callback) {
		// Runs synchronously on the calling thread, before the call is enqueued; it is not posted
		// to the main looper.
		callback.onBefore(request);
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				// Covers network failures and cancellations; both reach the caller as onError on
				// the main thread.
				sendError(request, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// The body is read before the status is checked. A non-2xx reply therefore
					// still consumes its body, then ends up in onError with a message such as
					// "HTTP 500".
					String body = response.body().string();
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// When the callback is typed as String, the raw body is passed through
					// unchanged. Otherwise Gson parses it into mType, and a parse failure is
					// caught below and turned into onError.
					final Object result = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
					post(new Runnable() {
						@Override
						public void run() {
							// onAfter always follows exactly one of onResponse or onError, so it
							// is the place to close a loading dialog.
							callback.onResponse(result);
							callback.onAfter();
						}
					});
				} catch (Exception e) {
					sendError(request, e, callback);
				}
			}
		});
	}

	private static void sendError(final Request request, final Exception e, final ResultCallback callback) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
				callback.onAfter();
			}
		});
	}

	private static void post(Runnable r) {
		// A new main-looper Handler is created for each post; all such handlers queue on the same
		// main thread, in order.
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static class Param {
		String key;
		String value;

		public Param(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	public static abstract class ResultCallback<T> {
		/**
		 * The type the body is parsed into, fixed once when the callback is constructed.
		 */
		Type mType;

		/**
		 * Climbs the class chain until it finds a parameterized ResultCallback. For new
		 * ResultCallback<TradeDetailBean>(){}, the first step finds
		 * ResultCallback<TradeDetailBean>, so mType becomes TradeDetailBean. A subclass that
		 * extends the raw ResultCallback climbs up to Object instead, and String.class is chosen.
		 */
		public ResultCallback() {
			Class<?> c = getClass();
			Type type = c.getGenericSuperclass();
			while (!(type instanceof ParameterizedType
					&& ResultCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType()))) {
				c = c.getSuperclass();
				if (c == Object.class) {
					break;
				}
				type = c.getGenericSuperclass();
			}
			// If the generic argument is itself parameterized, such as List<TradeSaleOrderBean>,
			// the full type is kept, so Gson parses the element type as well.
			mType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
		}

		public void onBefore(Request request) {
		}

		public void onAfter() {
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
