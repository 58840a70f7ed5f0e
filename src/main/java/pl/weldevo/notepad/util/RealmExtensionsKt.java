package pl.weldevo.notepad.util;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.data.repository.RealmRepository;

public final class RealmExtensionsKt {
	/**
	 * refreshRealm runs before getRealm() is used, so the block works on the realm's latest state.
	 */
	public static final void insertOrUpdateItem(RealmRepository<Item> $this$insertOrUpdate, final Item item, final boolean isNewItem) {
		Intrinsics.checkParameterIsNotNull($this$insertOrUpdate, "$this$insertOrUpdate");
		Intrinsics.checkParameterIsNotNull(item, "item");
		$this$insertOrUpdate.refreshRealm();
		$this$insertOrUpdate.getRealm().executeTransaction(new Realm.Transaction() {
			@Override
			public final void execute(Realm realm) {
				// For an edited item of type 1002, each checklist entry goes to insertOrUpdate before
				// the item itself. Type 1001 and any other type add nothing extra.
				if (!isNewItem) {
					switch(item.getType()) {
					case 1001:
						break;
					case 1002:
						Checklist checklist = item.getChecklist();
						if (checklist != null) {
							for (ChecklistItem checklistItem : checklist.getChecklistItems()) {
								realm.insertOrUpdate(checklistItem);
							}
						}
					}
				} else {
					// Move every other stored item down by one position.
					for (Item storedItem : realm.where(Item.class).findAll()) {
						// Matching by id skips the given item, so its own position stays as
						// passed. Positions 0, 1, 2 of the others become 1, 2, 3.
						if (storedItem.realmGet$id() != item.realmGet$id()) {
							storedItem.setPosition(storedItem.getPosition() + 1);
						}
					}
				}

				// Reached in both branches, always after the checklist entries or position shifts.
				realm.insertOrUpdate(item);
			}
		});
	}

	/**
	 * Returns a new RealmList filled with the rows whose "isLocked" field equals the argument. The string
	 * must match the model's field name.
	 */
	public static final RealmList<Sticker> queryStickersByLocked(RealmRepository<Sticker> $this$getStickersByIsLocked, boolean isLocked) {
		Intrinsics.checkParameterIsNotNull($this$getStickersByIsLocked, "$this$getStickersByIsLocked");
		RealmList result = new RealmList();
		RealmQuery query = $this$getStickersByIsLocked.getRealm().where($this$getStickersByIsLocked.getModelClass());
		query.equalTo("isLocked", isLocked);
		result.addAll(query.findAll());
		return result;
	}

	/**
	 * Same as queryStickersByLocked, for Emoticon.
	 */
	public static final RealmList<Emoticon> queryEmoticonsByLocked(RealmRepository<Emoticon> $this$getEmoticonsByIsLocked, boolean isLocked) {
		Intrinsics.checkParameterIsNotNull($this$getEmoticonsByIsLocked, "$this$getEmoticonsByIsLocked");
		RealmList result = new RealmList();
		RealmQuery query = $this$getEmoticonsByIsLocked.getRealm().where($this$getEmoticonsByIsLocked.getModelClass());
		query.equalTo("isLocked", isLocked);
		result.addAll(query.findAll());
		return result;
	}
}
