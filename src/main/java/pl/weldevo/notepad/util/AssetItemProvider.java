/*
 * Lists asset files from four fixed folders and returns them as asset URIs. Each public method
 * copies the result of the shared listAssets helper into a new list.
 */
package pl.weldevo.notepad.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

public class AssetItemProvider {

	private Context context;

	@Inject
	public AssetItemProvider(Context context) {
		this.context = context;
	}

	public ArrayList<String> freeStickers() {
		ArrayList<String> strings = new ArrayList<>();
		strings.addAll(listAssets("stickers/free"));
		return strings;
	}

	public ArrayList<String> freeEmoticons() {
		ArrayList<String> strings = new ArrayList<>();
		strings.addAll(listAssets("emoticons/free"));
		return strings;
	}

	public ArrayList<String> rewardedStickers() {
		ArrayList<String> strings = new ArrayList<>();
		strings.addAll(listAssets("stickers/rewarded"));
		return strings;
	}

	public ArrayList<String> rewardedEmoticons() {
		ArrayList<String> strings = new ArrayList<>();
		strings.addAll(listAssets("emoticons/rewarded"));
		return strings;
	}

	private ArrayList<String> listAssets(String folder) {
		ArrayList<String> fileNames = new ArrayList<>();

		AssetManager mgr = context.getAssets();
		String[] list;

		try {
			list = mgr.list(folder);
			for (String file : list) {
				fileNames.add("file:///android_asset/" + folder + "/" + file);
			}
		} catch (IOException e) {
			// A listing failure is only logged, and the method then returns whatever names were
			// gathered, usually an empty list.
			e.printStackTrace();
		}

		return fileNames;
	}
}
