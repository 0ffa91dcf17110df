/*
 * Sends the app's HTTP requests through one shared xUtils HttpUtils, held by the enum's only
 * constant, and turns JSON replies into typed callbacks. Each request method builds utf-8
 * RequestParams from the caller's map via addCommonParams. It then picks a path from the map's
 * "messagegroup" and "messagename" entries, sends the request, and binds the returned handler to a
 * ResultCallback so that cancelling a loading dialog can abort it. ResultCallback checks
 * connectivity in onStart, parses the body into the entity class, and routes by the response code
 * to DataCallback.onSuccess or onError. doPostList fans several POSTs out on a thread pool and
 * reports them together through a ListCallback.
 */
package com.evmeren.magicer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.evmeren.magicer.constants.ApiPaths;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.base.MagicerApp;
import com.evmeren.magicer.base.RequestParamsHelper;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.util.JsonUtil;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ApiClient implements ApiPaths {
	/**
	 * The single instance; ResultCallback.onStart reaches isNetworkAvailable through it.
	 */
	INSTANCES;

	private HttpUtils http;

	/**
	 * Runs once when INSTANCES is initialised, so http is null here and the client is created
	 * exactly once.
	 */
	ApiClient() {
		if (http == null)
			http = new HttpUtils();
	}
	
	/**
	 * 第一次访问服务器时（未登录）
	 * 
	 * @param callback
	 */
	public <T> void doHttpGetBeforeLogin(RequestCallBack<T> callback) {
		// A null callback means nothing is sent; otherwise a bare GET with no parameters goes to
		// the gateway.
		if (callback != null) {
			String url = "http://gateway.example/api/";
			http.send(HttpMethod.GET, url, callback);
		}
	}

	/**
	 * get请求
	 * 
	 * @param callback
	 */
	public <T> void doHttpGet(Map<String, String> paramsMap,
					ResultCallback<T> callback) {
		if (callback != null) {
			// 构造时默认使用编码"utf-8"
			RequestParams params = new RequestParams("utf-8");
			// The map must hold "messagename": it names the endpoint, and the value "dologin"
			// makes the base parameters be added in their login form.
			addCommonParams(params, paramsMap, paramsMap.get("messagename").equals("dologin"));

			String messageGroup = paramsMap.get("messagegroup");
			HttpHandler<String> handler;
			// With no group the path is /api/ followed by the message name.
			if (TextUtils.isEmpty(messageGroup)) {
				handler = http.send(HttpMethod.GET, "https://api-server.example/api/" + paramsMap.get("messagename"), params, callback);
			} else {
				// Groups sysmsg, msversion, push and confirm/channel sit at the host root, and any
				// other group goes under /api/; e.g. group "push" with name "list" gives
				// /push/list, while group "user" gives /api/user/list.
				String splitStr = messageGroup.equals("sysmsg")
									  || messageGroup.equals("msversion")
									  || messageGroup.equals("push")
									  || messageGroup.equals("confirm/channel") ? "/" : "/api/";
				
				handler = http.send(HttpMethod.GET, "https://api-server.example" + splitStr + paramsMap.get("messagegroup") + "/" + paramsMap.get("messagename"), params, callback);
				
				LogUtils.d("https://api-server.example" + splitStr + paramsMap.get("messagegroup") + "/" + paramsMap.get("messagename"));
			}
			// Stores the handler so that onStart and the cancel listener can abort this request.
			callback.bindCancelListener(handler);
		}
	}

	/**
	 * post请求
	 * 
	 * @param paramsMap	请求参数
	 * @param callback	回调接口
	 */
	public <T> void doHttpPost(Map<String, String> paramsMap,
					ResultCallback<T> callback) {
		if (callback != null) {
			// The timeouts are set on the shared HttpUtils, so they stay in force for every later
			// request, GETs included.
			http.configTimeout(30*1000);	//超时设为30秒
			http.configSoTimeout(30*1000);	//超时设为30秒
			// 构造时默认使用编码"utf-8"
			RequestParams params = new RequestParams("utf-8");
			addCommonParams(params, paramsMap, paramsMap.get("messagename").equals("dologin"));
			
			HttpHandler<String> handler;
			String messageGroup = paramsMap.get("messagegroup");
			// No group: the trailing slash is cut, so "/api" + "" + "/" + name gives /api/name.
			// Group "no_method": both parts are emptied, giving /name at the host root. Otherwise
			// the path is /api/group/name.
			String postName = "/api/";
			if(TextUtils.isEmpty(messageGroup)) {
				messageGroup = "";
				postName = postName.substring(0, postName.length()-1);
			} else if (messageGroup.equals("no_method")) {
				messageGroup = "";
				postName = "";
			}
			handler = http.send(HttpMethod.POST, "https://api-server.example" +postName + messageGroup + "/" + paramsMap.get("messagename"), params, callback);
			LogUtils.d("地址值" + "https://api-server.example" +postName+messageGroup+"/"+paramsMap.get("messagename"));
			LogUtils.d("参数值:" + paramsMap.toString());
			callback.bindCancelListener(handler);
		}
	}
	
	/**
	 * Receives a doPostList batch; onStart runs on the calling thread before any request is
	 * queued.
	 */
	public static abstract class ListCallback<T> {
		public abstract void onSuccess(List<T> result);
		public abstract void onError(int code, String errMessage);
		
		public void onStart() {}
	}
	
	/**
	 * Shared progress of one batch: total is set before the tasks start, each ListItemCallback
	 * adds to succeeded or failed, and CompletionWaiter polls the sum.
	 */
	public static class RequestCounter {
		public volatile int total, succeeded, failed;
	}
	
   public <T> void doPostList(final Class<T> entityClass, final BaseActivity activity, final ListCallback<T> callback, final Map<String, String>... paramsMapS) {
		callback.onStart();
		
		// A fresh five-thread pool per call runs the request tasks and then the waiter; shutdown
		// lets queued work finish but accepts nothing new.
		ExecutorService executor = Executors.newFixedThreadPool(5);
		
		final RequestCounter counter = new RequestCounter();
		final List results = new ArrayList<>();
		// Prefills one fresh entity per request so that each ListItemCallback can set its reply at
		// the same index and results keep request order; entityClass needs an accessible
		// no-argument constructor.
		for(int i = 0; i < paramsMapS.length; i++) {
			try {
				results.add(entityClass.newInstance());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// With no maps, total is 0, so the waiter finds 0 <= 0 at once and ListNotifier passes an
		// empty list to onSuccess.
		counter.total = paramsMapS.length;
		for (int i = 0; i < paramsMapS.length; i++) {
			executor.execute(new ListRequestTask(this, paramsMapS, i,
					entityClass, activity, results, counter));

		}
		
		//构造监听线程
		executor.execute(new CompletionWaiter(this, counter, activity, callback, results));
		executor.shutdown();
	}
	
	public static abstract class DataCallback<T> {
		public abstract void onSuccess(T result);	//回传解析后的对象
		public abstract void onError(int code, String errMessage);
		
		public void onStart() {}
	}
	
	/**
	 * 回调类,结果为String
	 * 
	 * @param <T>
	 */
	public static class ResultCallback<T> extends RequestCallBack<String> {
		/**
		 * Type the JSON body is parsed into; it must extend BaseResponse, because onSuccess casts
		 * the parsed object to it.
		 */
		private Class<T> entityClass;
		private DataCallback<T> callback;
		private boolean showDialog;
		private BaseActivity activity;
		private boolean showToast =true;
		/**
		 * Set by bindCancelListener after send returns; CancelListener and onStart cancel the
		 * request through it.
		 */
		HttpHandler<String> handler;
		
		/**
		 * 构造函数
		 * 
		 * @param entityClass
		 *          解析结果来的class类
		 * @param callback
		 *          回调接口
		 * @param activity
		 *          每次网络请求对应的主线程
		 * @param showDialog
		 *          是否在请求数据的时候显示dialog弹窗
		 */
		public ResultCallback(Class<T> entityClass, DataCallback<T> callback,
						BaseActivity activity, boolean showDialog) {
			this.entityClass = entityClass;
			this.callback = callback;
			this.activity = activity;
			this.showDialog = showDialog;
		}
		
		/**
		 * 构造函数
		 * 
		 * @param entityClass
		 *          解析结果来的class类
		 * @param callback
		 *          回调接口
		 * @param activity
		 *          每次网络请求对应的主线程
		 * @param showDialog
		 *          是否在请求数据的时候显示dialog弹窗
		 * @param showToast
		 *          是否显示返回的提示信息
		 */
		public ResultCallback(Class<T> entityClass, DataCallback<T> callback,
						BaseActivity activity, boolean showDialog,boolean showToast) {
			this.entityClass = entityClass;
			this.callback = callback;
			this.activity = activity;
			this.showDialog = showDialog;
			this.showToast = showToast;
		}

		/**
		 * Also installs a CancelListener on the activity, so cancelling its loading dialog aborts
		 * this request.
		 */
		public void bindCancelListener(HttpHandler<String> handler) {
			this.handler = handler;
			if (activity != null) {
				activity.setLoadingCancelListener(new CancelListener(this));
			}
		}
		
		@Override
		public void onFailure(HttpException error, String msg) {
			// Network or HTTP failures reach the DataCallback as code -2049.
			LogUtils.v(msg+" error is "+error.getMessage());
			ToastUtil.show("服务器异常");
			callback.onError(-2049, "服务器异常");
			if (showDialog && activity != null)
				activity.dismissLoadingDialog();
		}
		
		@Override
		public void onSuccess(ResponseInfo<String> result) {
			String resultStr = result.result;
			LogUtils.v("结果字符串是"+resultStr);
			T response = JsonUtil.parseObject(resultStr, entityClass);
			// The cast lets code and msg be read from any entity type.
			BaseResponse resp = (BaseResponse) response;
			if(showDialog && activity != null) { 
				activity.dismissLoadingDialog();
			}
			if (resultStr != null)
				LogUtils.v("解析后的结果是"+resultStr);
			
			// Code 0 or above is success; sessionExpiredCode, taken from ApiPaths, is an error
			// that also forces a logout; any other negative code is a plain error. Each branch
			// toasts the server's msg when showToast is set.
			if (resp.code >= 0) {
				if (showToast) {
					ToastUtil.show(resp.getMsg());
				}
				callback.onSuccess(response);
			} else if(resp.code == sessionExpiredCode) {
				if (showToast) {
					ToastUtil.show(resp.getMsg());
				}
				callback.onError(resp.code, resp.getMsg());
				if (activity != null) {
					activity.forceLogoutOnOtherDevice();
				}
			} else {
				if (showToast) {
					ToastUtil.show(resp.getMsg());
				}
				callback.onError(resp.code, resp.getMsg());
			}
		}

		@Override
		public void onStart() {
			// When offline, the request is cancelled if its handler is already bound, and the
			// DataCallback gets -2048 without an onStart.
			if (!ApiClient.INSTANCES.isNetworkAvailable(MagicerApp.getInstance())) {
				ToastUtil.show("网络断开");
				if (handler != null) handler.cancel();
				callback.onError(-2048, "网络断开");
			} else {
				if (showDialog && activity != null) {
					activity.showLoadingDialog();
					// Installs the cancel listener again once the dialog is showing.
					activity.setLoadingCancelListener(new CancelListener(this));
				}
				callback.onStart();
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			LogUtils.v("用户已取消操作");
		}

	}
	
	public <T> void doUpdateData(Map<String, String> paramsMap, ResultCallback<T> callback, String bodyKey, File f) {
		if (callback != null) {
			http.configTimeout(30*1000);	//超时设为30秒
			http.configSoTimeout(30*1000);	//超时设为30秒
			// f must be non-null, since its length is read before the upload.
			LogUtils.v("这个文件的大小是"+f.length());
			// 构造时默认使用编码"utf-8"
			RequestParams params = new RequestParams("utf-8");
			
			// The file goes into the body under bodyKey, ahead of the common parameters.
			params.addBodyParameter(bodyKey, f);
			addCommonParams(params, paramsMap,  paramsMap.get("messagename").equals("dologin"));
			
			HttpHandler<String> handler;
			String messageGroup = paramsMap.get("messagegroup");
			if(TextUtils.isEmpty(messageGroup)) {
				handler = http.send(HttpMethod.POST, "https://api-server.example/api/" + paramsMap.get("messagename"), params, callback);
			} else {
				// Same path rule as doHttpGet, except that confirm/channel is not in the root
				// list, so here it goes under /api/.
				String splitStr = messageGroup.equals("sysmsg") || messageGroup.equals("msversion") || messageGroup.equals("push") ? "/" : "/api/";
				handler = http.send(HttpMethod.POST, "https://api-server.example" + splitStr + paramsMap.get("messagegroup") + "/" + paramsMap.get("messagename"), params, callback);
				LogUtils.d("https://api-server.example" + splitStr+paramsMap.get("messagegroup")+"/"+paramsMap.get("messagename"));
			}
			callback.bindCancelListener(handler);
		}
	}
	
	/**
	 * Adds the shared base parameters, then every map entry except the two routing keys,
	 * messagename and messagegroup, as body parameters.
	 */
	private void addCommonParams(RequestParams params, Map<String, String> paramsMap, boolean isLogin) {
		RequestParamsHelper.addBaseParams(params, isLogin);
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			if (!"messagename".equals(entry.getKey()) && !"messagegroup".equals(entry.getKey())) {
				params.addBodyParameter(entry.getKey(), entry.getValue());
			}
		}
	}
	
	//生成MD5值
	private String md5(String data) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(data.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
	
		} catch (UnsupportedEncodingException e) {
	
		}
		byte[] r = md5.digest();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < r.length; i++) {
			// Pads single-digit bytes with a leading zero so that each byte gives two hex digits,
			// e.g. 0x0A becomes "0a", and the whole digest gives 32 characters.
			if (Integer.toHexString(0xFF & r[i]).length() == 1)
				sb.append("0").append(Integer.toHexString(0xFF & r[i]));
			else
				sb.append(Integer.toHexString(0xFF & r[i]));
		}
		return sb.toString();
	}
			
	/**
	 * Returns true as soon as any network reported by ConnectivityManager is CONNECTED, and false
	 * if the service or its list is missing or empty.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] infos = cm.getAllNetworkInfo();
			if (infos != null && infos.length > 0) {
				for (int i = 0; i < infos.length; i++) {
					if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
