package lib.core.ads.reward;

/**
 * An item a rewarded ad can unlock: a sticker or an emoticon, known by its id and image path.
 */
public interface RewardItem {

    long getId();

    String getPath();
}
