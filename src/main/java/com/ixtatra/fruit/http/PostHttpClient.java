/*
 * Standalone main that posts a form-encoded login to a local servlet with Apache HttpClient and
 * prints the outcome. It puts the user name and password into a name-value list, encodes them as
 * UTF-8 form data on the POST, and runs the request. The body is read only when the status is 200,
 * and only a body of exactly "true" counts as a successful login.
 */
package com.ixtatra.fruit.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 使用post方式提交数据到服务器
 *
 */
public class PostHttpClient {

	public static void main(String[] args) throws Exception {
		// 创建httpClient对象
		CloseableHttpClient httpClient = HttpClients.createDefault();
		// 创建请求方法的实例，并指定请求URL
		HttpPost httpPost = new HttpPost("http://localhost:8080/MyWeb/servlet/LoginServlet");
		/*
		 * 有用户名，密码选项，我就需要将数据放入一个List<NameValuePair>中 pairs中的每个参数就是一个name-value对
		 * 使用BasicNameValuePair将用户指定的参数包装成一个NameValuePair
		 */
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("userName", "demo_user"));
		pairs.add(new BasicNameValuePair("userPwd", "YOUR_PASSWORD"));
		// 使用URLEncodedFormEntity实体化参数，再使用HttpPost.setEntity()传入参数
		UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(pairs, "utf-8");
		httpPost.setEntity(urlEncodedFormEntity);

		CloseableHttpResponse execute = httpClient.execute(httpPost);
		int statusCode = execute.getStatusLine().getStatusCode();
		// Only 200 leads on to reading the body. Any other code, including other 2xx codes, prints
		// the server-error message.
		if(statusCode == 200){
			System.out.println("连接成功");
			HttpEntity entity = execute.getEntity();
			
			String responseContent = EntityUtils.toString(entity);
			// The comparison is exact, so a body such as "true" followed by a newline is reported
			// as a failed login.
			if(responseContent.equals("true")){
				System.out.println("登录成功");
			}else{
				System.out.println("登录失败");
			}
		}else{
			System.out.println("服务器异常");
		}
		// The response is closed before the client that produced it.
		execute.close();
		httpClient.close();
	}

}
