package lib.app.core.rewards

import lib.core.ads.reward.RewardItem

/** The rewards dialog's name for an item a rewarded ad unlocks (an emoticon or a sticker). */
typealias Emoticon = RewardItem
