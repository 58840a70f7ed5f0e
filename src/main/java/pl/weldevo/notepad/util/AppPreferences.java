/*
 * Wraps the app's default SharedPreferences as typed getters and setters for background, sticker
 * and emoticon choices, email, encoded PIN, lock method, brush settings, colour palette and
 * default asset paths. The constructor fixes each key string and obtains the preferences object,
 * so every accessor reads and writes the same store. Setters use apply(), which updates the
 * in-memory values at once and writes to disk in the background. Missing keys fall back to
 * per-getter defaults: 0, an empty string, 15 for brush size and None for the lock method.
 */
package pl.weldevo.notepad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class AppPreferences {
	private final String defaultBackground;
	private final String defaultSticker;
	private final String defaultEmoticon;
	private final String userEmail;
	private final String encodedPin;
	private final String lockMethod;
	private final String brushSize;
	private final String brushAlpha;
	private final String colorsList;
	private final String defaultEmoticonPath;
	private final String defaultStickerPath;
	/**
	 * Set once in the constructor, and every getter and setter goes through it.
	 */
	private SharedPreferences preferences;

	public final int getDefaultBackground() {
		return this.preferences.getInt(this.defaultBackground, 0);
	}

	public final void setDefaultBackground(int value) {
		this.preferences.edit().putInt(this.defaultBackground, value).apply();
	}

	public final int getDefaultSticker() {
		return this.preferences.getInt(this.defaultSticker, 0);
	}

	public final int getDefaultEmoticon() {
		return this.preferences.getInt(this.defaultEmoticon, 0);
	}

	public final String getUserEmail() {
		// A missing key and a null result both come back as an empty string, so callers never see
		// null.
		String stored = this.preferences.getString(this.userEmail, "");
		return stored != null ? stored : "";
	}

	public final void setUserEmail( String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		this.preferences.edit().putString(this.userEmail, value).apply();
	}

	public final String getEncodedPin() {
		String stored = this.preferences.getString(this.encodedPin, "");
		return stored != null ? stored : "";
	}

	public final void setEncodedPin(String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		this.preferences.edit().putString(this.encodedPin, value).apply();
	}

	/**
	 * The value is stored as the enum ordinal, so the order Fingerprint, Pin, None is part of the
	 * saved format. Reordering the constants changes what existing values mean, and an ordinal
	 * outside 0..2 makes the array lookup throw.
	 */
	public final AppPreferences.LockMethod getLockMethod() {
		int ordinal = this.preferences.getInt(this.lockMethod, AppPreferences.LockMethod.None.ordinal());
		return AppPreferences.LockMethod.values()[ordinal];
	}

	public final void setLockMethod(AppPreferences.LockMethod value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		this.preferences.edit().putInt(this.lockMethod, value.ordinal()).apply();
	}

	public final int getBrushSize() {
		return this.preferences.getInt(this.brushSize, 15);
	}

	public final void setBrushSize(int value) {
		this.preferences.edit().putInt(this.brushSize, value).apply();
	}

	public final int getBrushAlpha() {
		return this.preferences.getInt(this.brushAlpha, 0);
	}

	public final void setBrushAlpha(int value) {
		this.preferences.edit().putInt(this.brushAlpha, value).apply();
	}

	/**
	 * Each call returns a freshly decoded list, so changes to it stay local until they are passed
	 * to setColorsList.
	 */
	public final List<Integer> getColorsList() {
		Gson gson = new Gson();
		// Default palette: black first, then five white slots.
		ArrayList<Integer> defaultColors = new ArrayList<>(6);
		for (int index = 0; index < 6; index++) {
			defaultColors.add(index == 0 ? Color.BLACK : Color.WHITE);
		}

		// The default is serialized to JSON so that a missing key and a saved value go through the
		// same decoding path below.
		String defaultJson = gson.toJson(defaultColors);
		String storedJson = this.preferences.getString(this.colorsList, defaultJson);
		Gson parser = new Gson();
		if (storedJson == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		// IntListToken carries the full List<Integer> type, so Gson decodes the JSON array into
		// integers rather than its default number type.
		Type type = (new IntListToken()).getType();
		Object colors = parser.fromJson(storedJson, type);
		Intrinsics.checkExpressionValueIsNotNull(colors, "Gson().fromJson<MutableList<Int>>(stringColors!!)");
		return (List)colors;
	}

	public final void setColorsList( List<Integer> list) {
		Intrinsics.checkParameterIsNotNull(list, "list");
		Gson gson = new Gson();
		// Saved as a JSON array string, which is the format getColorsList decodes.
		String json = gson.toJson(list);
		this.preferences.edit().putString(this.colorsList, json).apply();
	}

	public final String getDefaultEmoticonPath() {
		String stored = this.preferences.getString(this.defaultEmoticonPath, "");
		return stored != null ? stored : "";
	}

	public final void setDefaultEmoticonPath(String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		preferences.edit().putString(this.defaultEmoticonPath, value).apply();
	}

	public final String getDefaultStickerPath() {
		String stored = this.preferences.getString(this.defaultStickerPath, "");
		return stored != null ? stored : "";
	}

	public final void setDefaultStickerPath(String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		this.preferences.edit().putString(this.defaultStickerPath, value).apply();
	}

	@Inject
	public AppPreferences(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		// These strings are the stored keys, and renaming one leaves data saved under the old key
		// unread.
		this.defaultBackground = "default_background";
		this.defaultSticker = "default_sticker";
		this.defaultEmoticon = "default_emoticon";
		this.userEmail = "user_email";
		this.encodedPin = "encoded_pin";
		this.lockMethod = "lock_method_type";
		this.brushSize = "brush_size";
		this.brushAlpha = "brush_alpha";
		this.colorsList = "colors_list";
		this.defaultEmoticonPath = "KEY_DEFAULT_EMOTICON_PATH";
		this.defaultStickerPath = "KEY_DEFAULT_STICKER_PATH";
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
		this.preferences = defaultSharedPreferences;
	}

	public static enum LockMethod {
		Fingerprint,
		Pin,
		None;
	}
}
