/*
 * Reads single values from classpath properties files, loading and closing the file again on each
 * call. getEnvironmentMode always reads kdwebapi.properties and reports a missing file as an
 * IOException, while getPropertiesVal takes the file name and returns an empty string when loading
 * fails.
 */
package com.altelio.laser.controller.erp.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	
	public static String getEnvironmentMode(String key) throws IOException {
		Properties prop = new Properties();
		InputStream inputStream = null;
		String env = "";
		try {
			inputStream = PropertiesUtil.class.getClassLoader()
					.getResourceAsStream("kdwebapi.properties");
			// getResourceAsStream gives null for an absent resource, so the file is reported as
			// missing here.
			if (inputStream == null) {
				throw new FileNotFoundException("kdwebapi.properties");
			}
			prop.load(inputStream);
			// A key not present in the file yields null, not an empty string.
			env = prop.getProperty(key);
			return env;
		}catch(FileNotFoundException e){
			throw new IOException("未找到'kdwebapi.properties'环境配置文件",e);
		} catch (IOException e1) {
			throw new IOException(e1);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e1) {
				throw new IOException(e1);
			}

		}
	}

	/**
	 * 通过key，得到keyVal
	 */
	public static String getPropertiesVal(String key,String fileName) throws IOException {
		Properties prop = new Properties();
		InputStream inputStream = null;
		String keyVal= "";
		try {
			inputStream = PropertiesUtil.class.getClassLoader()
					.getResourceAsStream(fileName);
			// A missing file leaves the stream null, so load throws and the catch below returns
			// "".
			prop.load(inputStream);
			keyVal = prop.getProperty(key);
			return keyVal;
		}catch(Exception e){
			return "";
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e1) {
				throw e1;
			}

		}
	}
}
