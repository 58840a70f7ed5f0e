package pl.weldevo.notepad.util;

import io.realm.RealmQuery;
import io.realm.b0;
import io.realm.x;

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
	public static final void insertOrUpdateItem(RealmRepository<Item> $this$insertOrUpdate, final Item item, final boolean update) {
		Intrinsics.checkParameterIsNotNull($this$insertOrUpdate, "$this$insertOrUpdate");
		Intrinsics.checkParameterIsNotNull(item, "item");
		$this$insertOrUpdate.refreshRealm();
		$this$insertOrUpdate.getRealm().a(new x.a() {
			@Override
			public final void a(x realm) {
				// For a new item of type 1002, each checklist entry is passed to realm.a before
				// the item itself. Type 1001 and any other type add nothing extra.
				if (!update) {
					switch(item.getType()) {
					case 1001:
						break;
					case 1002:
						Checklist checklist = item.getChecklist();
						if (checklist != null) {
							for (ChecklistItem checklistItem : checklist.getChecklistItems()) {
								realm.a(checklistItem);
							}
						}
					}
				} else {
					// Move every other stored item down by one position.
					for (Item storedItem : realm.b(Item.class).a()) {
						// Matching by id skips the given item, so its own position stays as
						// passed. Positions 0, 1, 2 of the others become 1, 2, 3.
						if (storedItem.realmGet$id() != item.realmGet$id()) {
							storedItem.setPosition(storedItem.getPosition() + 1);
						}
					}
				}

				// Reached in both branches, always after the checklist entries or position shifts.
				realm.a(item);
			}
		});
	}

	/**
	 * Returns a new b0 filled with the rows whose "isLocked" field equals the argument. The string
	 * must match the model's field name.
	 */
	public static final b0<Sticker> queryStickersByLocked(RealmRepository<Sticker> $this$getStickersByIsLocked, boolean isLocked) {
		Intrinsics.checkParameterIsNotNull($this$getStickersByIsLocked, "$this$getStickersByIsLocked");
		b0 result = new b0();
		RealmQuery query = $this$getStickersByIsLocked.getRealm().b($this$getStickersByIsLocked.getModelClass());
		query.a("isLocked", isLocked);
		result.addAll(query.a());
		return result;
	}

	/**
	 * Same as queryStickersByLocked, for Emoticon.
	 */
	public static final b0<Emoticon> queryEmoticonsByLocked(RealmRepository<Emoticon> $this$getEmoticonsByIsLocked, boolean isLocked) {
		Intrinsics.checkParameterIsNotNull($this$getEmoticonsByIsLocked, "$this$getEmoticonsByIsLocked");
		b0 result = new b0();
		RealmQuery query = $this$getEmoticonsByIsLocked.getRealm().b($this$getEmoticonsByIsLocked.getModelClass());
		query.a("isLocked", isLocked);
		result.addAll(query.a());
		return result;
	}
}
