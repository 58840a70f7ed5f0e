package lib.app.core.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import j.a.a.j.BaseAdsActivity
import j.a.dialog.DialogKt
import pl.weldevo.winterprincessnotepad.R

/**
 * Offers items for watching a rewarded ad: shows them with a message and a button that plays the
 * ad through the activity's ads manager. The ad's listener unlocks the items; the dialog's
 * listener is told once the ad has been played.
 */
class RewardsDialog : DialogFragment() {

    private var items: List<Emoticon> = emptyList()
    private var message = 0
    private var buttonText = 0
    private var listener: RewardsListener? = null
    private var widthRatio = 0.0
    private var heightRatio = 0.0

    class Builder(private val activity: BaseAdsActivity<*>) {
        private val dialog = RewardsDialog()

        /** The dialog's size as parts of the screen's width and height; 0 keeps its own size. */
        fun setOffset(widthRatio: Double, heightRatio: Double) = apply {
            dialog.widthRatio = widthRatio
            dialog.heightRatio = heightRatio
        }

        fun setItems(items: List<Emoticon>) = apply { dialog.items = items }

        fun setMessage(messageRes: Int) = apply { dialog.message = messageRes }

        fun setListener(listener: RewardsListener) = apply { dialog.listener = listener }

        fun setButtonText(textRes: Int) = apply { dialog.buttonText = textRes }

        fun show() {
            dialog.show(activity.supportFragmentManager, "rewards")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated has lost what its builder gave it.
        if (items.isEmpty()) {
            dismiss()
            return
        }
        val row = view.findViewById<LinearLayout>(R.id.horizontal_grid_view_item_rl)
        val size = resources.getDimensionPixelSize(R.dimen.reward_item_size)
        items.forEach { item ->
            val image = ImageView(requireContext())
            row.addView(image, LinearLayout.LayoutParams(size, size))
            Glide.with(this).load(item.path).into(image)
        }
        if (message != 0) view.findViewById<TextView>(R.id.textViewRewardDescription).setText(message)
        val button = view.findViewById<TextView>(R.id.textViewButtonPositive)
        if (buttonText != 0) button.setText(buttonText)
        button.setOnClickListener {
            (activity as? BaseAdsActivity<*>)?.adsManager?.showRewardedAd(items)
            listener?.onRewardedItemsChanged(items)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        DialogKt.setDialogSize(this, widthRatio, heightRatio)
    }
}
