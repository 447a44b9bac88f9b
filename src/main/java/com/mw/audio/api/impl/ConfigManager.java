package com.mw.audio.api.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.mw.audio.media.javaimpl.VqeWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class ConfigManager {

	public static VqeWrapper.Prams params;
	private static final int HEADER = 16;
	private static final String TAG = "ConfigManager";

	static {
		params = new VqeWrapper.Prams();
		params.nAecMode = 1;
		params.nAecFixedDelay = 0;
		params.nAecNlp = 3;
		params.nFarAdj = 10;
		params.nRefOvrfAdj = 10;
		params.nNeNs = 3;
		params.nNeAdj = 20;
	}

	@SuppressLint("TrulyRandom")
	public static void uploadDeviceInfo(Context ctx) throws Exception {
		if (!shouldUploadInfo(ctx)) {
			return;
		}
		String serial = md5(Build.SERIAL);
		String manufacturer = Build.MANUFACTURER;
		String product = Build.DEVICE;
		String ver = "" + android.os.Build.VERSION.SDK_INT;
		String unencryptUniId = vendorId + "#" + serial + "#" + manufacturer + "#" + product + "#" + "Android" + "#" + ver + "#voip#" + "1.03";
		IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		byte[] encrypted = cipher.doFinal(unencryptUniId.getBytes());
		String uniId = Base64.encodeToString(encrypted, Base64.URL_SAFE
				| Base64.NO_WRAP);
		String getString = "http://vqe.vendor.example:8088/sdk/update_info?uniId=" +uniId;
		URL url = new URL(getString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setRequestProperty("User-Agent", "Android");
		conn.connect();
		InputStream is = conn.getInputStream();
		int available = is.available();
		Log.i("x", "left:" + available);
		is.close();
		conn.disconnect();
	}

	private static final String vendorId = "abcd";

	private static final String ivStr = "AES_IV__16_BYTES";
	private static final String key = "AES_KEY_16_BYTES";

	public static final void downLoadVQEParam(Context ctx) throws Exception {
		byte[] data = null;
		SharedPreferences sps = PreferenceManager.getDefaultSharedPreferences(ctx);
		long lastDate = sps.getLong("first_check", 0l);
		Date date = new Date(System.currentTimeMillis());
		Date oldDate = new Date(lastDate);
		if (lastDate == 0 || !isSameDay(date, oldDate)) {
			Log.i("TAG", "have been check params......");
			String product = Build.DEVICE;
			String getString = "http://203.0.113.10:7474/vqe_configs/"+ product +".json.out";
			URL url = new URL(getString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();
				data = readStream(inputStream);
			} else {
				return;
			}
			SharedPreferences.Editor ed = sps.edit();
			ed.putLong("first_check", System.currentTimeMillis());
			ed.commit();
			File filesDir = ctx.getFilesDir();
			File paramsFile = new File(filesDir, "param_file");

			if (paramsFile.exists()) {
				paramsFile.delete();
			}
			paramsFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(paramsFile);
			fos.write(data);
			fos.close();
		} else {
			Log.i("TAG", "have been check params");
			File filesDir = ctx.getFilesDir();
			File paramsFile = new File(filesDir, "param_file");
			if (!paramsFile.exists()) {
				return;
			}
			InputStream ins = new FileInputStream(paramsFile);
			data = readStream(ins);
		}
		String result = new String(data);
		if (data.length < HEADER) {
			return;
		}

		// Header: bytes 2-3 hold the MD5 length, bytes 8-11 the JSON payload length
		int jsonL = data[11] & 0xff | ((data[10] & 0xff) << 8)
				| ((data[9] & 0xff) << 16) | ((data[8] & 0xff) << 24);
		int md5L = (data[2] & 0xff) << 8 | data[3] & 0xff;
		if (jsonL < 0 || jsonL > data.length - HEADER) {
			return;
		}
		byte[] jsonB = new byte[jsonL];
		System.arraycopy(data, data.length - jsonL, jsonB, 0, jsonL);
		if (data[4] == 1) {
			if (md5L > data.length - HEADER) {
				return;
			}
			byte[] md5b = new byte[md5L];
			System.arraycopy(data, 16, md5b, 0, md5L);
			String oldMd5 = new String(data, 16, md5L);
			byte[] nJsonB = new byte[jsonB.length + 6];
			System.arraycopy("M..Vqe".getBytes(), 0, nJsonB, 0, 6);
			System.arraycopy(jsonB, 0, nJsonB, 6, jsonB.length);
			String newMd5 = md5(nJsonB);
			if (!oldMd5.equalsIgnoreCase(newMd5)) {
				return;
			}
		}
		if (data[5] == 1) {
			byte[] jsonBh = Base64.decode(jsonB, Base64.DEFAULT);
			String jsonS = new String(jsonBh);
			String jsonStr = new String(jsonS);
			JSONObject json = new JSONObject(jsonStr);
			params.nAecMode = json.getInt("nAecMode");
			params.nAecFixedDelay = json.getInt("nAecFixedDelay");
			params.nAecNlp = json.getInt("nAecNlp");
			params.nFarVad = json.getInt("nFarVad");
			params.nFarAgc = json.getInt("nFarAgc");
			params.nFarNs = json.getInt("nFarNs");
			params.nFarAdj = json.getInt("nFarAdj");
			params.nAecMode = json.getInt("nAecMode");
			params.nRefOvrfAdj = json.getInt("nRefOvrfAdj");
			params.nNeAdj = json.getInt("nNeAdj");
			params.nNeVad = json.getInt("nNeVad");
			params.audioSource = json.getInt("audioSource");
		}
	}

	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}

	public final static String md5(String s) {
		return md5(s.getBytes());
	}

	public final static String md5(byte[] btInput) {
		try {
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得摘要
			byte[] md = mdInst.digest();
			// 把摘要转换成十六进制的字符串形式
			StringBuilder sb = new StringBuilder();
			for (byte byte0 : md) {
				String sHex = Integer.toHexString(0xff & byte0);
				while (sHex.length() < 2) {
					sHex = "0" + sHex;
				}
				sb.append(sHex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	private static boolean shouldUploadInfo(Context ctx) {
		File filesDir = ctx.getFilesDir();
		File regFile = new File(filesDir, "mw_reg_file");
		if (regFile.exists()) {
			FileInputStream fis;
			try {
				fis = new FileInputStream(regFile);
				BufferedReader br = new BufferedReader(new InputStreamReader(
						fis));
				String line = br.readLine();
				br.close();
				Long l = Long.valueOf(line);
				long l2 = System.currentTimeMillis() - l;
				Log.i(TAG, "time diff:" + l2);
				if (l2 <= 1800000l) {// 30
					// minutes
					return false;
				}
				regFile.delete();
				createRegFile(regFile);
			} catch (NumberFormatException e) {
				regFile.delete();
				createRegFile(regFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			createRegFile(regFile);
		}
		return true;
	}

	private static void createRegFile(File regFile) {
		FileOutputStream fos;
		try {
			boolean newFile = regFile.createNewFile();
			if (newFile) {
				fos = new FileOutputStream(regFile);
				Log.i(TAG, "created a new reg file!");
				BufferedWriter bw = new BufferedWriter(
						new OutputStreamWriter(fos));
				bw.write("" + System.currentTimeMillis());
				bw.close();
			} else {
				Log.e(TAG, "create file failed!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean expired(Context ctx) {
		File filesDir = ctx.getFilesDir();
		File regFile = new File(filesDir, "mw_exp_file");
		if (regFile.exists()) {
			FileInputStream fis;
			try {
				fis = new FileInputStream(regFile);
				BufferedReader br = new BufferedReader(new InputStreamReader(
						fis));
				String line = br.readLine();
				br.close();
				Long l = Long.valueOf(line);
				long l2 = System.currentTimeMillis() - l;
				Log.i(TAG, "time diff:" + l2);
				return l2 > 4l * 60 * 60 * 1000;// 4 hours
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		} else {
			//如果该文件不存在，判定为没过期~~
			createRegFile(regFile);
		}
		return false;
	}

	/** 
     * 判断日期是否为同一天 
     */  
    public static boolean isSameDay(Date date1, Date date2) {  
        if (date1 == null || date2 == null) {  
            return false;  
        }  
        Calendar calendarA = Calendar.getInstance();  
        calendarA.setTime(date2);  
        Calendar calendarB = Calendar.getInstance();  
        calendarB.setTime(date1);  
        return calendarA.get(1) == calendarB.get(1) && calendarA.get(2) == calendarB.get(2) && calendarA.get(5) == calendarB.get(5);  
    }  

}
