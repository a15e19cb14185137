/*
 * Wraps the app's HTTP calls to the server. Each post method encrypts a JSON string with AES in
 * CFB8 mode, using a key built from bytes held in other classes. It sends that as the raw body or
 * as a multipart part next to file bytes, checks the status with isSuccessStatus and decrypts the
 * reply into a UTF-8 string. Every post method uses the same timeout, and on any failure it logs
 * and returns null instead of throwing.
 */
package com.soldelor.media;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.ByteArrayPartSource;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.BizDetail;
import co.soldelor.android.DealProfile;
import co.soldelor.android.MainActivity;
import co.soldelor.android.RewardsScreen;
import co.soldelor.android.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiClient {
	
	/**
	 * Milliseconds, used for both connecting and socket reads, so a stalled call gives up after 60
	 * seconds and the method returns null.
	 */
	private static int timeout = 60000;
	
	// AES key assembled from bytes held by several other classes
	private static byte[] aesKey = { MainActivity.keyPartB, MainActivity.keyPartC,
		MainActivity.keyPartD, MainActivity.keyPartE, DealProfile.keyPartOne, DealProfile.keyPartTwo,
		DealProfile.keyPartThree, DealProfile.keyPartFour, BizDetail.firstCodeByte,
		BizDetail.secondCodeByte, BizDetail.thirdCodeByte, BizDetail.fourthCodeByte,
		RewardsScreen.seedByte1, RewardsScreen.seedByte2,
		RewardsScreen.seedByte3, RewardsScreen.seedByte4
		};
	
	/**
	 * Sends jSon, encrypted, as the whole request body and returns the decrypted reply. It returns
	 * null on a transport error, on a status outside isSuccessStatus, or on a reply that cannot be
	 * decrypted.
	 */
	public static String postEncrypted(String urlString, String jSon) {
		String response = null;
		try {
			HttpClient client = new HttpClient();
			
			PostMethod post = new PostMethod(urlString);
			client.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
			client.getHttpConnectionManager().getParams().setSoTimeout(timeout);
			post.addRequestHeader("Accept", "application/json");
			 byte[] encryptionBytes = encrypt(jSon);
			 post.setRequestEntity(new ByteArrayRequestEntity(encryptionBytes, null));
			try {
			int status = client.executeMethod(post);
			// The empty success branch falls through to reading the body. Any other status becomes
			// an exception, so the outer catch leaves the result null.
			if (isSuccessStatus(status)) {

			} else {
				String reason = post.getStatusLine().getReasonPhrase();
				throw new Exception("Trouble reading status(code=" + status
						+ "):" + reason);
			}
			// If decrypt fails it returns null, and the String constructor then throws, so a reply
			// that cannot be decrypted also ends in a null result.
			byte[] data = decrypt(post.getResponseBody());
				response = new String(data, "UTF8");
			} finally {
				post.releaseConnection();
			}

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return response;
	}

	
	/**
	 * Runs the same encrypted request and reply cycle as postEncrypted, and adds a ClientProperty
	 * header that describes the device and screen.
	 */
	public static String postWithDeviceInfo(String urlString, String jSon) {
		String response = null;
		try {
			HttpClient client = new HttpClient();

			PostMethod post = new PostMethod(urlString);
	
			// ApplicationLoader.appContext must already be set. Any exception from the telephony
			// lookups reaches the outer catch, and the method returns null.
			TelephonyManager manager = (TelephonyManager) ApplicationLoader.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceid = manager.getDeviceId();
			String subsrciberid = manager.getSubscriberId();
			String manufacturer = Build.MANUFACTURER;

			// The header value is a chain of KEY##value pairs joined by "::". Because * binds
			// tighter than +, each screenSize times density product is worked out as a number
			// before it is appended.
			post.setRequestHeader("ClientProperty",  "WIDTH_PIXELS##"+400+"::MODEL##"
					+ Build.MODEL + "::MANUFACTURER##"
					+ manufacturer + "::IMEI##"
					+ deviceid + "::IMSI##"
					+ subsrciberid + "::CLIENT_VERSION##"
					+ Build.VERSION.RELEASE + "::logoH##" + 150 + "::logoW##"
					+ 150 + "::picW##" + Utilities.screenSize.x
					* Utilities.density + "::picH##"
					+ Utilities.screenSize.x * Utilities.density
					+ "::WIDTH_PIXELS##"
					+ Utilities.screenSize.x * Utilities.density
					+ "::HEIGHT_PIXELS##"
					+ Utilities.screenSize.y * Utilities.density + "::imageSize##"
					+ Utilities.screenSize.x + "x"
					+ Utilities.screenSize.x);

			client.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
			client.getHttpConnectionManager().getParams().setSoTimeout(timeout);
			post.addRequestHeader("Accept", "application/json");
			 byte[] encryptionBytes = encrypt(jSon);
			  post.setRequestEntity(new ByteArrayRequestEntity(encryptionBytes, null));

			// Execute HTTP Post Request
			try {
			int status = client.executeMethod(post);
			if (isSuccessStatus(status)) {

			} else {
				String reason = post.getStatusLine().getReasonPhrase();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + reason);

			}
			byte[] data = decrypt(post.getResponseBody());
			
				response = new String(data, "UTF8");
			} finally {
				post.releaseConnection();
			}
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Makes a multipart upload. The encrypted JSON goes in part "multipartJson", and when filePath
	 * is given the file's raw bytes go in part "data". The reply is decrypted as in postEncrypted.
	 */
	public static String uploadFile(String filePath, String jSon,
			String urlString) {
		String response = null;
		if (filePath != null) {
			File file = new File(filePath);
			Log.d("Utilities", "length of file=========> " + file.length());
		}
		try {
			HttpClient client = new HttpClient();

			PostMethod post = new PostMethod(urlString);
			client.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
			client.getHttpConnectionManager().getParams().setSoTimeout(timeout);
			 byte[] encryptionBytes = encrypt(jSon);
			FilePart dataPart = null;
			if (filePath != null)
				 dataPart = new FilePart("data", new ByteArrayPartSource("data", readFileOrFail(filePath)));
			FilePart jsonPart = null;
				jsonPart = new FilePart("multipartJson", new ByteArrayPartSource("multipartJson", encryptionBytes));
			MultipartRequestEntity entity = null;
			if(dataPart!=null && jsonPart!=null){
				 entity =new MultipartRequestEntity( new Part[] { jsonPart,dataPart} ,post.getParams());
				 }else if(dataPart==null && jsonPart!=null){
						 entity =new MultipartRequestEntity( new Part[] { jsonPart} ,post.getParams());
				 }

			post.setRequestEntity(entity);
			try {
			int status = client.executeMethod(post);
			if (isSuccessStatus(status)) {

			} else {
				String reason = post.getStatusLine().getReasonPhrase();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + reason);

			}
			byte[] data = decrypt(post.getResponseBody());
		
				response = new String(data, "UTF8");
			} finally {
				post.releaseConnection();
			}
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return response;
	}
	/**
	 * Works like uploadFile but takes any number of files. It returns null at once when urlString
	 * or messageJson is null, and null on any later failure.
	 */
	public static String uploadFiles(List<String> fileUris, String messageJson,
			String urlString) {
		String res = null;
		if (urlString == null || messageJson==null)
			return res;
		try {
			HttpClient client = new HttpClient();

			PostMethod post = new PostMethod(urlString);
			client.getHttpConnectionManager().getParams().setConnectionTimeout(timeout);
			client.getHttpConnectionManager().getParams().setSoTimeout(timeout);
			 byte[] jsEncryptionBytes = encrypt(messageJson);
			FilePart jsonPart = new FilePart("multipartJson", new ByteArrayPartSource("multipartJson", jsEncryptionBytes));
			MultipartRequestEntity multiPartEntity = null;
			if(fileUris==null || fileUris.size()<=0){
				multiPartEntity =new MultipartRequestEntity( new Part[] { jsonPart} ,post.getParams());
			}else{
				// Slot 0 holds the JSON part and file i goes in slot i+1, each under the name
				// "data"; two URIs give a three-part array. One unreadable file fails the whole
				// upload.
				Part[] dataPart = new Part[fileUris.size()+1];
				dataPart[0] = jsonPart;
				for(int i=0;i<fileUris.size();i++){
					String uri =fileUris.get(i);
					FilePart part = new FilePart("data", new ByteArrayPartSource("data", readFileOrFail(uri)));
					dataPart[i+1] = part;
				}
				multiPartEntity =new MultipartRequestEntity(dataPart ,post.getParams());

			}
			post.setRequestEntity(multiPartEntity);
			try {
			int status = client.executeMethod(post);
			if (isSuccessStatus(status)) {

			} else {
				String reason = post.getStatusLine().getReasonPhrase();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + reason);

			}
			byte[] data = decrypt(post.getResponseBody());
		
				res = new String(data, "UTF8");
			} finally {
				post.releaseConnection();
			}
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return res;
	}
	
	
	/**
	 * Reads the whole file into memory one byte at a time and returns null on any exception,
	 * including a missing file. An empty file yields a zero-length array, not null.
	 */
	public static byte[] readFile(String file)
    {
        byte []result=null;
        try{
            File f = new File(file);
            FileInputStream fis = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int b;
            while ((b = fis.read()) != -1) {
                bos.write(b);
            }
            if(fis!=null)
                fis.close();
            result = bos.toByteArray();
            if(bos!=null)
                bos.close();
        }
        catch(Exception e)
        {

        }
        return result;
    }

	private static byte[] readFileOrFail(String path) throws Exception {
		byte[] bytes = readFile(path);
		if (bytes == null)
			throw new Exception("Unable to read file " + path);
		return bytes;
	}


	/**
	 * Accepts 200, 201 and 225 as success. Every other code, including other 2xx values, makes the
	 * post methods return null.
	 */
	public static boolean isSuccessStatus(int status) {
		return status == HttpURLConnection.HTTP_OK
				|| status == HttpURLConnection.HTTP_CREATED
				|| status == 225;
	}

	/**
	 * Encrypts the platform-default bytes of raw. CFB8 with no padding keeps the length unchanged,
	 * so 10 input bytes give 10 encrypted bytes. Returns null if the cipher cannot be set up.
	 */
	public static byte[] encrypt(String raw) {
        byte[] encrypted = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
            // decrypt builds the IV the same way, as a new block-length array, and that is what
            // lets it reverse this output without any IV being sent.
            byte[] iv = new byte[cipher.getBlockSize()];
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
             encrypted = cipher.doFinal(raw.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }
	
	public static byte[] decrypt(byte[] encrypted) {
        byte[] decrypted = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
            byte[] iv = new byte[cipher.getBlockSize()];
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            decrypted = cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }
	
}
