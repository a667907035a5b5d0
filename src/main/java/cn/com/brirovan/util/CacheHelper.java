/*
 * Saves app settings and user data in separate MMKV stores opened by ID. A general config store
 * holds typed key-value pairs, string maps and Base64-encoded serialized objects. One store each
 * holds the user JSON and the user-center JSON, a draft store is keyed per user, and a further
 * store holds AirPanel integers. Each get/put pair must use the same store and key, so a value
 * written by putInt is visible to getInt but not to getAirPanelInt. User and user-center objects
 * round-trip through GsonUtils as JSON strings, and their getters return a default object rather
 * than null.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.model.UserCenterData;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheHelper {
	/**
	 * Store shared by the typed get/put methods, the string-map helpers and the serialized-object
	 * helpers.
	 */
	private static final String configStore 		= "config";
	/** 用户的草稿 */
	private static final String draftStore			= "newdrafs";
	/**
	 * The store ID is also the key of the single JSON entry inside it.
	 */
	private static final String userCenterStore		= "usercenterJson";
	private static final String userStore				= "userJson";
	private static final String airPanelStore		= "AirPanel.sp";

	/**
	 * Overwrites the entry instead of removing it, so a later getUserCenterData parses "{}" into
	 * an object with default fields.
	 */
	public static void clearUserCenterCache() {
		MMKV.mmkvWithID(userCenterStore).encode(userCenterStore, "{}");
	}

	public static void clearUserCache() {
		MMKV.mmkvWithID(userStore).encode("userjson", "{}");
	}

	/**
	 * Reverses putSerializable: it Base64-decodes the stored string and reads one object with Java
	 * serialization. A missing key gives an empty byte array, so the ObjectInputStream constructor
	 * throws and null is returned. Corrupt data or an unknown class also returns null. The cast is
	 * unchecked, so a wrong T fails only where the caller uses the result.
	 */
	public static <T> T readSerializable(Context context, String key) {
		T t = null;
		String str = MMKV.mmkvWithID(configStore).decodeString(key, "");
		byte[] byteArray = Base64.decode(str.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			// 反序列化得到bean对象
			t = (T) ois.readObject();
			bais.close();
			ois.close();
		} catch (IOException e) {
		} catch (ClassNotFoundException e) {
		}
		return t;
	}

	public static boolean getBoolean(Context context, String key, boolean defaultVal) {
		return MMKV.mmkvWithID(configStore).decodeBool(key, defaultVal);
	}

	/**********************草稿箱*********************/
	public static String getDrafts() {
		MMKV mmkv = MMKV.mmkvWithID(draftStore);

		// A non-empty uid reads key "draf" + uid, e.g. uid 42 gives "draf42". If the uid is empty,
		// or that list is absent or "[]", the shared "draf" key is read instead. MyApp.userInfo
		// must not be null.
		if (!TextUtils.isEmpty(MyApp.userInfo.getUid())
				&& !mmkv.decodeString("draf" + MyApp.userInfo.getUid(), "[]").equals("[]")) {
			return mmkv.decodeString("draf" + MyApp.userInfo.getUid(), "[]");
		} else {
			return mmkv.decodeString("draf", "[]");
		}
	}

	/**
	 * Reads the format written by putStringMap: an array of JSON objects whose keys are merged
	 * into one map, with later objects overwriting earlier keys. A missing or empty value gives an
	 * empty map. A parse error stops the loop and returns whatever was merged so far.
	 */
	public static Map<String, String> getStringMap(Context context, String key) {
		Map<String, String> map = new HashMap<String, String>();
		String val = MMKV.mmkvWithID(configStore).decodeString(key, "");
		if (!TextUtils.isEmpty(val)) {
			try {
				JSONArray array = new JSONArray(val);
				for (int i = 0; i < array.length(); ++i) {
					JSONObject json = array.getJSONObject(i);
					JSONArray names = json.names();
					if (names != null) {
						for (int j = 0; j < names.length(); ++j) {
							String s = names.getString(j);
							map.put(s, json.getString(s));
						}
					}
				}
			} catch (JSONException e) {
			}
		}
		return map;
	}

	public static int getInt(Context context, String key, int defaultVal) {
		return MMKV.mmkvWithID(configStore).decodeInt(key, defaultVal);
	}

	/**
	 * A missing entry parses the default "{}" into a bean with default fields, and a null parse
	 * result becomes a new UserInfoBean, so callers never get null.
	 */
	public static UserInfoBean getUserInfo() {
		UserInfoBean loginInfo = GsonUtils.fromJson(
				MMKV.mmkvWithID(userStore).decodeString("userjson", "{}"), UserInfoBean.class);
		if (null == loginInfo) {
			loginInfo = new UserInfoBean();
		}
		return loginInfo;
	}

	public static long getLong(Context context, String key, long defaultVal) {
		return MMKV.mmkvWithID(configStore).decodeLong(key, defaultVal);
	}

	public static int getAirPanelInt(String key, int defaultVal) {
		return MMKV.mmkvWithID(airPanelStore).decodeInt(key, defaultVal);
	}

	public static String getString(Context context, String key, String defaultVal) {
		return MMKV.mmkvWithID(configStore).decodeString(key, defaultVal);
	}

	/**
	 * Same fallback as getUserInfo, except that the null case uses
	 * UserDataConverter.emptyUserCenterData().
	 */
	public static UserCenterData getUserCenterData() {
		UserCenterData loginInfo = GsonUtils.fromJson(
				MMKV.mmkvWithID(userCenterStore).decodeString("usercenterJson", "{}"),
				UserCenterData.class);
		if (null == loginInfo) {
			loginInfo = UserDataConverter.emptyUserCenterData();
		}
		return loginInfo;
	}

	/**
	 * Rejects beans that are not Serializable with a checked Exception. An IOException while
	 * writing, such as a non-serializable field, is printed and nothing is stored.
	 */
	public static <T> void putSerializable(Context context, String key, T bean) throws Exception {
		if (!(bean instanceof Serializable)) {
			throw new Exception("Bean must implements Serializable");
		}
		MMKV mmkv = MMKV.mmkvWithID(configStore);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// 序列化
			oos.writeObject(bean);
			// 将序列化的对象转换为字符串
			String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			mmkv.encode(key, productBase64);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void putBoolean(Context context, String key, boolean value) {
		MMKV.mmkvWithID(configStore).encode(key, value);
	}

	/** 保存草稿箱 */
	public static boolean saveDrafts(ArrayList<FoodView> records) {
		// Mirrors getDrafts: records go under "draf" + uid when a uid exists, else under "draf".
		// The result is MMKV's encode result.
		String key = "draf";
		if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
			key = "draf" + MyApp.userInfo.getUid();
		}
		return MMKV.mmkvWithID(draftStore).encode(key, GsonUtils.toJson(records));
	}

	/**
	 * Puts all entries into one JSON object inside a one-element array, e.g. {a=1} becomes
	 * [{"a":"1"}]. An entry whose put throws JSONException is skipped.
	 */
	public static void putStringMap(Context context, String key, Map<String, String> map) {
		JSONArray array = new JSONArray();
		Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
		JSONObject json = new JSONObject();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			try {
				json.put(entry.getKey(), entry.getValue());
			} catch (JSONException e) {
			}
		}
		array.put(json);
		MMKV.mmkvWithID(configStore).encode(key, array.toString());
	}

	public static void putInt(Context context, String key, int value) {
		MMKV.mmkvWithID(configStore).encode(key, value);
	}

	/**
	 * Returns false without writing when the bean is null.
	 */
	public static boolean saveUserInfo(UserInfoBean mUserLoginSuc) {
		boolean boo = false;
		if (mUserLoginSuc != null) {
			boo = MMKV.mmkvWithID(userStore).encode("userjson", GsonUtils.toJson(mUserLoginSuc));
		}
		return boo;
	}

	public static void putLong(Context context, String key, long value) {
		MMKV.mmkvWithID(configStore).encode(key, value);
	}

	public static boolean putAirPanelInt(String key, int value) {
		return MMKV.mmkvWithID(airPanelStore).encode(key, value);
	}

	public static void putString(Context context, String key, String value) {
		// An empty or null key becomes the literal "key", and an empty or null value becomes "",
		// so null is never written.
		MMKV.mmkvWithID(configStore).encode(TextUtils.isEmpty(key) ? "key" : key, TextUtils.isEmpty(value) ? "" : value);
	}

	public static boolean saveUserCenterData(UserCenterData mUserCenterData) {
		boolean boo = false;
		if (mUserCenterData != null) {
			boo = MMKV.mmkvWithID(userCenterStore).encode("usercenterJson", GsonUtils.toJson(mUserCenterData));
		}
		return boo;
	}
}
