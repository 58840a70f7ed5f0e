package lib.app.core.rewards

/** Told by RewardsDialog once the offered items have been granted. */
interface RewardsListener {
    fun onRewardedItemsChanged(items: List<Emoticon>)
}
