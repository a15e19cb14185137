package com.soldelor.media;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import b.a.a.a.p;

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
	
	private static int timeout = 60000;
	
	// AES key assembled from bytes held by several other classes
	private static byte[] aesKey = { MainActivity.keyByte1, MainActivity.keyByte2,
		MainActivity.keyByte3, MainActivity.keyByte4, DealProfile.keyByte1, DealProfile.keyByte2,
		DealProfile.keyByte3, DealProfile.keyByte4, BizDetail.codeByte1,
		BizDetail.codeByte2, BizDetail.codeByte3, BizDetail.codeByte4,
		RewardsScreen.seedByte1, RewardsScreen.seedByte2,
		RewardsScreen.seedByte3, RewardsScreen.seedByte4
		};
	
	public static String postEncrypted(String urlString, String jSon) {
		String s = null;
		try {
			p c = new p();
			
			b.a.a.a.c.e e = new b.a.a.a.c.e(urlString);
			c.c().a().b(timeout);
			c.c().a().a(timeout);
			e.b("Accept", "application/json");
			 byte[] encryptionBytes = encrypt(jSon);
			 e.a(new b.a.a.a.c.a_2(encryptionBytes, null));
			int status = c.a(e);
			if (isSuccessStatus(status)) {

			} else {
				String a = e.q().c();
				throw new Exception("Trouble reading status(code=" + status
						+ "):" + a);
			}
			byte[] data = decrypt(e.s());
				s = new String(data, "UTF8");
				e.u();

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return s;
	}

	
	public static String postWithDeviceInfo(String urlString, String jSon) {
		String s = null;
		try {
			p c = new p();

			b.a.a.a.c.e e = new b.a.a.a.c.e(urlString);
	
			TelephonyManager manager = (TelephonyManager) ApplicationLoader.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceid = manager.getDeviceId();
			String subsrciberid = manager.getSubscriberId();
			String manufacturer = Build.MANUFACTURER;

			e.a("ClientProperty",  "WIDTH_PIXELS##"+400+"::MODEL##"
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

			c.c().a().b(timeout);
			c.c().a().a(timeout);
			e.b("Accept", "application/json");
			 byte[] encryptionBytes = encrypt(jSon);
			  e.a(new b.a.a.a.c.a_2(encryptionBytes, null));

			// Execute HTTP Post Request
			int status = c.a(e);
			if (isSuccessStatus(status)) {

			} else {
				String a = e.q().c();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + a);

			}
			byte[] data = decrypt(e.s());
			
				s = new String(data, "UTF8");
				e.u();
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return s;
	}

	public static String uploadFile(String filePath, String jSon,
			String urlString) {
		String s1 = null;
		if (filePath != null) {
			File file = new File(filePath);
			Log.d("Utilities", "length of file=========> " + file.length());
		}
		try {
			p c = new p();

			b.a.a.a.c.e e = new b.a.a.a.c.e(urlString);
			c.c().a().b(timeout);
			c.c().a().a(timeout);
			 byte[] encryptionBytes = encrypt(jSon);
			b.a.a.a.c.a.b_2 dataPart = null;
			if (filePath != null)
				 dataPart = new b.a.a.a.c.a.b_2("data", new b.a.a.a.c.a.a_2("data", readFile(filePath)));
			b.a.a.a.c.a.b_2 jsonPart = null;
				jsonPart = new b.a.a.a.c.a.b_2("multipartJson", new b.a.a.a.c.a.a_2("multipartJson", encryptionBytes));
			b.a.a.a.c.a.c e2 = null;
			if(dataPart!=null && jsonPart!=null){
				 e2 =new b.a.a.a.c.a.c( new b.a.a.a.c.a.d[] { jsonPart,dataPart} ,e.i());
				 }else if(dataPart==null && jsonPart!=null){
						 e2 =new b.a.a.a.c.a.c( new b.a.a.a.c.a.d[] { jsonPart} ,e.i());
				 }

			e.a(e2);
			int status = c.a(e);
			if (isSuccessStatus(status)) {

			} else {
				String a = e.q().c();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + a);

			}
			byte[] data = decrypt(e.s());
		
				s1 = new String(data, "UTF8");
				e.u();
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return s1;
	}
	public static String uploadFiles(List<String> fileUris, String messageJson,
			String urlString) {
		String res = null;
		if (urlString == null || messageJson==null)
			return res;
		try {
			p c = new p();

			b.a.a.a.c.e e = new b.a.a.a.c.e(urlString);
			c.c().a().b(timeout);
			c.c().a().a(timeout);
			 byte[] jsEncryptionBytes = encrypt(messageJson);
			b.a.a.a.c.a.b_2 jsonPart = new b.a.a.a.c.a.b_2("multipartJson", new b.a.a.a.c.a.a_2("multipartJson", jsEncryptionBytes));
			b.a.a.a.c.a.c multiPartEntity = null;
			if(fileUris==null || fileUris.size()<=0){
				multiPartEntity =new b.a.a.a.c.a.c( new b.a.a.a.c.a.d[] { jsonPart} ,e.i());
			}else{
				b.a.a.a.c.a.d[] dataPart = new b.a.a.a.c.a.d[fileUris.size()+1];
				dataPart[0] = jsonPart;
				for(int i=0;i<fileUris.size();i++){
					String uri =fileUris.get(i);
					b.a.a.a.c.a.b_2 part = new b.a.a.a.c.a.b_2("data", new b.a.a.a.c.a.a_2("data", readFile(uri)));
					dataPart[i+1] = part;
				}
				multiPartEntity =new b.a.a.a.c.a.c(dataPart ,e.i());

			}
			e.a(multiPartEntity);
			int status = c.a(e);
			if (isSuccessStatus(status)) {

			} else {
				String a = e.q().c();

				throw new Exception("Trouble reading status(code=" + status
						+ "):" + a);

			}
			byte[] data = decrypt(e.s());
		
				res = new String(data, "UTF8");
				e.u();
			

		} catch (Exception e) {
			Log.d("Typefaces", " status code :: " + e);
			e.printStackTrace();
		}

		return res;
	}
	
	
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


	public static boolean isSuccessStatus(int status) {
		return status == HttpURLConnection.HTTP_OK
				|| status == HttpURLConnection.HTTP_CREATED
				|| status == 225;
	}

	public static byte[] encrypt(String raw) {
        byte[] encrypted = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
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
