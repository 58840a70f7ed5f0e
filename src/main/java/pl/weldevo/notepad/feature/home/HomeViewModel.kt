/*
 * Holds the home screen's state and runs its data upkeep. Selection and search flags are mirrored
 * into LiveData, and toasts go out as single events carrying string resource ids. A pin reminder
 * runs in order: onSendClick makes newPin, sends it in a coroutine and stores the result in
 * emailCall, and emailSentStatus maps that result, saving the pin and choosing a toast only while
 * something observes it. shuffledItems offers the locked emoticons and stickers, and applyRewards
 * unlocks the chosen ones by id, each in its own Realm transaction. Other methods seed empty
 * sticker and emoticon tables and rewrite the stored colours and sticker paths on notes.
 */
package pl.weldevo.notepad.feature.home

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody
import io.realm.RealmList
import lib.core.ads.reward.RewardItem
import java.io.IOException
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.launch
import pl.weldevo.notepad.base.BaseViewModel
import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent
import pl.weldevo.notepad.data.model.ChecklistItem
import pl.weldevo.notepad.data.model.Emoticon
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.data.model.Photo
import pl.weldevo.notepad.data.model.Result
import pl.weldevo.notepad.data.model.Sticker
import pl.weldevo.notepad.data.realm.ItemListManager
import pl.weldevo.notepad.data.repository.EmoticonRepository
import pl.weldevo.notepad.data.repository.GenericRealmRepository
import pl.weldevo.notepad.data.repository.ItemRepository
import pl.weldevo.notepad.data.repository.StickerRepository
import pl.weldevo.notepad.feature.editor.ChecklistRepository
import pl.weldevo.notepad.feature.email_reminder.EmailRepository
import pl.weldevo.notepad.feature.email_reminder.PinReminderModel
import pl.weldevo.notepad.util.AppPreferences
import pl.weldevo.notepad.util.AssetItemProvider
import pl.weldevo.notepad.util.getColorFromPosition
import pl.weldevo.notepad.util.RealmExtensionsKt.queryEmoticonsByLocked
import pl.weldevo.notepad.util.RealmExtensionsKt.queryStickersByLocked
import pl.weldevo.winterprincessnotepad.R

/**
 * Singleton view model behind the home screen. It handles the selection mode and the search mode,
 * sends the pin reminder e-mail, unlocks rewards, and seeds the default stickers and emoticons.
 */
@Singleton
class HomeViewModel @Inject constructor(
    application: Application,
    private val emailRepository: EmailRepository,
    private val sharedPreferencesHelper: AppPreferences,
    private val stickerDAO: StickerRepository,
    private val emoticonDAO: EmoticonRepository
) : BaseViewModel(application), PinSendListener {
    /**
     * Filled by setter injection after construction, so loadItems, applyTagFilter and isNotesEmpty
     * must not run before that; an earlier read throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var notesProvider: ItemListManager
    @set:Inject
    lateinit var itemDAO: ItemRepository
    /**
     * Written by onSendClick before the send starts and read by the emailSentStatus mapping when
     * the send succeeds.
     */
    private lateinit var newPin: String

    /**
     * clearSelection and toggleSelection write this flag and then copy it into selectionModeLive.
     * Assigning it directly does not notify observers.
     */
    var selectionMode: Boolean = false
    val selectionModeLive = MutableLiveData<Boolean>()

    val searchModeLive = MutableLiveData<Boolean>()
    /**
     * Every assignment is mirrored into searchModeLive. LiveData.setValue requires the main
     * thread, so this setter does too.
     */
    var searchMode: Boolean = false
        set(value) {
            field = value
            searchModeLive.value = field
        }

    /**
     * Carries string resource ids that emitToast sends as one-time events.
     */
    val toastMessageResId by lazy {
        PublicSingleLiveEvent<Int>()
    }

    /**
     * Holds the latest pin reminder send result; only onSendClick writes it.
     */
    private val emailCall by lazy {
        MutableLiveData<Result<out ResponseBody>>()
    }
    /**
     * Transformations.map runs only while this LiveData has an active observer, so the pin is
     * saved only if the screen observes it. On success, newPin is stored as encodedPin and true is
     * returned. Any other Result shows the failure toast and returns false.
     */
    val emailSentStatus: LiveData<Boolean> by lazy {
        Transformations.map(emailCall) {
            Log.d("HomeViewModel", " ${it is Result.Success<*>}: ")
            if (it is Result.Success) {
                sharedPreferencesHelper.encodedPin = newPin
                emitToast(R.string.new_pin_sent_successfuly, true)
                true
            } else {
                emitToast(R.string.problem_sending_an_email, true)
                false
            }
        }
    }

    /**
     * Fills in a missing default path from the stored index. The index is a position in the
     * findAllUnmanaged list, so an index of 2 takes the third emoticon's path. An index of 0
     * leaves the path empty.
     */
    init {
        if (sharedPreferencesHelper.defaultEmoticonPath.isEmpty()
            && sharedPreferencesHelper.defaultEmoticon != 0
        ) {
            emoticonDAO.findAllUnmanaged()[sharedPreferencesHelper.defaultEmoticon]?.let {
                sharedPreferencesHelper.defaultEmoticonPath = it.path
            }
        }
        if (sharedPreferencesHelper.defaultStickerPath.isEmpty()
            && sharedPreferencesHelper.defaultSticker != 0
        ) {
            stickerDAO.findAllUnmanaged()[sharedPreferencesHelper.defaultSticker]?.let {
                sharedPreferencesHelper.defaultStickerPath = it.path
            }
        }
    }

    /**
     * Each digit is drawn on its own from 0 to 9 using SecureRandom and joined as text, so leading
     * zeros are kept. For example, 0, 7, 3 and 9 give "0739", one of 10,000 possible pins.
     */
    private fun generatePin(): String {
        val random = SecureRandom().asKotlinRandom()
        val one = (0..9).random(random)
        val two = (0..9).random(random)
        val three = (0..9).random(random)
        val four = (0..9).random(random)
        return "$one$two$three$four"
    }

    private fun unlockAllEmoticons() {
        val emoticons = emoticonDAO.findAllUnmanaged()
        emoticonDAO.realm.executeTransaction(EmoticonUnlockAll(emoticons))
    }

    private fun unlockAllStickers() {
        val stickers = stickerDAO.findAllUnmanaged()
        stickerDAO.realm.executeTransaction(StickerUnlockAll(stickers))
    }

    /**
     * Emoticons are unlocked before stickers, each in a separate transaction. If the emoticon step
     * throws, the sticker step never runs.
     */
    private fun unlockAllItems() {
        unlockAllEmoticons()
        unlockAllStickers()
    }

    /**
     * Uses setValue, so callers must be on the main thread. The emailSentStatus mapping is.
     */
    private fun emitToast(resId: Int, force: Boolean) {
        toastMessageResId.value = resId
    }


    /**
     * Builds arguments that mark a new item of the given type. existingItemBundle marks an
     * existing item by id instead.
     */
    fun newItemBundle(type: Int): Bundle {
        return Bundle().apply {
            putBoolean("isNewItem", true)
            putInt("type", type)
        }
    }

    fun existingItemBundle(id: Long): Bundle {
        return Bundle().apply {
            putLong("id", id)
            putBoolean("isNewItem", false)
        }
    }

    /**
     * newPin is set before the coroutine starts, so it is ready when the result is mapped.
     * viewModelScope runs on the main dispatcher, so emailCall can be set directly, and the job is
     * cancelled when the view model is cleared.
     */
    override fun onSendClick() {
        newPin = generatePin()
        val userEmail = sharedPreferencesHelper.userEmail
        val pinReminderModel = PinReminderModel(userEmail, newPin)
        viewModelScope.launch {
            Log.d("HomeViewModel", " onSendClick: launching")
            emailCall.value = emailRepository.sendPinReminder(pinReminderModel)
        }
    }

    /**
     * Ids with no stored item are skipped. Each match is deleted through its own repository call.
     */
    fun deleteItems(idsToDelete: ArrayList<Long>) {
        idsToDelete.forEach {
            itemDAO.findById(it)?.let { item ->
                itemDAO.delete(item)
            }
        }

    }

    /**
     * Looks each reward up again by id and unlocks that result in its own transaction. An id with
     * no match gives null, which EmoticonUnlocker ignores.
     */
    private fun applyEmoticonRewards(emoticonRewards: List<Emoticon>) {
        Log.d("HomeViewModel", " applyEmoticonRewards: ")
        for (i in 0 until emoticonRewards.size) {
            val findById = emoticonDAO.findById(emoticonRewards[i].id)
            emoticonDAO.realm.executeTransaction(EmoticonUnlocker(findById))
        }
    }

    /**
     * Works like applyEmoticonRewards, but through StickerUnlocker; the index is not used.
     */
    private fun applyStickerRewards(items: List<Sticker>) {
        items.forEachIndexed { index, sticker ->
            val findById = stickerDAO.findById(sticker.id)
            stickerDAO.realm.executeTransaction(StickerUnlocker(findById))
        }
    }

    /**
     * Free emoticons get ids 0 to n-1, marked free and unlocked. Rewarded ones follow with ids
     * nextId() + index and start locked. For example, with 3 free emoticons, if
     * nextId() returns 3, two rewarded ones get ids 3 and 4.
     */
    private fun insertDefaultEmoticons(assetItemProvider: AssetItemProvider) {
        val defaultEmoticons = RealmList<Emoticon>()
        val freeEmoticonPaths = assetItemProvider.freeEmoticons()
        freeEmoticonPaths.forEachIndexed { index, string ->
            defaultEmoticons.add(
                Emoticon(
                    index.toLong(),
                    string,
                    true,
                    false
                )
            )
        }
        // The free set is inserted before nextId() is read for the rewarded set.
        emoticonDAO.insertAll(defaultEmoticons)
        val rewarded = RealmList<Emoticon>()
        assetItemProvider.rewardedEmoticons().forEachIndexed { index, string ->
            rewarded.add(
                Emoticon(
                    emoticonDAO.nextId() + index,
                    string,
                    false,
                    true
                )
            )
        }
        emoticonDAO.insertAll(rewarded)
    }

    /**
     * Uses the same scheme as insertDefaultEmoticons. For example, with 4 free stickers the ids
     * are 0 to 3, and if nextId() returns 4, two rewarded stickers get ids 4 and 5.
     */
    private fun insertDefaultStickers(assetItemProvider: AssetItemProvider) {
        val defaultStickerPaths = assetItemProvider.freeStickers()
        val defaultStickers = RealmList<Sticker>()
        defaultStickerPaths.forEachIndexed { index, s ->
            defaultStickers.add(
                Sticker(
                    index.toLong(),
                    s,
                    true,
                    false
                )
            )
        }
        stickerDAO.insertAll(defaultStickers)
        val rewardedStickers = RealmList<Sticker>()
        assetItemProvider.rewardedStickers().forEachIndexed { index, s ->
            rewardedStickers.add(
                Sticker(
                    stickerDAO.nextId() + index,
                    s,
                    false,
                    true
                )
            )
        }
        stickerDAO.insertAll(rewardedStickers)
    }

    /**
     * Sorts rewards by type. Any item that is not an Emoticon is cast to Sticker, so another
     * RewardItem type throws ClassCastException before anything is unlocked. Emoticon rewards are
     * applied before sticker rewards.
     */
    @Throws(IOException::class)
    fun applyRewards(rewardedItems: List<RewardItem>) {
        Log.d("HomeViewModel", " applyRewards: ${rewardedItems.joinToString(separator = "\n")}")
        val emotRewards = ArrayList<Emoticon>()
        val stickerRewards = ArrayList<Sticker>()
        for (i in 0 until rewardedItems.size) {
            if (rewardedItems.size > 0) {
                if (rewardedItems[i] is Emoticon) {
                    emotRewards.add(rewardedItems[i] as Emoticon)
                } else {
                    stickerRewards.add(rewardedItems[i] as Sticker)
                }
            }
        }
        applyEmoticonRewards(emotRewards)
        applyStickerRewards(stickerRewards)
    }

    @Inject
    fun setChecklistItemRepository(genericRealmRepository: GenericRealmRepository<ChecklistItem>) {
    }

    @Inject
    fun setAssetItemProvider(assetItemProvider: AssetItemProvider) {
    }

    @Inject
    fun setChecklistRepository(checklistRepository: ChecklistRepository) {
    }

    @Inject
    fun setPhotoRepository(genericRealmRepository: GenericRealmRepository<Photo>) {
    }

    /**
     * Returns true if any found item has isLockedByUser set. Unknown ids are ignored, and an empty
     * id list gives false.
     */
    fun hasLockedItems(itemsToDelete: ArrayList<Long>): Boolean {
        val realmList = RealmList<Item>()
        itemsToDelete.forEach {
            itemDAO.findById(it)?.let { item ->
                realmList.add(item)
            }
        }
        return realmList.map { item -> item.isLockedByUser }.contains(true)
    }

    fun clearSelection() {
        selectionMode = false
        selectionModeLive.value = selectionMode
    }

    /**
     * Flips the flag and pushes the new value to observers. For example, false becomes true and
     * selectionModeLive emits true.
     */
    fun toggleSelection() {
        selectionMode = !selectionMode
        selectionModeLive.value = selectionMode
    }

    fun unlockEverything() {
        unlockAllItems()
    }

    /**
     * Each table is seeded on its own, stickers first, and only when it has no rows at all. A
     * table that is partly filled is left as it is.
     */
    fun insertDefaultsIfEmpty() {
        val assetItemProvider = AssetItemProvider(getApplication())
        if (stickerDAO.findAllUnmanaged()
                .isEmpty()
        ) insertDefaultStickers(assetItemProvider)
        if (emoticonDAO.findAllUnmanaged()
                .isEmpty()
        ) insertDefaultEmoticons(assetItemProvider)
    }

    /**
     * Reloads the notes list with no search phrase, so the grid and isNotesEmpty see every note.
     */
    fun loadItems() {
        notesProvider.setSearchPhrase("")
    }

    /**
     * The tag the notes are filtered by. The home screen offers no tag filter, so there is none.
     */
    fun selectedTag(): String? = null

    /**
     * Shows the notes of the selected tag; with no tag selected that is every note.
     */
    fun applyTagFilter() {
        notesProvider.setSearchPhrase(selectedTag() ?: "")
    }

    /**
     * True only when notesProvider reports zero items.
     */
    fun isNotesEmpty(): Boolean {
        return notesProvider.itemCount==0
    }

    /**
     * Puts the locked emoticons and then the locked stickers into a new list, then shuffles it
     * with the default random source. The result changes between calls.
     */
    fun shuffledItems(): ArrayList<RewardItem> {
        val allLockedEmoticons =
            queryEmoticonsByLocked(emoticonDAO, true)

        val allLockedStickers =
            queryStickersByLocked(stickerDAO, true)

        val items = ArrayList<RewardItem>()
        items.addAll(allLockedEmoticons)
        items.addAll(allLockedStickers)
        items.shuffle()
        return items
    }


    /**
     * Runs one transaction per note. Notes whose backgroundPosition is 0 are left alone, and
     * others get the colour that getColorFromPosition maps their position to. The !! throws
     * NullPointerException for a null item or position.
     */
    fun updateBackgroundColors() {
        val items = itemDAO.findAllUnmanaged()
        for (i in 0 until items.size) {
            itemDAO.executeTransaction {
                if (items[i]?.backgroundPosition!! != 0) {
                    items[i]?.backgroundColor = 0
                    items[i]?.backgroundColor = when {
                        items[i] != null -> getApplication<Application>().getColorFromPosition(
                            items[i]?.backgroundPosition!!
                        )
                        else -> 0
                    }
                }
            }
        }
    }

    /**
     * Runs one StickerPathUpdater transaction per note, passing the whole lists and that note's
     * index.
     */
    fun updateStickerPaths() {
        val stickers = stickerDAO.findAllUnmanaged()
        val items = itemDAO.findAllUnmanaged()
        items.forEachIndexed { index,_ ->
            itemDAO.executeTransaction(StickerPathUpdater(items, index, stickers))
        }
    }
}
