/*
 * Looks up parcel tracking data by building a query URL from a courier code and tracking number,
 * fetching it with a Commons HttpClient GET, and returning the response body as one string.
 * Failures come back as text rather than exceptions: "Can't get page:" for a status other than
 * 200, and an empty string on an I/O error.
 */
package com.altelio.laser.controller.express.controller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

public class KuaiDiUtil {
	
	 
	/** 
	 * 获取快递信息 
	 */ 
	public static String execLookKuaiDi(String expressType, String expressNo) {
		String url = getString(expressType, expressNo);
		String result;
		try {
			// 创建http client实例 
			HttpClient httpClient = new HttpClient();
			// 创建get 方法实例 
			GetMethod getMethod = new GetMethod(url);
			httpClient.getParams().setParameter("http.protocol.content-charset","utf-8"); 	
			// Installs the default retry handler, which retries the request on recoverable I/O
			// errors before executeMethod gives up.
			getMethod.getParams().setParameter("http.method.retry-handler",new DefaultHttpMethodRetryHandler());
			int statusCode = httpClient.executeMethod(getMethod);
			// Any status other than 200, including redirects, returns this fixed message instead
			// of the body.
			if (statusCode!= 200) {
				return "Can't get page:";
			}
			StringBuilder temp=new StringBuilder();
			InputStream inputStream = getMethod.getResponseBodyAsStream();
			BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
			String tempstr="";
			// readLine drops line breaks, so a multi-line body is joined into one line; for
			// example "{\n}" becomes "{}".
			while((tempstr=buffer.readLine())!=null){
				temp = temp.append(tempstr);
			}
			buffer.close();
			inputStream.close();
			result = temp.toString().trim();
		} catch (IOException e) {
			e.printStackTrace();
			// An empty string marks a network or read failure, distinct from the non-200 message
			// above.
			return "";
		}
		return result;
	}
	
	private static String getString(String expressType, String expressNo) {
		String key ="YOUR_KUAIDI100_KEY";	//客户授权key
		Integer show = 0;//返回数据格式
//		0：返回json字符串，
//		1：返回xml对象，
//		2：返回html对象，
//		3：返回text文本。
//		如果不填，默认返回json字符串。
		Integer muti = 1;//是否返回多个快递单:
//		0：返回多行完整的信息，
//		1：只返回一行信息。
//		如果不填，默认返回多行。
		String order = "desc";//排序	desc按时间由新到旧排列，asc按时间由旧到新排列。
		
		// The values are concatenated without URL encoding, so expressType and expressNo are sent
		// exactly as given.
		return "http://api.kuaidi100.com/api?id="+key+"&com="+expressType+"&nu="+expressNo+"&show="+show+"&muti="+muti+"&order="+order;
	}
 
 
}
